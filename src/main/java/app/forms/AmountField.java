/*
 * An amount line that holds one double. It is set from stored records, from text or directly.
 */
package app.forms;

import java.io.IOException;

public class AmountField extends FormLine {
    double amount = 0;

    public AmountField(String name, String code, int format, int first, int last) {
        super(name, code, format, 3, first, last);
    }

    /**
     * An unnamed amount holding a number, such as a row number of a report.
     */
    public AmountField(int number) {
        // With a null name, findField never matches this line. Its range of 0..0 means read only
        // fills it for record type 0.
        this(null, null, defaultFormat, 0, 0);
        this.amount = number;
    }

    public double getAmount() {
        return this.amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    protected void readValue(RecordInput in) throws IOException {
        this.amount = in.readDouble();
    }

    public boolean hasValue() {
        // Zero counts as no value, so a stored 0 and an unset amount look the same.
        return this.amount != 0;
    }

    public void setValue(String value, String page) {
        // "" clears the amount to 0. Text such as "1,000" throws NumberFormatException, and null
        // throws NullPointerException from Double.parseDouble.
        this.amount = "".equals(value) ? 0 : Double.parseDouble(value);
    }
}
