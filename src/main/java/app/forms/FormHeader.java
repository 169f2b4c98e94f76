/*
 * Holds one row of share data: a share count, a corporation name, an acquisition year and four
 * amounts. The values are copied in at construction and later pushed to a TableWriter row.
 */
package app.forms;

/**
 * A row of the share list, whose values are written by writeTo into columns 0 to 6, in field order.
 */
class FormHeader {
    double numShares;
    String corpName;
    String acqYear;
    double disposition;
    double costBase;
    double adjustments;
    double netGain;

    FormHeader(double numShares, String corpName, String acqYear, double disposition, double costBase, double adjustments, double netGain) {
        this.numShares = numShares;
        this.corpName = corpName;
        this.acqYear = acqYear;
        this.disposition = disposition;
        this.costBase = costBase;
        this.adjustments = adjustments;
        this.netGain = netGain;
    }

    /**
     * The count goes through setNumber and the two strings through setText without formatting,
     * while the four amounts use setAmount with the shared AMOUNT_FORMAT.
     */
    void writeTo(TableWriter writer) {
        writer.setNumber(0, this.numShares);
        writer.setText(1, this.corpName);
        writer.setText(2, this.acqYear);
        writer.setAmount(3, this.disposition, TableWriter.AMOUNT_FORMAT);
        writer.setAmount(4, this.costBase, TableWriter.AMOUNT_FORMAT);
        writer.setAmount(5, this.adjustments, TableWriter.AMOUNT_FORMAT);
        writer.setAmount(6, this.netGain, TableWriter.AMOUNT_FORMAT);
    }
}
