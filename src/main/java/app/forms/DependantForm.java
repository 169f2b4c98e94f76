package app.forms;

/**
 * Form 119: a dependant line, hidden when the choice is no (index 1).
 */
public class DependantForm extends FormPage {
    AmountField dependentLine = new AmountField("fld_1", "1", 0, 0x10000, 0xFFFFFFF);
    ChoiceField dependentChoice = new ChoiceField("fld_2", -1, "2", 0, 0x10000, 0xFFFFFFF);

    public DependantForm() {
        this.fields.add(this.dependentLine);
        this.fields.add(this.dependentChoice);
    }
}
