package app.forms;

/**
 * Form 25: an option box, printed only when set.
 */
public class EnumForm extends FormPage {
    TextCell optionLine = new TextCell("fld_1", 8, "1", 0, 0x10000, 0xFFFFFFF);

    public EnumForm() {
        this.fields.add(this.optionLine);
    }
}
