/*
 * Registers two amount fields, codes "1" and "2", in the page's fields list in that order.
 */
package app.forms;

/**
 * Form 150: two lines printed as two digits.
 */
public class SplitRow extends FormPage {
    AmountField firstDigitLine = new AmountField("fld_1", "1", 0, 0x10000, 0xFFFFFFF);
    AmountField secondDigitLine = new AmountField("fld_2", "2", 0, 0x10000, 0xFFFFFFF);

    public SplitRow() {
        this.fields.add(this.firstDigitLine);
        this.fields.add(this.secondDigitLine);
    }
}
