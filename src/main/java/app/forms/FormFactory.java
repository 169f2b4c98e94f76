/*
 * Maps a form code to a new blank page object. Eleven codes have their own page classes, and every
 * other code gets a RecordListImpl.
 */
package app.forms;

/**
 * Makes blank pages by form code.
 */
public class FormFactory {

    /**
     * The page class of the code, else a page with no lines.
     */
    public static FormPage create(int code) {
        // Switch cases must be distinct compile-time constants, so no two of these codes share a
        // value. Each call returns a fresh object, so pages are never shared between callers.
        // ONTARIO_CREDIT and MANITOBA_CREDIT, both form479 codes in FormCatalog, map to different
        // classes.
        switch (code) {
            case TaxFormRegistry.T1_GENERAL:
                return new T1Form();
            case TaxFormRegistry.SCHEDULE_3:
                return new ReturnData();
            case TaxFormRegistry.ONTARIO_CREDIT:
                return new EnumForm();
            case TaxFormRegistry.T691:
                return new AdjustmentForm();
            case TaxFormRegistry.T936:
                return new CheckboxForm();
            case TaxFormRegistry.T2209:
                return new SummaryTotals();
            case TaxFormRegistry.MANITOBA_CREDIT:
                return new PercentForm();
            case TaxFormRegistry.T1170:
                return new CreditForm();
            case TaxFormRegistry.SCHEDULE_6:
                return new DependantForm();
            case TaxFormRegistry.MB428_A:
                return new SummaryForm();
            case TaxFormRegistry.SCHEDULE_8_2014:
                return new SplitRow();
            default:
                return new RecordListImpl();
        }
    }
}
