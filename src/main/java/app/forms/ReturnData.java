/*
 * Holds one Schedule 3 page: twelve fixed share slots of seven values each, seven coded amount
 * pairs and one choice line, plus an appendix of share lines. The constructor registers the fields
 * in fields in declaration order: 84 slot fields, then 14 pair fields, then the choice, 99 entries
 * in all. readExtra replaces shareLines with a new array sized by the count it reads. It fills
 * that array with ShareLine objects, each reading the same seven-value layout as one slot, and
 * then records the count in shareLineTotal.
 */
package app.forms;

import java.io.IOException;

/**
 * Schedule 3 (form 4): twelve share slots, seven pairs of lines printed side by side, and a choice.
 * The appendix lines follow the fields in the record: a count, then that many share lines.
 */
public class ReturnData extends FormPage {
    /**
     * Slot 1, list indices 0 to 6. Every slot declares the same seven fields in this order:
     * numShares, CorpName, AcqYear, Disposition, CostBase, Adjustments, NetGain. ShareLine.read
     * uses the same order for an appendix line. The amount fields pass null as their code, and
     * 0x00 where the coded lines below pass 1.
     */
    AmountField share1NumShares = new AmountField("fld_share1_numshares", null, 0x00, 0x10000, 0xFFFFFFF);
    /**
     * Goes through TextCell's four-argument constructor, which fills in a null code and the class
     * default format; 80 becomes the width, and the last two values are passed on unchanged.
     */
    TextCell share1CorpName = new TextCell("fld_share1_corpname", 80, 0x10000, 0xFFFFFFF);
    /**
     * Width 4. TextCell.readValue stores whatever readUTF returns and does not compare it with
     * width, so the width does not limit what is stored here.
     */
    TextCell share1AcqYear = new TextCell("fld_share1_acqyear", 4, 0x10000, 0xFFFFFFF);
    AmountField share1Disposition = new AmountField("fld_share1_disposition", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share1CostBase = new AmountField("fld_share1_costbase", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share1Adjustments = new AmountField("fld_share1_adjustments", null, 0x00, 0x10000, 0xFFFFFFF);
    /**
     * Last field of slot 1; slot 2 starts at index 7.
     */
    AmountField share1NetGain = new AmountField("fld_share1_netgain", null, 0x00, 0x10000, 0xFFFFFFF);

    /**
     * Slot 2, indices 7 to 13. Because each slot adds seven fields before the next, slot n
     * occupies indices 7(n-1) to 7n-1.
     */
    AmountField share2NumShares = new AmountField("fld_share2_numshares", null, 0x00, 0x10000, 0xFFFFFFF);
    TextCell share2CorpName = new TextCell("fld_share2_corpname", 80, 0x10000, 0xFFFFFFF);
    TextCell share2AcqYear = new TextCell("fld_share2_acqyear", 4, 0x10000, 0xFFFFFFF);
    AmountField share2Disposition = new AmountField("fld_share2_disposition", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share2CostBase = new AmountField("fld_share2_costbase", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share2Adjustments = new AmountField("fld_share2_adjustments", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share2NetGain = new AmountField("fld_share2_netgain", null, 0x00, 0x10000, 0xFFFFFFF);

    /**
     * Slot 3, indices 14 to 20.
     */
    AmountField share3NumShares = new AmountField("fld_share3_numshares", null, 0x00, 0x10000, 0xFFFFFFF);
    TextCell share3CorpName = new TextCell("fld_share3_corpname", 80, 0x10000, 0xFFFFFFF);
    TextCell share3AcqYear = new TextCell("fld_share3_acqyear", 4, 0x10000, 0xFFFFFFF);
    AmountField share3Disposition = new AmountField("fld_share3_disposition", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share3CostBase = new AmountField("fld_share3_costbase", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share3Adjustments = new AmountField("fld_share3_adjustments", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share3NetGain = new AmountField("fld_share3_netgain", null, 0x00, 0x10000, 0xFFFFFFF);

    /**
     * Slot 4, indices 21 to 27.
     */
    AmountField share4NumShares = new AmountField("fld_share4_numshares", null, 0x00, 0x10000, 0xFFFFFFF);
    TextCell share4CorpName = new TextCell("fld_share4_corpname", 80, 0x10000, 0xFFFFFFF);
    TextCell share4AcqYear = new TextCell("fld_share4_acqyear", 4, 0x10000, 0xFFFFFFF);
    AmountField share4Disposition = new AmountField("fld_share4_disposition", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share4CostBase = new AmountField("fld_share4_costbase", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share4Adjustments = new AmountField("fld_share4_adjustments", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share4NetGain = new AmountField("fld_share4_netgain", null, 0x00, 0x10000, 0xFFFFFFF);

    /**
     * Slot 5, indices 28 to 34.
     */
    AmountField share5NumShares = new AmountField("fld_share5_numshares", null, 0x00, 0x10000, 0xFFFFFFF);
    TextCell share5CorpName = new TextCell("fld_share5_corpname", 80, 0x10000, 0xFFFFFFF);
    TextCell share5AcqYear = new TextCell("fld_share5_acqyear", 4, 0x10000, 0xFFFFFFF);
    AmountField share5Disposition = new AmountField("fld_share5_disposition", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share5CostBase = new AmountField("fld_share5_costbase", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share5Adjustments = new AmountField("fld_share5_adjustments", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share5NetGain = new AmountField("fld_share5_netgain", null, 0x00, 0x10000, 0xFFFFFFF);

    /**
     * Slot 6, indices 35 to 41.
     */
    AmountField share6NumShares = new AmountField("fld_share6_numshares", null, 0x00, 0x10000, 0xFFFFFFF);
    TextCell share6CorpName = new TextCell("fld_share6_corpname", 80, 0x10000, 0xFFFFFFF);
    TextCell share6AcqYear = new TextCell("fld_share6_acqyear", 4, 0x10000, 0xFFFFFFF);
    AmountField share6Disposition = new AmountField("fld_share6_disposition", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share6CostBase = new AmountField("fld_share6_costbase", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share6Adjustments = new AmountField("fld_share6_adjustments", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share6NetGain = new AmountField("fld_share6_netgain", null, 0x00, 0x10000, 0xFFFFFFF);

    /**
     * Slot 7, indices 42 to 48.
     */
    AmountField share7NumShares = new AmountField("fld_share7_numshares", null, 0x00, 0x10000, 0xFFFFFFF);
    TextCell share7CorpName = new TextCell("fld_share7_corpname", 80, 0x10000, 0xFFFFFFF);
    TextCell share7AcqYear = new TextCell("fld_share7_acqyear", 4, 0x10000, 0xFFFFFFF);
    AmountField share7Disposition = new AmountField("fld_share7_disposition", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share7CostBase = new AmountField("fld_share7_costbase", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share7Adjustments = new AmountField("fld_share7_adjustments", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share7NetGain = new AmountField("fld_share7_netgain", null, 0x00, 0x10000, 0xFFFFFFF);

    /**
     * Slot 8, indices 49 to 55.
     */
    AmountField share8NumShares = new AmountField("fld_share8_numshares", null, 0x00, 0x10000, 0xFFFFFFF);
    TextCell share8CorpName = new TextCell("fld_share8_corpname", 80, 0x10000, 0xFFFFFFF);
    TextCell share8AcqYear = new TextCell("fld_share8_acqyear", 4, 0x10000, 0xFFFFFFF);
    AmountField share8Disposition = new AmountField("fld_share8_disposition", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share8CostBase = new AmountField("fld_share8_costbase", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share8Adjustments = new AmountField("fld_share8_adjustments", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share8NetGain = new AmountField("fld_share8_netgain", null, 0x00, 0x10000, 0xFFFFFFF);

    /**
     * Slot 9, indices 56 to 62.
     */
    AmountField share9NumShares = new AmountField("fld_share9_numshares", null, 0x00, 0x10000, 0xFFFFFFF);
    TextCell share9CorpName = new TextCell("fld_share9_corpname", 80, 0x10000, 0xFFFFFFF);
    TextCell share9AcqYear = new TextCell("fld_share9_acqyear", 4, 0x10000, 0xFFFFFFF);
    AmountField share9Disposition = new AmountField("fld_share9_disposition", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share9CostBase = new AmountField("fld_share9_costbase", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share9Adjustments = new AmountField("fld_share9_adjustments", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share9NetGain = new AmountField("fld_share9_netgain", null, 0x00, 0x10000, 0xFFFFFFF);

    /**
     * Slot 10, indices 63 to 69; the field names grow by one character from here on but keep the
     * same pattern.
     */
    AmountField share10NumShares = new AmountField("fld_share10_numshares", null, 0x00, 0x10000, 0xFFFFFFF);
    TextCell share10CorpName = new TextCell("fld_share10_corpname", 80, 0x10000, 0xFFFFFFF);
    TextCell share10AcqYear = new TextCell("fld_share10_acqyear", 4, 0x10000, 0xFFFFFFF);
    AmountField share10Disposition = new AmountField("fld_share10_disposition", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share10CostBase = new AmountField("fld_share10_costbase", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share10Adjustments = new AmountField("fld_share10_adjustments", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share10NetGain = new AmountField("fld_share10_netgain", null, 0x00, 0x10000, 0xFFFFFFF);

    /**
     * Slot 11, indices 70 to 76.
     */
    AmountField share11NumShares = new AmountField("fld_share11_numshares", null, 0x00, 0x10000, 0xFFFFFFF);
    TextCell share11CorpName = new TextCell("fld_share11_corpname", 80, 0x10000, 0xFFFFFFF);
    TextCell share11AcqYear = new TextCell("fld_share11_acqyear", 4, 0x10000, 0xFFFFFFF);
    AmountField share11Disposition = new AmountField("fld_share11_disposition", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share11CostBase = new AmountField("fld_share11_costbase", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share11Adjustments = new AmountField("fld_share11_adjustments", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share11NetGain = new AmountField("fld_share11_netgain", null, 0x00, 0x10000, 0xFFFFFFF);

    /**
     * Slot 12, indices 77 to 83, the last slot.
     */
    AmountField share12NumShares = new AmountField("fld_share12_numshares", null, 0x00, 0x10000, 0xFFFFFFF);
    TextCell share12CorpName = new TextCell("fld_share12_corpname", 80, 0x10000, 0xFFFFFFF);
    TextCell share12AcqYear = new TextCell("fld_share12_acqyear", 4, 0x10000, 0xFFFFFFF);
    AmountField share12Disposition = new AmountField("fld_share12_disposition", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share12CostBase = new AmountField("fld_share12_costbase", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share12Adjustments = new AmountField("fld_share12_adjustments", null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField share12NetGain = new AmountField("fld_share12_netgain", null, 0x00, 0x10000, 0xFFFFFFF);

    /**
     * Pairs start at index 84, each line directly followed by its partner. Every partner's code is
     * its line's code plus 1, for example 10699 and 10700. These fields carry a code string and
     * pass 1 where the slot fields pass null and 0x00.
     */
    AmountField firstPairedLine = new AmountField("fld_10699", "10699", 1, 0x10000, 0xFFFFFFF);
    AmountField firstPairedPartner = new AmountField("fld_10700", "10700", 1, 0x10000, 0xFFFFFFF);
    /**
     * Indices 86 and 87, codes 10999 and 11000.
     */
    AmountField secondPairedLine = new AmountField("fld_10999", "10999", 1, 0x10000, 0xFFFFFFF);
    AmountField secondPairedPartner = new AmountField("fld_11000", "11000", 1, 0x10000, 0xFFFFFFF);
    /**
     * Indices 88 and 89, codes 12399 and 12400.
     */
    AmountField thirdPairedLine = new AmountField("fld_12399", "12399", 1, 0x10000, 0xFFFFFFF);
    AmountField thirdPairedPartner = new AmountField("fld_12400", "12400", 1, 0x10000, 0xFFFFFFF);
    /**
     * Indices 90 and 91, codes 13199 and 13200.
     */
    AmountField fourthPairedLine = new AmountField("fld_13199", "13199", 1, 0x10000, 0xFFFFFFF);
    AmountField fourthPairedPartner = new AmountField("fld_13200", "13200", 1, 0x10000, 0xFFFFFFF);
    /**
     * Indices 92 and 93, codes 13599 and 13600.
     */
    AmountField fifthPairedLine = new AmountField("fld_13599", "13599", 1, 0x10000, 0xFFFFFFF);
    AmountField fifthPairedPartner = new AmountField("fld_13600", "13600", 1, 0x10000, 0xFFFFFFF);
    /**
     * Indices 94 and 95, codes 15899 and 15900.
     */
    AmountField sixthPairedLine = new AmountField("fld_15899", "15899", 1, 0x10000, 0xFFFFFFF);
    AmountField sixthPairedPartner = new AmountField("fld_15900", "15900", 1, 0x10000, 0xFFFFFFF);
    /**
     * Indices 96 and 97, codes 16099 and 16100, the last pair.
     */
    AmountField seventhPairedLine = new AmountField("fld_16099", "16099", 1, 0x10000, 0xFFFFFFF);
    AmountField seventhPairedPartner = new AmountField("fld_16100", "16100", 1, 0x10000, 0xFFFFFFF);
    /**
     * Added last, at index 98; its name and code follow the same fld_ plus digits pattern as the
     * pairs.
     */
    ChoiceField choiceLine = new ChoiceField("fld_17800", -1, "17800", 1, 0x10000, 0xFFFFFFF);

    /**
     * Appendix lines; not in the field list.
     */
    ShareLine[] shareLines = new ShareLine[0];
    /**
     * Starts at 0 to match the empty array. readExtra sets it only after every line has been read,
     * so once readExtra returns normally it equals shareLines.length.
     */
    Integer shareLineTotal = new Integer(0);

    /**
     * Registers the 99 fields in declaration order: each slot's seven fields in turn, then each
     * pair's line and partner, then the choice. A field's index in fields depends only on the
     * order of these add calls, so inserting one shifts every later index.
     */
    public ReturnData() {
        fields.add(share1NumShares);
        fields.add(share1CorpName);
        fields.add(share1AcqYear);
        fields.add(share1Disposition);
        fields.add(share1CostBase);
        fields.add(share1Adjustments);
        fields.add(share1NetGain);
        fields.add(share2NumShares);
        fields.add(share2CorpName);
        fields.add(share2AcqYear);
        fields.add(share2Disposition);
        fields.add(share2CostBase);
        fields.add(share2Adjustments);
        fields.add(share2NetGain);
        fields.add(share3NumShares);
        fields.add(share3CorpName);
        fields.add(share3AcqYear);
        fields.add(share3Disposition);
        fields.add(share3CostBase);
        fields.add(share3Adjustments);
        fields.add(share3NetGain);
        fields.add(share4NumShares);
        fields.add(share4CorpName);
        fields.add(share4AcqYear);
        fields.add(share4Disposition);
        fields.add(share4CostBase);
        fields.add(share4Adjustments);
        fields.add(share4NetGain);
        fields.add(share5NumShares);
        fields.add(share5CorpName);
        fields.add(share5AcqYear);
        fields.add(share5Disposition);
        fields.add(share5CostBase);
        fields.add(share5Adjustments);
        fields.add(share5NetGain);
        fields.add(share6NumShares);
        fields.add(share6CorpName);
        fields.add(share6AcqYear);
        fields.add(share6Disposition);
        fields.add(share6CostBase);
        fields.add(share6Adjustments);
        fields.add(share6NetGain);
        fields.add(share7NumShares);
        fields.add(share7CorpName);
        fields.add(share7AcqYear);
        fields.add(share7Disposition);
        fields.add(share7CostBase);
        fields.add(share7Adjustments);
        fields.add(share7NetGain);
        fields.add(share8NumShares);
        fields.add(share8CorpName);
        fields.add(share8AcqYear);
        fields.add(share8Disposition);
        fields.add(share8CostBase);
        fields.add(share8Adjustments);
        fields.add(share8NetGain);
        fields.add(share9NumShares);
        fields.add(share9CorpName);
        fields.add(share9AcqYear);
        fields.add(share9Disposition);
        fields.add(share9CostBase);
        fields.add(share9Adjustments);
        fields.add(share9NetGain);
        fields.add(share10NumShares);
        fields.add(share10CorpName);
        fields.add(share10AcqYear);
        fields.add(share10Disposition);
        fields.add(share10CostBase);
        fields.add(share10Adjustments);
        fields.add(share10NetGain);
        fields.add(share11NumShares);
        fields.add(share11CorpName);
        fields.add(share11AcqYear);
        fields.add(share11Disposition);
        fields.add(share11CostBase);
        fields.add(share11Adjustments);
        fields.add(share11NetGain);
        fields.add(share12NumShares);
        fields.add(share12CorpName);
        fields.add(share12AcqYear);
        fields.add(share12Disposition);
        fields.add(share12CostBase);
        fields.add(share12Adjustments);
        fields.add(share12NetGain);
        fields.add(firstPairedLine);
        fields.add(firstPairedPartner);
        fields.add(secondPairedLine);
        fields.add(secondPairedPartner);
        fields.add(thirdPairedLine);
        fields.add(thirdPairedPartner);
        fields.add(fourthPairedLine);
        fields.add(fourthPairedPartner);
        fields.add(fifthPairedLine);
        fields.add(fifthPairedPartner);
        fields.add(sixthPairedLine);
        fields.add(sixthPairedPartner);
        fields.add(seventhPairedLine);
        fields.add(seventhPairedPartner);
        fields.add(choiceLine);
    }

    /**
     * Reads an int count, then count ShareLine records of seven values each, in slot order. With
     * count 3 it reads 3 × 7 = 21 values after the count. A count of 0 gives an empty array and a
     * total of 0.
     */
    protected void readExtra(RecordInput in, int type) throws IOException {
        int count = in.readInt();
        // The new array replaces the previous one before any line is read. A negative count makes
        // the allocation throw NegativeArraySizeException, which leaves both fields unchanged.
        this.shareLines = new ShareLine[count];

        for (int i = 0; i < count; i++) {
            this.shareLines[i] = new ShareLine();
            // An IOException here propagates with shareLines already holding the new array:
            // entries after i are still null, and shareLineTotal still holds the old count.
            this.shareLines[i].read(in, type);
        }

        // Set last, so the total changes only once every line has been read.
        this.shareLineTotal = new Integer(count);
    }
}
