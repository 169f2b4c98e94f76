/*
 * Registers four amount fields whose names and codes match T1Form's four summary amounts, 15000,
 * 23600, 26000 and 35000, added in that ascending order. The constructor does nothing else.
 */
package app.forms;

/**
 * Printed for form 35: the T1's four summary amounts, under their codes.
 */
public class SummaryTotals extends FormPage {
    AmountField firstTotal = new AmountField("fld_15000", "15000", 1, 0x10000, 0xFFFFFFF);
    AmountField secondTotal = new AmountField("fld_23600", "23600", 1, 0x10000, 0xFFFFFFF);
    AmountField thirdTotal = new AmountField("fld_26000", "26000", 1, 0x10000, 0xFFFFFFF);
    AmountField fourthTotal = new AmountField("fld_35000", "35000", 1, 0x10000, 0xFFFFFFF);

    public SummaryTotals() {
        this.fields.add(this.firstTotal);
        this.fields.add(this.secondTotal);
        this.fields.add(this.thirdTotal);
        this.fields.add(this.fourthTotal);
    }
}
