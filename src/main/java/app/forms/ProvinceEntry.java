package app.forms;

/**
 * Form file prefix and form 1 limits of a province type; a limit of -1 means none.
 */
class ProvinceEntry {
    public final int province;
    public final String formPrefix;
    public final int pdfLimit;
    public final int xmlLimit;

    /**
     * The last two values have no reader and are not kept.
     */
    ProvinceEntry(int province, String formPrefix, int pdfLimit, int xmlLimit, int unused1, int unused2) {
        this.province = province;
        this.formPrefix = formPrefix;
        this.pdfLimit = pdfLimit;
        this.xmlLimit = xmlLimit;
    }
}
