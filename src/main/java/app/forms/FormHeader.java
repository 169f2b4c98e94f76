package app.forms;

/**
 * Header row whose values are written by writeTo into columns 0 to 6, in field order.
 */
class FormHeader {
    double sequence;
    String name;
    String code;
    double amountA;
    double amountB;
    double amountC;
    double amountD;

    FormHeader(double seq, String name, String code, double amountA, double amountB, double amountC, double amountD) {
        this.sequence = seq;
        this.name = name;
        this.code = code;
        this.amountA = amountA;
        this.amountB = amountB;
        this.amountC = amountC;
        this.amountD = amountD;
    }

    void writeTo(TableWriter writer) {
        writer.setNumber(0, this.sequence);
        writer.setText(1, this.name);
        writer.setText(2, this.code);
        // The four amounts share one format and fill columns 3 to 6.
        writer.setAmount(3, this.amountA, TableWriter.AMOUNT_FORMAT);
        writer.setAmount(4, this.amountB, TableWriter.AMOUNT_FORMAT);
        writer.setAmount(5, this.amountC, TableWriter.AMOUNT_FORMAT);
        writer.setAmount(6, this.amountD, TableWriter.AMOUNT_FORMAT);
    }
}
