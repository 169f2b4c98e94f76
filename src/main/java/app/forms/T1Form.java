/*
 * Declares the 32 amount fields of the return page and registers them in fields in declaration
 * order. The groups run: six suppressed lines, three fixed lines, six line-and-partner pairs, four
 * adjustment amounts, the gross, offset and additional amounts, then the four summary amounts.
 * Every field's code equals the digits of its name, and every field passes 1 as its third
 * argument. Nothing here computes a value; the fields only hold what is read into them.
 */
package app.forms;

/**
 * The T1 return (form 1). The four summary amounts are the boxed lines of the attachment list;
 * the adjustment, gross, offset and additional amounts decide whether form 31 is made up.
 */
public class T1Form extends FormPage {
    /**
     * Suppressed lines, codes 10120 to 13010, list indices 0 to 5.
     */
    AmountField firstSuppressedLine = new AmountField("fld_10120", "10120", 1, 0x10000, 0xFFFFFFF);
    AmountField secondSuppressedLine = new AmountField("fld_10130", "10130", 1, 0x10000, 0xFFFFFFF);
    AmountField thirdSuppressedLine = new AmountField("fld_10400", "10400", 1, 0x10000, 0xFFFFFFF);
    AmountField fourthSuppressedLine = new AmountField("fld_11410", "11410", 1, 0x10000, 0xFFFFFFF);
    AmountField fifthSuppressedLine = new AmountField("fld_12500", "12500", 1, 0x10000, 0xFFFFFFF);
    AmountField sixthSuppressedLine = new AmountField("fld_13010", "13010", 1, 0x10000, 0xFFFFFFF);
    /**
     * Fixed lines, codes 42000, 43500 and 48200, indices 6 to 8.
     */
    AmountField firstFixedLine = new AmountField("fld_42000", "42000", 1, 0x10000, 0xFFFFFFF);
    AmountField secondFixedLine = new AmountField("fld_43500", "43500", 1, 0x10000, 0xFFFFFFF);
    AmountField thirdFixedLine = new AmountField("fld_48200", "48200", 1, 0x10000, 0xFFFFFFF);
    /**
     * Pairs occupy indices 9 to 20. The first partner's code is 12010, ten above its line's 12000,
     * while each later partner's code is its line's code plus 1, as with 13499 and 13500.
     */
    AmountField firstPairedLine = new AmountField("fld_12000", "12000", 1, 0x10000, 0xFFFFFFF);
    AmountField firstPairedPartner = new AmountField("fld_12010", "12010", 1, 0x10000, 0xFFFFFFF);
    AmountField secondPairedLine = new AmountField("fld_13499", "13499", 1, 0x10000, 0xFFFFFFF);
    AmountField secondPairedPartner = new AmountField("fld_13500", "13500", 1, 0x10000, 0xFFFFFFF);
    AmountField thirdPairedLine = new AmountField("fld_13699", "13699", 1, 0x10000, 0xFFFFFFF);
    AmountField thirdPairedPartner = new AmountField("fld_13700", "13700", 1, 0x10000, 0xFFFFFFF);
    AmountField fourthPairedLine = new AmountField("fld_13899", "13899", 1, 0x10000, 0xFFFFFFF);
    AmountField fourthPairedPartner = new AmountField("fld_13900", "13900", 1, 0x10000, 0xFFFFFFF);
    AmountField fifthPairedLine = new AmountField("fld_14099", "14099", 1, 0x10000, 0xFFFFFFF);
    AmountField fifthPairedPartner = new AmountField("fld_14100", "14100", 1, 0x10000, 0xFFFFFFF);
    AmountField sixthPairedLine = new AmountField("fld_14299", "14299", 1, 0x10000, 0xFFFFFFF);
    AmountField sixthPairedPartner = new AmountField("fld_14300", "14300", 1, 0x10000, 0xFFFFFFF);
    /**
     * Adjustment amounts, indices 21 to 24, codes 40424, 40425, 40427 and 42700.
     */
    AmountField firstAdjustmentAmount = new AmountField("fld_40424", "40424", 1, 0x10000, 0xFFFFFFF);
    AmountField secondAdjustmentAmount = new AmountField("fld_40425", "40425", 1, 0x10000, 0xFFFFFFF);
    AmountField thirdAdjustmentAmount = new AmountField("fld_40427", "40427", 1, 0x10000, 0xFFFFFFF);
    AmountField fourthAdjustmentAmount = new AmountField("fld_42700", "42700", 1, 0x10000, 0xFFFFFFF);
    /**
     * Gross, offset and additional amounts sit at indices 25 to 27, codes 41800, 42100 and 42120.
     */
    AmountField grossAmount = new AmountField("fld_41800", "41800", 1, 0x10000, 0xFFFFFFF);
    AmountField offsetAmount = new AmountField("fld_42100", "42100", 1, 0x10000, 0xFFFFFFF);
    AmountField additionalAmount = new AmountField("fld_42120", "42120", 1, 0x10000, 0xFFFFFFF);
    /**
     * Summary amounts come last, indices 28 to 31, with the same names and codes as SummaryTotals'
     * four fields.
     */
    AmountField firstSummaryAmount = new AmountField("fld_15000", "15000", 1, 0x10000, 0xFFFFFFF);
    AmountField secondSummaryAmount = new AmountField("fld_23600", "23600", 1, 0x10000, 0xFFFFFFF);
    AmountField thirdSummaryAmount = new AmountField("fld_26000", "26000", 1, 0x10000, 0xFFFFFFF);
    AmountField fourthSummaryAmount = new AmountField("fld_35000", "35000", 1, 0x10000, 0xFFFFFFF);

    /**
     * The add calls follow declaration order exactly, so each field's index in fields is fixed by
     * this sequence; inserting a field shifts every later index.
     */
    public T1Form() {
        this.fields.add(this.firstSuppressedLine);
        this.fields.add(this.secondSuppressedLine);
        this.fields.add(this.thirdSuppressedLine);
        this.fields.add(this.fourthSuppressedLine);
        this.fields.add(this.fifthSuppressedLine);
        this.fields.add(this.sixthSuppressedLine);
        this.fields.add(this.firstFixedLine);
        this.fields.add(this.secondFixedLine);
        this.fields.add(this.thirdFixedLine);
        this.fields.add(this.firstPairedLine);
        this.fields.add(this.firstPairedPartner);
        this.fields.add(this.secondPairedLine);
        this.fields.add(this.secondPairedPartner);
        this.fields.add(this.thirdPairedLine);
        this.fields.add(this.thirdPairedPartner);
        this.fields.add(this.fourthPairedLine);
        this.fields.add(this.fourthPairedPartner);
        this.fields.add(this.fifthPairedLine);
        this.fields.add(this.fifthPairedPartner);
        this.fields.add(this.sixthPairedLine);
        this.fields.add(this.sixthPairedPartner);
        this.fields.add(this.firstAdjustmentAmount);
        this.fields.add(this.secondAdjustmentAmount);
        this.fields.add(this.thirdAdjustmentAmount);
        this.fields.add(this.fourthAdjustmentAmount);
        this.fields.add(this.grossAmount);
        this.fields.add(this.offsetAmount);
        this.fields.add(this.additionalAmount);
        this.fields.add(this.firstSummaryAmount);
        this.fields.add(this.secondSummaryAmount);
        this.fields.add(this.thirdSummaryAmount);
        this.fields.add(this.fourthSummaryAmount);
    }
}
