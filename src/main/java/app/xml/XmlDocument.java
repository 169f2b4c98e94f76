/*
 * Wraps a DOM Document. The public constructor opens the named file, parses it with XmlParser and
 * keeps the parsed document. It turns any IOException into an XmlException carrying the
 * exception's text, and closes the stream whether or not reading succeeds. getRoot wraps the
 * document element in an XmlNode, and elements returns an enumeration of zero or one node.
 */
package app.xml;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

import org.w3c.dom.Document;

public class XmlDocument {
    Document document;

    XmlDocument(Document document) {
        this.document = document;
    }

    /**
     * Reads and parses the file.
     */
    public XmlDocument(String fileName) throws XmlException {
        InputStream in = null;

        try {
            in = new FileInputStream(fileName);
            this.document = XmlParser.parse(in).document;
        } catch (IOException e) {
            throw new XmlException(e.toString());
        } finally {
            try {
                if (in != null) {
                    // A failure while closing is swallowed, so it cannot replace an exception
                    // already on its way out.
                    in.close();
                }
            } catch (IOException e) {
                // nothing more to read
            }
        }
    }

    /**
     * The root element, null when there is none.
     */
    public XmlNode getRoot() {
        if (this.document.getDocumentElement() == null) {
            return null;
        }

        return new XmlNode(this.document.getDocumentElement());
    }

    /**
     * The root element alone.
     */
    public Enumeration elements() {
        Vector result = new Vector();
        XmlNode root = getRoot();

        if (root != null) {
            result.add(root);
        }

        return result.elements();
    }
}
