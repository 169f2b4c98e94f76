/*
 * Declares the fields of one form page and registers all 77 with the inherited fields collection,
 * adding each once in declaration order. The fields fall into blocks: three identified rows and a
 * fourth row of five amounts each, a grid of numbered lines with up to three amount columns and
 * two specification text cells, then part 3, F224, part 4 and part 5 groups. The constructor is
 * the only behaviour; the class does no arithmetic between fields.
 */
package app.forms;

public class ReductionForm extends FormPage {
    /**
     * Rows 1 to 3 share one shape: a text cell built with 40 as its second argument, then
     * ceeRenun, ceeAssis, cdeRenun, cdeAssis and expItc amounts. The row number appears only in
     * the Java names and the name strings.
     */
    TextCell id1 = new TextCell("fld_id_1", 40, null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ceeRenun1 = new AmountField("fld_cee_renun_1",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ceeAssis1 = new AmountField("fld_cee_assis_1",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField cdeRenun1 = new AmountField("fld_cde_renun_1",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField cdeAssis1 = new AmountField("fld_cde_assis_1",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField expItc1 = new AmountField("fld_exp_itc_1",  null, 0x00, 0x10000, 0xFFFFFFF);
    
    TextCell id2 = new TextCell("fld_id_2", 40, null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ceeRenun2 = new AmountField("fld_cee_renun_2",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ceeAssis2 = new AmountField("fld_cee_assis_2",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField cdeRenun2 = new AmountField("fld_cde_renun_2",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField cdeAssis2 = new AmountField("fld_cde_assis_2",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField expItc2 = new AmountField("fld_exp_itc_2",  null, 0x00, 0x10000, 0xFFFFFFF);
    
    TextCell id3 = new TextCell("fld_id_3", 40, null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ceeRenun3 = new AmountField("fld_cee_renun_3",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ceeAssis3 = new AmountField("fld_cee_assis_3",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField cdeRenun3 = new AmountField("fld_cde_renun_3",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField cdeAssis3 = new AmountField("fld_cde_assis_3",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField expItc3 = new AmountField("fld_exp_itc_3",  null, 0x00, 0x10000, 0xFFFFFFF);
    
    /**
     * Row 4 has the same five amounts but no id text cell, making it the only row in this block
     * with five fields instead of six.
     */
    AmountField ceeRenun4 = new AmountField("fld_cee_renun_4",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ceeAssis4 = new AmountField("fld_cee_assis_4",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField cdeRenun4 = new AmountField("fld_cde_renun_4",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField cdeAssis4 = new AmountField("fld_cde_assis_4",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField expItc4 = new AmountField("fld_exp_itc_4",  null, 0x00, 0x10000, 0xFFFFFFF);

    /**
     * The two portionReduction amounts open the line grid and are registered right before
     * cceeLine1.
     */
    AmountField portionReductionCce = new AmountField("fld_portion_reduction_cce",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField portionReductionCde = new AmountField("fld_portion_reduction_cde",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField cceeLine1 = new AmountField("fld_ccee_line_1",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ccdeLine1 = new AmountField("fld_ccde_line_1",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ccogpeLine1 = new AmountField("fld_ccogpe_line_1",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField cceeLine2 = new AmountField("fld_ccee_line_2",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ccdeLine2 = new AmountField("fld_ccde_line_2",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField cceeLine3 = new AmountField("fld_ccee_line_3",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ccdeLine3 = new AmountField("fld_ccde_line_3",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ccogpeLine3 = new AmountField("fld_ccogpe_line_3",  null, 0x00, 0x10000, 0xFFFFFFF);
    /**
     * line4Spec and line10Spec are the only text cells in the grid. Each is declared just before
     * the amounts of its line.
     */
    TextCell line4Spec = new TextCell("fld_line_4_spec", 80, null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField cceeLine4 = new AmountField("fld_ccee_line_4",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ccdeLine4 = new AmountField("fld_ccde_line_4",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ccogpeLine4 = new AmountField("fld_ccogpe_line_4",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField cceeLine5 = new AmountField("fld_ccee_line_5",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ccdeLine5 = new AmountField("fld_ccde_line_5",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ccogpeLine5 = new AmountField("fld_ccogpe_line_5",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField cceeLine6 = new AmountField("fld_ccee_line_6",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ccdeLine6 = new AmountField("fld_ccde_line_6",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField cceeLine7 = new AmountField("fld_ccee_line_7",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField cceeLine8 = new AmountField("fld_ccee_line_8",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField cceeLine9 = new AmountField("fld_ccee_line_9",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ccdeLine9 = new AmountField("fld_ccde_line_9",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ccogpeLine9 = new AmountField("fld_ccogpe_line_9",  null, 0x00, 0x10000, 0xFFFFFFF);
    TextCell line10Spec = new TextCell("fld_line_10_spec", 80, null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField cceeLine10 = new AmountField("fld_ccee_line_10",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ccdeLine10 = new AmountField("fld_ccde_line_10",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ccogpeLine10 = new AmountField("fld_ccogpe_line_10",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField cceeLine11 = new AmountField("fld_ccee_line_11",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ccdeLine11 = new AmountField("fld_ccde_line_11",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ccogpeLine11 = new AmountField("fld_ccogpe_line_11",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField cceeLine12 = new AmountField("fld_ccee_line_12",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ccdeLine12 = new AmountField("fld_ccde_line_12",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ccogpeLine12 = new AmountField("fld_ccogpe_line_12",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField cceeLine13 = new AmountField("fld_ccee_line_13",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ccdeLine13 = new AmountField("fld_ccde_line_13",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ccogpeLine13 = new AmountField("fld_ccogpe_line_13",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField cceeLine14 = new AmountField("fld_ccee_line_14",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ccdeLine14 = new AmountField("fld_ccde_line_14",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ccogpeLine14 = new AmountField("fld_ccogpe_line_14",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField cceeLine15 = new AmountField("fld_ccee_line_15",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ccdeLine15 = new AmountField("fld_ccde_line_15",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField ccogpeLine15 = new AmountField("fld_ccogpe_line_15",  null, 0x00, 0x10000, 0xFFFFFFF);

    AmountField part3Field1 = new AmountField("fld_part3_1",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField part3Field2 = new AmountField("fld_part3_2",  null, 0x00, 0x10000, 0xFFFFFFF);
    /**
     * otherExpense is the only field in this class whose next-to-last argument is 0x101C3 rather
     * than 0x10000.
     */
    AmountField otherExpense = new AmountField("fld_other_expense",  null, 0x00, 0x101C3, 0xFFFFFFF);
    AmountField part3Field4 = new AmountField("fld_part3_4",  null, 0x00, 0x10000, 0xFFFFFFF);
    
    /**
     * The F224 group opens with the class's only CheckBoxField, followed by f224Field6765 and
     * f224Field6786.
     */
    CheckBoxField f224Support = new CheckBoxField("fld_F224_supportfield",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField f224Field6765 = new AmountField("fld_F224_6765",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField f224Field6786 = new AmountField("fld_F224_6786",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField part4Field1 = new AmountField("fld_part4_1",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField part4Field2 = new AmountField("fld_part4_2",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField part4Field3 = new AmountField("fld_part4_3",  null, 0x00, 0x10000, 0xFFFFFFF);
    AmountField part5Field1 = new AmountField("fld_part5_1",  null, 0x00, 0x10000, 0xFFFFFFF);
    
    public ReductionForm() {
        // Registration follows the declaration blocks one for one. A field declared above but left
        // out here would not be in fields, so each new field needs an add call in the matching
        // place.
        fields.add(id1);
        fields.add(ceeRenun1);
        fields.add(ceeAssis1);
        fields.add(cdeRenun1);
        fields.add(cdeAssis1);
        fields.add(expItc1);
        
        fields.add(id2);
        fields.add(ceeRenun2);
        fields.add(ceeAssis2);
        fields.add(cdeRenun2);
        fields.add(cdeAssis2);
        fields.add(expItc2);
        
        fields.add(id3);
        fields.add(ceeRenun3);
        fields.add(ceeAssis3);
        fields.add(cdeRenun3);
        fields.add(cdeAssis3);
        fields.add(expItc3);
        
        // Row 4's amounts go straight after row 3's, with no id cell between them.
        fields.add(ceeRenun4);
        fields.add(ceeAssis4);
        fields.add(cdeRenun4);
        fields.add(cdeAssis4);
        fields.add(expItc4);

        // The grid is added line by line, so each line's ccee, ccde and ccogpe sit next to each
        // other; a missing column just shortens that line's run.
        fields.add(portionReductionCce);
        fields.add(portionReductionCde);
        fields.add(cceeLine1);
        fields.add(ccdeLine1);
        fields.add(ccogpeLine1);
        fields.add(cceeLine2);
        fields.add(ccdeLine2);
        fields.add(cceeLine3);
        fields.add(ccdeLine3);
        fields.add(ccogpeLine3);
        fields.add(line4Spec);
        fields.add(cceeLine4);
        fields.add(ccdeLine4);
        fields.add(ccogpeLine4);
        fields.add(cceeLine5);
        fields.add(ccdeLine5);
        fields.add(ccogpeLine5);
        fields.add(cceeLine6);
        fields.add(ccdeLine6);
        fields.add(cceeLine7);
        fields.add(cceeLine8);
        fields.add(cceeLine9);
        fields.add(ccdeLine9);
        fields.add(ccogpeLine9);
        fields.add(line10Spec);
        fields.add(cceeLine10);
        fields.add(ccdeLine10);
        fields.add(ccogpeLine10);
        fields.add(cceeLine11);
        fields.add(ccdeLine11);
        fields.add(ccogpeLine11);
        fields.add(cceeLine12);
        fields.add(ccdeLine12);
        fields.add(ccogpeLine12);
        fields.add(cceeLine13);
        fields.add(ccdeLine13);
        fields.add(ccogpeLine13);
        fields.add(cceeLine14);
        fields.add(ccdeLine14);
        fields.add(ccogpeLine14);
        fields.add(cceeLine15);
        fields.add(ccdeLine15);
        fields.add(ccogpeLine15);

        fields.add(part3Field1);
        fields.add(part3Field2);
        // otherExpense keeps third place in part 3, between part3Field2 and part3Field4; there is
        // no part3Field3.
        fields.add(otherExpense);
        fields.add(part3Field4);
        
        // The check box is added first in its group, before the two F224 amounts and the part 4
        // and part 5 amounts.
        fields.add(f224Support);
        fields.add(f224Field6765);
        fields.add(f224Field6786);
        fields.add(part4Field1);
        fields.add(part4Field2);
        fields.add(part4Field3);
        fields.add(part5Field1);
    }
}
