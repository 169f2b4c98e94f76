package app.forms;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An ordered list of lines. Subclasses fill fields in the order their records store them.
 */
public abstract class RecordList {
    protected List fields = new ArrayList();

    /**
     * The first line of that name, else null.
     */
    public FormLine findField(String name) {
        for (Iterator iter = this.fields.iterator(); iter.hasNext();) {
            FormLine line = (FormLine) iter.next();

            if (name != null && name.equals(line.getName())) {
                return line;
            }
        }

        return null;
    }

    /**
     * The list itself, not a copy.
     */
    public List getLines() {
        return this.fields;
    }

    public void add(FormLine line) {
        this.fields.add(line);
    }
}
