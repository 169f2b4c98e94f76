/*
 * Parses a stream into an XmlDocument with a new JDK DOM builder on each call; any failure becomes
 * an XmlException holding only the cause's toString text.
 */
package app.xml;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Parses XML over the JDK's DOM parser.
 */
public class XmlParser {

    public static XmlDocument parse(InputStream in) throws XmlException {
        try {
            return new XmlDocument(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in));
        } catch (Exception e) {
            throw new XmlException(e.toString());
        }
    }
}
