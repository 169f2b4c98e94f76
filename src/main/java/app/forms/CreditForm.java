/*
 * A page of four amount lines read from records of type 0x10000 through 0xFFFFFFF.
 */
package app.forms;

/**
 * Form 113: two pairs of lines printed side by side.
 */
public class CreditForm extends FormPage {
    AmountField firstPairedLine = new AmountField("fld_1", "1", 0, 0x10000, 0xFFFFFFF);
    AmountField firstPairedPartner = new AmountField("fld_2", "2", 0, 0x10000, 0xFFFFFFF);
    AmountField secondPairedLine = new AmountField("fld_3", "3", 0, 0x10000, 0xFFFFFFF);
    AmountField secondPairedPartner = new AmountField("fld_4", "4", 0, 0x10000, 0xFFFFFFF);

    /**
     * The pairs go in line, partner, line, partner order. That is the order stored values fill
     * them.
     */
    public CreditForm() {
        this.fields.add(this.firstPairedLine);
        this.fields.add(this.firstPairedPartner);
        this.fields.add(this.secondPairedLine);
        this.fields.add(this.secondPairedPartner);
    }
}
