/*
 * One appendix line of seven values, which read fills in a fixed order, handing each value the
 * same record type. The order is numShares, corpName, acqYear, disposition, costBase, adjustments,
 * netGain, the same as a ReturnData slot. ReturnData.readExtra calls read once per line, so
 * reordering these calls would put every later value into the wrong field.
 */
package app.forms;

import java.io.IOException;

/**
 * One line of the Schedule 3 appendix.
 */
public class ShareLine {
    AmountField numShares = new AmountField("fld_numshares", null, 0x00, 0x10000, 0xFFFFFFF);
    TextCell corpName = new TextCell("fld_corpname", 80, 0x10000, 0xFFFFFFF);
    TextCell acqYear = new TextCell("fld_acqyear", 4, 0x10000, 0xFFFFFFF);
    AmountField disposition = new AmountField("fld_disposition", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField costBase = new AmountField("fld_costbase", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField adjustments = new AmountField("fld_adjustments", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField netGain = new AmountField("fld_netgain", null, 0x00, 0x10000, 0xFFFFFFF);

    public void read(RecordInput in, int type) throws IOException {
        this.numShares.read(in, type);
        this.corpName.read(in, type);
        this.acqYear.read(in, type);
        this.disposition.read(in, type);
        this.costBase.read(in, type);
        this.adjustments.read(in, type);
        this.netGain.read(in, type);
    }
}
