/*
 * A choice line holding the index of the selected option.
 */
package app.forms;

import java.io.IOException;

/**
 * A selected index; -1 means nothing is selected.
 */
public class ChoiceField extends FormLine {
    int selectedIndex;

    /**
     * The starting index comes from the caller, so passing -1 starts with nothing selected.
     */
    public ChoiceField(String name, int selectedIndex, String code, int format, int first, int last) {
        super(name, code, format, 4, first, last);
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    protected void readValue(RecordInput in) throws IOException {
        // DataInputStream reads four big-endian bytes.
        this.selectedIndex = in.readInt();
    }

    public boolean hasValue() {
        // Any negative index, not only -1, counts as no value.
        return this.selectedIndex >= 0;
    }

    public void setValue(String value, String page) {
        // "" clears the selection. Other text must be an integer, or Integer.parseInt throws
        // NumberFormatException, including for null.
        this.selectedIndex = "".equals(value) ? -1 : Integer.parseInt(value);
    }
}
