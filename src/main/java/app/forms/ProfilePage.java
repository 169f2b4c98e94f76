/*
 * Defines a page whose field list starts with four text cells and continues with ten amount
 * fields, all registered in declaration order.
 */
package app.forms;

public class ProfilePage extends FormPage {
    /**
     * The text cells differ from each other only in their name and their integer second argument
     * (80, 12, 120 and 10), while the amount fields all pass null after the name.
     */
    TextCell nameField = new TextCell("fld_name", 80,null, 0,65536, 268435455);
    TextCell sinField = new TextCell("fld_SIN", 12,null, 0,65536, 268435455);
    TextCell addrField = new TextCell("fld_addr", 120,null, 0,65536, 268435455);
    TextCell yearField = new TextCell("fld_year", 10,null, 0,65536, 268435455);
    
    AmountField totalExpField = new AmountField("fld_totalexp",null, 0,65536, 268435455);
    AmountField line2Field = new AmountField("fld_line2",null, 0,65536, 268435455);
    AmountField line2AField = new AmountField("fld_line2_a",null, 0,65536, 268435455);
    AmountField line3Field = new AmountField("fld_line3",null, 0,65536, 268435455);
    AmountField line3AField = new AmountField("fld_line3_a",null, 0,65536, 268435455);
    AmountField line4Field = new AmountField("fld_line4",null, 0,65536, 268435455);
    AmountField line5Field = new AmountField("fld_line5",null, 0,65536, 268435455);
    AmountField line6Field = new AmountField("fld_line6",null, 0,65536, 268435455);
    AmountField line7Field = new AmountField("fld_line7",null, 0,65536, 268435455);
    AmountField line8Field = new AmountField("fld_line8",null, 0,65536, 268435455);
  

    public ProfilePage(){
        // Text cells come before the amounts in the list, so binary records below recordLimit must
        // carry the four text values first. Each field added here is read and drawn in this same
        // sequence.
        this.fields.add(this.nameField);
        this.fields.add(this.sinField);
        this.fields.add(this.addrField);
        this.fields.add(this.yearField);

        this.fields.add(this.totalExpField);
        this.fields.add(this.line2Field);
        this.fields.add(this.line2AField);
        this.fields.add(this.line3Field);
        this.fields.add(this.line3AField);
        this.fields.add(this.line4Field);
        this.fields.add(this.line5Field);
        this.fields.add(this.line6Field);
        this.fields.add(this.line7Field);
        this.fields.add(this.line8Field);
    
  
    }
}
