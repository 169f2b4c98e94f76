package app.forms;

/**
 * Form 32: a flag set when the form is printed.
 */
public class CheckboxForm extends FormPage {
    TextCell includedFlag = new TextCell("fld_1", 8, "1", 0, 0x10000, 0xFFFFFFF);

    public CheckboxForm() {
        this.fields.add(this.includedFlag);
    }
}
