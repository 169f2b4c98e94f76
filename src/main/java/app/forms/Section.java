/*
 * Groups SectionItem objects under a title, with a font size that defaults to 12. Items keep the
 * order of the addItem calls, and toString prints the title followed by each item on its own line,
 * indented two spaces.
 */
package app.forms;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A titled section of the attachment list.
 */
public class Section {
    String title;
    int fontSize = 12;
    ArrayList items = new ArrayList();

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFontSize() {
        return this.fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void addItem(SectionItem item) {
        this.items.add(item);
    }

    public List getItems() {
        return this.items;
    }

    public String toString() {
        // A title that is still null makes this StringBuffer constructor throw
        // NullPointerException.
        StringBuffer s = new StringBuffer(this.title);

        for (Iterator iter = this.items.iterator(); iter.hasNext();) {
            s.append("\n  ").append(iter.next());
        }

        return s.toString();
    }
}
