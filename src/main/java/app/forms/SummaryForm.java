/*
 * Registers five amount fields with codes 1 through 5 in the page's fields list, in code order.
 * Each passes 0 where T1Form's coded lines pass 1, and the constructor does nothing else.
 */
package app.forms;

/**
 * Form 126: five entries, printed under form 60.
 */
public class SummaryForm extends FormPage {
    AmountField firstEntry = new AmountField("fld_1", "1", 0, 0x10000, 0xFFFFFFF);
    AmountField secondEntry = new AmountField("fld_2", "2", 0, 0x10000, 0xFFFFFFF);
    AmountField thirdEntry = new AmountField("fld_3", "3", 0, 0x10000, 0xFFFFFFF);
    AmountField fourthEntry = new AmountField("fld_4", "4", 0, 0x10000, 0xFFFFFFF);
    AmountField fifthEntry = new AmountField("fld_5", "5", 0, 0x10000, 0xFFFFFFF);

    public SummaryForm() {
        this.fields.add(this.firstEntry);
        this.fields.add(this.secondEntry);
        this.fields.add(this.thirdEntry);
        this.fields.add(this.fourthEntry);
        this.fields.add(this.fifthEntry);
    }
}
