package app.xml;

/**
 * An XML file or block that cannot be read or parsed.
 */
public class XmlException extends Exception {

    public XmlException(String message) {
        super(message);
    }
}
