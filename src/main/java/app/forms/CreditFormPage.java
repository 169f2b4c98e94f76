/*
 * Defines a form page of nine amount fields and registers each one in the inherited fields list,
 * through which FormPage reads, fills and renders them.
 */
package app.forms;

public class CreditFormPage extends FormPage {

    AmountField sched1Field = new AmountField("fld_F429Sch1",null, 0,65536, 268435455);
    AmountField abatementRateField = new AmountField("fld_fed_abatement_rate",null, 0,65536, 268435455);
    AmountField line441Field = new AmountField("fld_441","441", 0,65536, 268435455);
    AmountField line55Field = new AmountField("fld_line55_YT428",null, 0,65536, 268435455);
    AmountField line21Field = new AmountField("fld_line21_YT479",null, 0,65536, 268435455);
    AmountField temp6Field = new AmountField("fld_temp_6",null, 0,65536, 268435455);
    AmountField creditRateField = new AmountField("fld_credit_rate",null, 0,65536, 268435455);
    AmountField temp8Field = new AmountField("fld_temp_8",null, 0,65536, 268435455);
    AmountField line432Field = new AmountField("fld_432","432", 0,65536, 268435455);
    public CreditFormPage(){
     
        // Field initializers have already run, so none of these is null here. The add order is the
        // order in which readFields reads binary records below recordLimit and the order in which
        // fillFields draws the fields.
        this.fields.add(this.sched1Field);
        this.fields.add(this.abatementRateField);
        this.fields.add(this.line441Field);
        this.fields.add(this.line55Field);
        this.fields.add(this.line21Field);
        this.fields.add(this.temp6Field);
        this.fields.add(this.creditRateField);
        this.fields.add(this.temp8Field);
        this.fields.add(this.line432Field);
  
    }
}
