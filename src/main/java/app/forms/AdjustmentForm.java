/*
 * A page of four amount lines and one text cell. All five are read from records of type 0x10000
 * through 0xFFFFFFF.
 */
package app.forms;

/**
 * Form 31: four amount columns and a flag set when the form is printed.
 */
public class AdjustmentForm extends FormPage {
    AmountField firstAmount = new AmountField("fld_1", "1", 0, 0x10000, 0xFFFFFFF);
    AmountField secondAmount = new AmountField("fld_2", "2", 0, 0x10000, 0xFFFFFFF);
    AmountField thirdAmount = new AmountField("fld_3", "3", 0, 0x10000, 0xFFFFFFF);
    AmountField fourthAmount = new AmountField("fld_4", "4", 0, 0x10000, 0xFFFFFFF);
    TextCell includedFlag = new TextCell("fld_5", 8, "5", 0, 0x10000, 0xFFFFFFF);

    /**
     * Fields are added in the order the records store them, so reordering these lines changes what
     * each stored value lands in.
     */
    public AdjustmentForm() {
        this.fields.add(this.firstAmount);
        this.fields.add(this.secondAmount);
        this.fields.add(this.thirdAmount);
        this.fields.add(this.fourthAmount);
        this.fields.add(this.includedFlag);
    }
}
