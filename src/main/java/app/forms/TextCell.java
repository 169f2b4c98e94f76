/*
 * A form line that holds text. Its value starts empty, is read with readUTF, and counts as present
 * only when something remains after trimming. The short constructor passes a null code and the
 * class default format, and both constructors pass 6 to FormLine.
 */
package app.forms;

import java.io.IOException;

public class TextCell extends FormLine {
    final int width;
    String text = "";

    public TextCell(String name, int width, String code, int format, int first, int last) {
        super(name, code, format, 6, first, last);
        this.width = width;
    }

    public TextCell(String name, int width, int first, int last) {
        this(name, width, null, defaultFormat, first, last);
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isBlank() {
        return this.text.trim().length() == 0;
    }

    protected void readValue(RecordInput in) throws IOException {
        this.text = in.readUTF();
    }

    public boolean hasValue() {
        return !isBlank();
    }

    public void setValue(String value, String page) {
        this.text = value;
    }
}
