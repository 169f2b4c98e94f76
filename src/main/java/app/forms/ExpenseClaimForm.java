/*
 * Declares a page of four identity text cells, ten numbered pairs each made of an id text cell and
 * an amount field, and one total amount, and registers all 25 in the constructor. Each pair is
 * added id first, then amount, so pair n sits at positions 2n+3 and 2n+4; pair 10, for example,
 * lands at 23 and 24. The total comes last. The class holds no logic beyond this registration.
 */
package app.forms;

public class ExpenseClaimForm extends FormPage {
	
	TextCell name = new TextCell("fld_name",160,null,0x00,0x10000,0xFFFFFFF);
	TextCell sin = new TextCell("fld_SIN",20,null,0x00,0x10000,0xFFFFFFF);
	TextCell address = new TextCell("fld_address",160,null,0x00,0x10000,0xFFFFFFF);
	TextCell year = new TextCell("fld_year",10,null,0x00,0x10000,0xFFFFFFF);

	/**
	 * Rows 1 to 10 repeat one shape: an id cell built with 20 as its second argument, plus an
	 * amount field. They differ only in the fld_id_n and fld_exp_n name strings.
	 */
	TextCell id1 = new TextCell("fld_id_1",20,null,0x00,0x10000,0xFFFFFFF);
	AmountField exp1 = new AmountField("fld_exp_1",null,0x00,0x10000,0xFFFFFFF);
	
	TextCell id2 = new TextCell("fld_id_2",20,null,0x00,0x10000,0xFFFFFFF);
	AmountField exp2 = new AmountField("fld_exp_2",null,0x00,0x10000,0xFFFFFFF);

	TextCell id3 = new TextCell("fld_id_3",20,null,0x00,0x10000,0xFFFFFFF);
	AmountField exp3 = new AmountField("fld_exp_3",null,0x00,0x10000,0xFFFFFFF);

	TextCell id4 = new TextCell("fld_id_4",20,null,0x00,0x10000,0xFFFFFFF);
	AmountField exp4 = new AmountField("fld_exp_4",null,0x00,0x10000,0xFFFFFFF);

	TextCell id5 = new TextCell("fld_id_5",20,null,0x00,0x10000,0xFFFFFFF);
	AmountField exp5 = new AmountField("fld_exp_5",null,0x00,0x10000,0xFFFFFFF);
	
	TextCell id6 = new TextCell("fld_id_6",20,null,0x00,0x10000,0xFFFFFFF);
	AmountField exp6 = new AmountField("fld_exp_6",null,0x00,0x10000,0xFFFFFFF);

	TextCell id7 = new TextCell("fld_id_7",20,null,0x00,0x10000,0xFFFFFFF);
	AmountField exp7 = new AmountField("fld_exp_7",null,0x00,0x10000,0xFFFFFFF);
	
	TextCell id8 = new TextCell("fld_id_8",20,null,0x00,0x10000,0xFFFFFFF);
	AmountField exp8 = new AmountField("fld_exp_8",null,0x00,0x10000,0xFFFFFFF);

	TextCell id9 = new TextCell("fld_id_9",20,null,0x00,0x10000,0xFFFFFFF);
	AmountField exp9 = new AmountField("fld_exp_9",null,0x00,0x10000,0xFFFFFFF);

	TextCell id10 = new TextCell("fld_id_10",20,null,0x00,0x10000,0xFFFFFFF);
	AmountField exp10 = new AmountField("fld_exp_10",null,0x00,0x10000,0xFFFFFFF);
	
	/**
	 * expTotal is declared and registered like any other amount; nothing in this class computes it
	 * from exp1 to exp10.
	 */
	AmountField expTotal = new AmountField("fld_exp_total",null,0x00,0x10000,0xFFFFFFF);
	
	public ExpenseClaimForm() {
		fields.add(name); //1
		fields.add(sin); //2
		fields.add(address); //3
		fields.add(year); //4

		// Inserting a new pair before the total shifts every later position comment, so those
		// numbers have to change along with the add calls.
		fields.add(id1); //5
		fields.add(exp1); //6
		
		fields.add(id2); //7
		fields.add(exp2); //8

		fields.add(id3); //9
		fields.add(exp3); //10

		fields.add(id4); //11
		fields.add(exp4); //12

		fields.add(id5); //13
		fields.add(exp5); //14
		
		fields.add(id6); //15
		fields.add(exp6); //16

		fields.add(id7); //17
		fields.add(exp7); //18
		
		fields.add(id8); //19
		fields.add(exp8); //20

		fields.add(id9); //21
		fields.add(exp9); //22
		
		fields.add(id10); //23
		fields.add(exp10); //24
		
		fields.add(expTotal); //25
	}

}
