/*
 * Declares a slip page of two text cells, five amount fields and a report-type text cell, and the
 * constructor adds each of the eight once to the inherited fields collection, in declaration
 * order.
 */
package app.forms;

public class EmployerSlipForm extends FormPage {
	
	TextCell contractNumber = new TextCell("box_ContractNumber",80,null,0x00,0x10000,0xFFFFFFF);
	TextCell employer = new TextCell("box_Employer",80,null,0x00,0x10000,0xFFFFFFF);
	AmountField employeeAmtCurYear = new AmountField("box_EmployeeAmtCurYear",null,0x00,0x10000,0xFFFFFFF);
	AmountField employeeAmtPriorYear = new AmountField("box_EmployeeAmtPriorYear",null,0x00,0x10000,0xFFFFFFF);
	AmountField employerAmt = new AmountField("box_EmployerAmt",null,0x00,0x10000,0xFFFFFFF);
	AmountField employeeAmtExemptIncCurYear = new AmountField("box_EmployeeAmtExemptIncCurYear",null,0x00,0x10000,0xFFFFFFF);
	AmountField employeeAmtExemptIncPriorYear = new AmountField("box_EmployeeAmtExemptIncPriorYear",null,0x00,0x10000,0xFFFFFFF);
	/**
	 * reportType passes 1 as its second argument, where the other two text cells pass 80.
	 */
	TextCell reportType = new TextCell("box_ReportType",1,null,0x00,0x10000,0xFFFFFFF);
	
	public EmployerSlipForm() {
		// These name strings use the box_ prefix rather than fld_ and are passed through as
		// written.
		fields.add(contractNumber);
		fields.add(employer);
		fields.add(employeeAmtCurYear);
		fields.add(employeeAmtPriorYear);
		fields.add(employerAmt);
		fields.add(employeeAmtExemptIncCurYear);
		fields.add(employeeAmtExemptIncPriorYear);
		fields.add(reportType);
	}

}
