package app.forms;

/**
 * One item of a section: its text, the T1 field it shows, the boxed code, the text before the
 * code, the indent of the value column and whether a marker is drawn.
 */
public class SectionItem {
    final String line;
    public final String field;
    final String tag;
    final String pretext;
    final int indent;
    final int dot;
    boolean repeatRow = false;
    boolean bold = false;

    public SectionItem(String line, String field, String tag, String pretext, int indent, int dot) {
        this.line = line;
        this.field = field;
        this.tag = tag;
        this.pretext = pretext;
        this.indent = indent;
        this.dot = dot;
    }

    public String getLine() {
        return this.line;
    }

    public String getTag() {
        return this.tag;
    }

    public String getPretext() {
        return this.pretext;
    }

    public int getIndent() {
        return this.indent;
    }

    public int getDot() {
        return this.dot;
    }

    public boolean isRepeatRow() {
        return this.repeatRow;
    }

    public void setRepeatRow(boolean repeatRow) {
        this.repeatRow = repeatRow;
    }

    public boolean isBold() {
        return this.bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public String toString() {
        return this.line + " [" + this.field + " " + this.tag + "]";
    }
}
