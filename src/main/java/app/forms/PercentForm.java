package app.forms;

/**
 * Form 61: a percentage, not printed at 100.
 */
public class PercentForm extends FormPage {
    AmountField percentLine = new AmountField("fld_1", "1", 0, 0x10000, 0xFFFFFFF);

    public PercentForm() {
        this.fields.add(this.percentLine);
    }
}
