package app.forms;

import app.xml.XmlDocument;
import app.xml.XmlNode;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A form's layout: page rotations and offsets, and a style for each field name. The file reads
 * <layout><page n="1" rotation="90" x="612" y="0"/><cell n="fld_name" p="1" x="72" y="700"/></layout>;
 * the cell attributes type, align, flags, size, format and standalone are optional.
 */
public class LayoutContext {
    public int[] rotations = new int[PageTable.pages.length];
    public float[] offsetX = new float[PageTable.pages.length];
    public float[] offsetY = new float[PageTable.pages.length];
    Hashtable cells = new Hashtable();

    /**
     * 0 when read, 1 when the file cannot be read or holds a bad value, 2 when it is not a layout.
     */
    public int load(String fileName) {
        try {
            XmlNode root = new XmlDocument(fileName).getRoot();

            if (root == null || !"layout".equals(root.getName())) {
                return 2;
            }

            for (Enumeration e = root.children(); e.hasMoreElements();) {
                XmlNode node = (XmlNode) e.nextElement();

                if ("page".equals(node.getName())) {
                    int index = Integer.parseInt(node.getAttribute("n")) - 1;
                    this.rotations[index] = (int) number(node, "rotation", 0);
                    this.offsetX[index] = number(node, "x", 0);
                    this.offsetY[index] = number(node, "y", 0);
                } else if ("cell".equals(node.getName())) {
                    CellStyle style = new CellStyle();
                    style.enabled = true;
                    style.page = (int) number(node, "p", 0);
                    style.x = number(node, "x", 0);
                    style.y = number(node, "y", 0);
                    style.type = (int) number(node, "type", 0);
                    style.align = (int) number(node, "align", 0);
                    style.flags = (int) number(node, "flags", 0);
                    style.fontSize = number(node, "size", style.fontSize);
                    style.format = node.getAttribute("format");
                    style.standalone = "true".equals(node.getAttribute("standalone"));
                    this.cells.put(node.getAttribute("n"), style);
                }
            }

            return 0;
        } catch (Exception e) {
            return 1;
        }
    }

    private static float number(XmlNode node, String name, float missing) {
        String value = node.getAttribute(name);

        if (value == null) {
            return missing;
        }

        return Float.parseFloat(value);
    }

    /**
     * The stored style, so a change by the caller stays; null when absent.
     */
    public CellStyle findCell(String name) {
        return (CellStyle) this.cells.get(name);
    }
}
