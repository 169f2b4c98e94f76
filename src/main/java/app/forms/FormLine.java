package app.forms;

import java.io.IOException;

/**
 * Base of every field on a page. The last two constructor arguments are the first and last record
 * type that stores the field; other record types hold no value for it.
 */
public abstract class FormLine implements StoredField {
    public static final int defaultFormat = 0;

    public String name;
    /**
     * Line code, may be null.
     */
    public String code;
    public int format;
    /**
     * 1 checkbox, 3 amount, 4 choice, 5 date, 6 text.
     */
    public int type;
    public boolean printable = true;
    final int first;
    final int last;

    FormLine(String name, String code, int format, int type, int first, int last) {
        this.name = name;
        this.code = code;
        this.format = format;
        this.type = type;
        this.first = first;
        this.last = last;
    }

    public String getName() {
        return this.name;
    }

    public boolean isPrintable() {
        return this.printable;
    }

    /**
     * Lines built with format 1 carry a five-digit line code and get a marker when printed.
     */
    public boolean isMarked() {
        return this.format == 1;
    }

    /**
     * Reads the value only when the record type lies within first..last.
     */
    public void read(RecordInput in, int type) throws IOException {
        if (type >= this.first && type <= this.last) {
            readValue(in);
        }
    }

    protected abstract void readValue(RecordInput in) throws IOException;

    public abstract boolean hasValue();

    /**
     * Sets the value from the text of a keyed XML block; "" clears it. The page is not kept.
     */
    public abstract void setValue(String value, String page);
}
