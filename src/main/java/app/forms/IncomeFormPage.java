/*
 * Defines a form page of 28 amount fields and registers all of them, in declaration order, in the
 * inherited fields list that FormPage uses for reading and drawing.
 */
package app.forms;

public class IncomeFormPage extends FormPage {
	
    /**
     * Every field here is built with the same arguments apart from its name string, passing null
     * as the second argument. A field whose layout lookup finds no cell is read like the others
     * but skipped by fillFields.
     */
    AmountField t1Line260Field = new AmountField("fld_t1_260",null, 0,65536, 268435455);
    AmountField field2 = new AmountField("fld_2",null, 0,65536, 268435455);
    AmountField field3 = new AmountField("fld_3",null, 0,65536, 268435455);
    AmountField field4 = new AmountField("fld_4",null, 0,65536, 268435455);
    AmountField field5 = new AmountField("fld_5",null, 0,65536, 268435455);
    AmountField field6 = new AmountField("fld_6",null, 0,65536, 268435455);
    AmountField t1Line127Field = new AmountField("fld_t1_127",null, 0,65536, 268435455);
    AmountField t1Line253Field = new AmountField("fld_t1_253",null, 0,65536, 268435455);
    AmountField field13 = new AmountField("fld_13",null, 0,65536, 268435455);
    AmountField field14 = new AmountField("fld_14",null, 0,65536, 268435455);
    AmountField t1Line254Field = new AmountField("fld_t1_254",null, 0,65536, 268435455);
    AmountField eligibleField = new AmountField("fld_eligible",null, 0,65536, 268435455);
    AmountField taxIncExCapGainField = new AmountField("fld_taxinc_ex_capgain",null, 0,65536, 268435455);
    AmountField field18 = new AmountField("fld_18",null, 0,65536, 268435455);
    AmountField baseAmtField = new AmountField("fld_baseamt",null, 0,65536, 268435455);
    AmountField field20 = new AmountField("fld_20",null, 0,65536, 268435455);
    AmountField rateField = new AmountField("fld_rate",null, 0,65536, 268435455);
    AmountField field22 = new AmountField("fld_22",null, 0,65536, 268435455);
    AmountField thresholdField = new AmountField("fld_threshold",null, 0,65536, 268435455);
    AmountField taxExCapGainField = new AmountField("fld_tax_ex_capgain",null, 0,65536, 268435455);
    AmountField field25 = new AmountField("fld_25",null, 0,65536, 268435455);
    AmountField field26 = new AmountField("fld_26",null, 0,65536, 268435455);
    AmountField field27 = new AmountField("fld_27",null, 0,65536, 268435455);
    AmountField field28 = new AmountField("fld_28",null, 0,65536, 268435455);
    AmountField adjustedTaxField = new AmountField("fld_adjustedtax",null, 0,65536, 268435455);
    AmountField field30 = new AmountField("fld_30",null, 0,65536, 268435455);
    AmountField field31 = new AmountField("fld_31",null, 0,65536, 268435455);
    AmountField taxCreditField = new AmountField("fld_taxcredit",null, 0,65536, 268435455);
   
  
    public IncomeFormPage(){
      
        // The add order must match the order of values in binary records below recordLimit,
        // because readFields reads each field from the stream in turn. The constructor keeps
        // declaration order, so a new field belongs at the same position in both places. For
        // record types at or above recordLimit the order does not matter, since values are matched
        // by the element's n attribute.
        this.fields.add(this.t1Line260Field);
        this.fields.add(this.field2);
        this.fields.add(this.field3);
        this.fields.add(this.field4);
        this.fields.add(this.field5);
        this.fields.add(this.field6);
        this.fields.add(this.t1Line127Field);
        this.fields.add(this.t1Line253Field);
        this.fields.add(this.field13);
        this.fields.add(this.field14);
        this.fields.add(this.t1Line254Field);
        this.fields.add(this.eligibleField);
        this.fields.add(this.taxIncExCapGainField);
        this.fields.add(this.field18);
        this.fields.add(this.baseAmtField);
        this.fields.add(this.field20);
        this.fields.add(this.rateField);
        this.fields.add(this.field22);
        this.fields.add(this.thresholdField);
        this.fields.add(this.taxExCapGainField);
        this.fields.add(this.field25);
        this.fields.add(this.field26);
        this.fields.add(this.field27);
        this.fields.add(this.field28);
        this.fields.add(this.adjustedTaxField);
        this.fields.add(this.field30);
        this.fields.add(this.field31);
        this.fields.add(this.taxCreditField);
    
  
    }
}
