/*
 * Defines a page that mixes amount fields with two check boxes, registered in declaration order in
 * the inherited field list.
 */
package app.forms;

public class SupplementPage extends FormPage {
    /**
     * Fields built with a numeric string such as 59000 also pass 1 as the third argument, whereas
     * the others, including fld_5 with its string 5, pass 0.
     */
    AmountField field5900 = new AmountField("fld_5900","59000", 1,65536, 268435455);
    CheckBoxField bclaimAmountNotUsedField = new CheckBoxField("fld_bclaimageamount_notused",null, 0,65536, 268435455);
    CheckBoxField overwrite5902Field = new CheckBoxField("fld_overwrite_5902",null, 0,65536, 268435455);
    
    AmountField field1 = new AmountField("fld_1","59020", 1,65536, 268435455);
    AmountField field2 = new AmountField("fld_2","59050", 1,65536, 268435455);
    AmountField field3 = new AmountField("fld_3","59070", 1,65536, 268435455);
    AmountField field4 = new AmountField("fld_4","59090", 1,65536, 268435455);
  
    AmountField field5 = new AmountField("fld_5","5", 0,65536, 268435455);
    AmountField spF26000Field = new AmountField("fld_SpF26000",null, 0,65536, 268435455);
    AmountField spTaxIncField = new AmountField("fld_SpTaxInc",null, 0,65536, 268435455);
    AmountField spF58040Field = new AmountField("fld_SpF58040",null, 0,65536, 268435455);
    AmountField spLine24Field = new AmountField("fld_SpLine24",null, 0,65536, 268435455);
    AmountField spF58560Field = new AmountField("fld_SpF58560",null, 0,65536, 268435455);
    AmountField b4F59120Field = new AmountField("fld_b4F59120",null, 0,65536, 268435455);
    AmountField field59120 = new AmountField("fld_59120","59120", 1,65536, 268435455);
    AmountField resultField = new AmountField("fld_result",null, 0,65536, 268435455);
   
   
    public SupplementPage(){
    
        // The check boxes sit between fld_5900 and fld_1 in the list, so readFields reads them and
        // fillFields draws them at that point. Because readFields casts each entry to StoredField,
        // every type added here has to be one.
        this.fields.add(this.field5900);
        this.fields.add(this.bclaimAmountNotUsedField);
        this.fields.add(this.overwrite5902Field);
        
        this.fields.add(this.field1);
        this.fields.add(this.field2);
        this.fields.add(this.field3);
        this.fields.add(this.field4);
  
        this.fields.add(this.field5);
        this.fields.add(this.spF26000Field);
        this.fields.add(this.spTaxIncField);
        this.fields.add(this.spF58040Field);
        this.fields.add(this.spLine24Field);
        this.fields.add(this.spF58560Field);
        this.fields.add(this.b4F59120Field);
        this.fields.add(this.field59120);
        this.fields.add(this.resultField);

    }
}
