/*
 * A check-box line holding one boolean, read from a record or set from text.
 */
package app.forms;

import java.io.IOException;

public class CheckBoxField extends FormLine {
    boolean checked = false;

    public CheckBoxField(String name, String code, int format, int first, int last) {
        // Type 1 marks a check box.
        super(name, code, format, 1, first, last);
    }

    public boolean isChecked() {
        return this.checked;
    }

    protected void readValue(RecordInput in) throws IOException {
        this.checked = in.readBoolean();
    }

    public boolean hasValue() {
        return this.checked;
    }

    public void setValue(String value, String page) {
        // Only "1" or "true" in any case checks the box. "", null, "yes" and anything else clear
        // it.
        this.checked = "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}
