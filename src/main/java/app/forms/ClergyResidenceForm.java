/*
 * Declares the fields of one form page and registers all 47 of them with the inherited fields
 * collection: text cells, check boxes, choice fields, one date field and amount fields. The
 * constructor is the only behaviour. It adds every declared field exactly once, in declaration
 * order, so the add sequence follows the source order of the declarations. Every field gets a name
 * string as its first argument and the same trailing values. The exceptions are the date field,
 * which takes only the last two of those values, and the choice fields, which each pass -1 as
 * their second argument.
 */
package app.forms;

public class ClergyResidenceForm extends FormPage {
	
	/**
	 * Identity block of six text cells. Their second argument differs by cell: 80 for the two
	 * names, 4 for the year, 20 for sin and 120 for the two address cells.
	 */
	TextCell lastName = new TextCell("fld_lastname",80,null,0x00,0x10000,0xFFFFFFF);
	TextCell firstName = new TextCell("fld_firstname",80,null,0x00,0x10000,0xFFFFFFF);
	TextCell taxYear = new TextCell("fld_taxyear",4,null,0x00,0x10000,0xFFFFFFF);
	TextCell sin = new TextCell("fld_SIN",20,null,0x00,0x10000,0xFFFFFFF);
	TextCell homeAddress = new TextCell("fld_homeaddr",120,null,0x00,0x10000,0xFFFFFFF);
	TextCell addressClaimed = new TextCell("fld_addrclaimed",120,null,0x00,0x10000,0xFFFFFFF);

	/**
	 * The status block runs from here to telephone and mixes check boxes, text cells and choice
	 * fields. Numbered cells such as ministerDuty1 and ministerDuty2, or admitOrder1 to
	 * admitOrder3, are separate fields with separate name strings. Adding another line therefore
	 * needs a new field and a new add call.
	 */
	CheckBoxField memberClergy = new CheckBoxField("fld_member_clergy",null,0x00,0x10000,0xFFFFFFF);
	TextCell clergyTitle = new TextCell("fld_clergytitle",80,null,0x00,0x10000,0xFFFFFFF);
	CheckBoxField minister = new CheckBoxField("fld_minister",null,0x00,0x10000,0xFFFFFFF);
	TextCell ministerDuty1 = new TextCell("fld_minister_duty1",120,null,0x00,0x10000,0xFFFFFFF);
	TextCell ministerDuty2 = new TextCell("fld_minister_duty2",120,null,0x00,0x10000,0xFFFFFFF);
	CheckBoxField memberRelOrder = new CheckBoxField("fld_member_RelOrder",null,0x00,0x10000,0xFFFFFFF);
	TextCell nameOrder = new TextCell("fld_name_order",120,null,0x00,0x10000,0xFFFFFFF);
	ChoiceField fulltimeByOrder = new ChoiceField("fld_fulltime_byorder",-1,null,0x00,0x10000,0xFFFFFFF);
	ChoiceField outsideActivity = new ChoiceField("fld_outsideactivity",-1,null,0x00,0x10000,0xFFFFFFF);
	TextCell restriction = new TextCell("fld_restriction",120,null,0x00,0x10000,0xFFFFFFF);
	TextCell admitOrder1 = new TextCell("fld_admit_order_1",120,null,0x00,0x10000,0xFFFFFFF);
	TextCell admitOrder2 = new TextCell("fld_admit_order_2",120,null,0x00,0x10000,0xFFFFFFF);
	TextCell admitOrder3 = new TextCell("fld_admit_order_3",120,null,0x00,0x10000,0xFFFFFFF);
	ChoiceField writtenStandard = new ChoiceField("fld_writtenstandard",-1,null,0x00,0x10000,0xFFFFFFF);
	ChoiceField standardExclusive = new ChoiceField("fld_standardexclusive",-1,null,0x00,0x10000,0xFFFFFFF);
	CheckBoxField inchargeDiocese = new CheckBoxField("fld_incharge_diocese",null,0x00,0x10000,0xFFFFFFF);
	CheckBoxField ministerDiocese = new CheckBoxField("fld_minister_diocese",null,0x00,0x10000,0xFFFFFFF);
	CheckBoxField engageExclusive = new CheckBoxField("fld_engage_exclusive",null,0x00,0x10000,0xFFFFFFF);
	TextCell engageExclusiveLine1 = new TextCell("fld_engage_exclusive_line1",120,null,0x00,0x10000,0xFFFFFFF);
	TextCell engageExclusiveLine2 = new TextCell("fld_engage_exclusive_line2",120,null,0x00,0x10000,0xFFFFFFF);
	TextCell titleDuty1 = new TextCell("fld_titleduty_1",120,null,0x00,0x10000,0xFFFFFFF);
	TextCell titleDuty2 = new TextCell("fld_titleduty_2",120,null,0x00,0x10000,0xFFFFFFF);
	TextCell titleDuty3 = new TextCell("fld_titleduty_3",120,null,0x00,0x10000,0xFFFFFFF);
	ChoiceField freeAccommodation = new ChoiceField("fld_free_accommodation",-1,null,0x00,0x10000,0xFFFFFFF);
	TextCell employer = new TextCell("fld_employer",80,null,0x00,0x10000,0xFFFFFFF);
	TextCell authPerson = new TextCell("fld_auth_person",120,null,0x00,0x10000,0xFFFFFFF);
	/**
	 * certDate is the only DateField. It is built with just the name and the two values that end
	 * every other field's argument list, with no null or 0x00 arguments.
	 */
	DateField certDate = new DateField("fld_certdate",0x10000,0xFFFFFFF);
	TextCell telephone = new TextCell("fld_telephone",20,null,0x00,0x10000,0xFFFFFFF);
	
	/**
	 * Amount block: one choice field, then twelve amount fields. line4, line5 and line8 to line11
	 * are named only by number, so their order here is the only grouping the class gives them.
	 */
	ChoiceField iMethodAorB = new ChoiceField("fld_iMethodAorB",-1,null,0x00,0x10000,0xFFFFFFF);
	AmountField monthB = new AmountField("fld_month_B",null,0x00,0x10000,0xFFFFFFF);
	AmountField income = new AmountField("fld_income",null,0x00,0x10000,0xFFFFFFF);
	AmountField income1third = new AmountField("fld_income_1third",null,0x00,0x10000,0xFFFFFFF);
	AmountField monthQualified = new AmountField("fld_month_qualified",null,0x00,0x10000,0xFFFFFFF);
	AmountField line4 = new AmountField("fld_line4",null,0x00,0x10000,0xFFFFFFF);
	AmountField line5 = new AmountField("fld_line5",null,0x00,0x10000,0xFFFFFFF);
	AmountField actualRent = new AmountField("fld_actualrent",null,0x00,0x10000,0xFFFFFFF);
	AmountField claimedByYou = new AmountField("fld_claimedbyyou",null,0x00,0x10000,0xFFFFFFF);
	AmountField line8 = new AmountField("fld_line8",null,0x00,0x10000,0xFFFFFFF);
	AmountField line9 = new AmountField("fld_line9",null,0x00,0x10000,0xFFFFFFF);
	AmountField line10 = new AmountField("fld_line10",null,0x00,0x10000,0xFFFFFFF);
	AmountField line11 = new AmountField("fld_line11",null,0x00,0x10000,0xFFFFFFF);
	
	public ClergyResidenceForm() {
		// Registration mirrors the declarations section by section. A field declared above but not
		// added here would not be in fields at all, so any new field needs both a declaration and
		// an add call.
		fields.add(lastName);
		fields.add(firstName);
		fields.add(taxYear);
		fields.add(sin);
		fields.add(homeAddress);
		fields.add(addressClaimed);
		fields.add(memberClergy);
		fields.add(clergyTitle);
		fields.add(minister);
		fields.add(ministerDuty1);
		fields.add(ministerDuty2);
		fields.add(memberRelOrder);
		fields.add(nameOrder);
		fields.add(fulltimeByOrder);
		fields.add(outsideActivity);
		fields.add(restriction);
		fields.add(admitOrder1);
		fields.add(admitOrder2);
		fields.add(admitOrder3);
		fields.add(writtenStandard);
		fields.add(standardExclusive);
		fields.add(inchargeDiocese);
		fields.add(ministerDiocese);
		fields.add(engageExclusive);
		fields.add(engageExclusiveLine1);
		fields.add(engageExclusiveLine2);
		fields.add(titleDuty1);
		fields.add(titleDuty2);
		fields.add(titleDuty3);
		fields.add(freeAccommodation);
		fields.add(employer);
		fields.add(authPerson);
		fields.add(certDate);
		fields.add(telephone);
		// The choice field is added ahead of the twelve amounts, so it stays first in the amount
		// block, as it is in the declarations.
		fields.add(iMethodAorB);
		fields.add(monthB);
		fields.add(income);
		fields.add(income1third);
		fields.add(monthQualified);
		fields.add(line4);
		fields.add(line5);
		fields.add(actualRent);
		fields.add(claimedByYou);
		fields.add(line8);
		fields.add(line9);
		fields.add(line10);
		fields.add(line11);
	}

}
