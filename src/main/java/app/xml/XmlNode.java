package app.xml;

import java.util.Enumeration;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * An element or a text node of a parsed document.
 */
public class XmlNode {
    final Node node;

    XmlNode(Node node) {
        this.node = node;
    }

    /**
     * Child elements and the text nodes that are not blank, in document order.
     */
    public Enumeration children() {
        Vector result = new Vector();
        NodeList list = this.node.getChildNodes();

        for (int i = 0; i < list.getLength(); i++) {
            Node child = list.item(i);

            if (child.getNodeType() == Node.ELEMENT_NODE) {
                result.add(new XmlNode(child));
            } else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                if (child.getNodeValue().trim().length() > 0) {
                    result.add(new XmlNode(child));
                }
            }
        }

        return result.elements();
    }

    public String getName() {
        return this.node.getNodeName();
    }

    public String getText() {
        return this.node.getTextContent();
    }

    /**
     * Null when the node has no such attribute.
     */
    public String getAttribute(String name) {
        if (this.node.getNodeType() != Node.ELEMENT_NODE || !((Element) this.node).hasAttribute(name)) {
            return null;
        }

        return ((Element) this.node).getAttribute(name);
    }
}
