package app.forms;

/**
 * Makes blank pages by form code.
 */
public class FormFactory {

    /**
     * The page class of the code, else a page with no lines.
     */
    public static FormPage create(int code) {
        switch (code) {
            case 1:
                return new T1Form();
            case 4:
                return new ReturnData();
            case 25:
                return new EnumForm();
            case 31:
                return new AdjustmentForm();
            case 32:
                return new CheckboxForm();
            case 35:
                return new SummaryTotals();
            case 61:
                return new PercentForm();
            case 113:
                return new CreditForm();
            case 119:
                return new DependantForm();
            case 126:
                return new SummaryForm();
            case 150:
                return new SplitRow();
            default:
                return new RecordListImpl();
        }
    }
}
