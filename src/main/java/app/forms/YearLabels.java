package app.forms;

public class YearLabels {

    /**
     * The year as the forms print it.
     */
    public static String label(int taxYear) {
        return String.valueOf(taxYear);
    }
}
