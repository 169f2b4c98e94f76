package app.forms;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.NoSuchElementException;

import app.xml.XmlDocument;
import app.xml.XmlException;
import app.xml.XmlNode;

/**
 * The T1PdfRenderer class renders a T1 federal tax return to PDF.
 */
public class T1PdfRenderer
{

    final TaxReturn taxReturn;
    final int formId;

    /**
     * The work folder that holds the layout files.
     */
    final String folder;

    final int taxYear;

    /**
     * Set to <b>true</b> once form 35 has been checked in a dry run.
     */
    boolean firstPassDone = false;

    /**
     * Set to <b>true</b> once form 35 has been rendered.
     */
    boolean secondPassDone = false;

    ArrayList sections = new ArrayList();

    /**
     * The height in points of a field is 12 and the line moves down 14 points for each line of output. There can be
     * 5 fields across the page, so the rowIndex field will cycle from 0 to 4.
     */
    private static final int itemHeight = 12,
            lineStep = 14,
            pageLimit = 50,
            pageFloor = 57,
            leftMargin = 20,
            rightEdge = 550,
            valueColumn = rightEdge - 90,
            columnWidth = 90,
            fieldWidth = 60,
            smallOffset = 3,
            boxWidth = 25,
            smallFontSize = 9,
            rowPitch = 118,
            fieldOffset = 68,
            indentStep = 5,
            defaultFontSize = 10;
    /**
     * Vertical gaps and the base font size used while rendering.
     */
    static final int gapSize = 14, smallGap = 12, fontSize = 10;
    static final double minAmount = 1.0, upperBound = 1.009, lowerBound = 0.999, tolerance = 0.01;
    final BaseFont secondaryFont;
    final BaseFont tertiaryFont;
    final BaseFont primaryFont;
    PdfReader reader = null;
    /**
     * 612 by 792 points is 8.5 by 11 inches at 72 points per inch.
     */
    Rectangle pageSize = new Rectangle(612f, 792f);

    /**
     * Baseline of the next output, in points from the page bottom. It counts down as lines are
     * written.
     */
    int cursorY = 0;
    /**
     * Column slot on the current row, always 0 to 4.
     */
    int rowIndex = 0;

    /**
     * Creates a T1PdfRenderer instance to generate PDF for the tax return represented by <b>taxReturn</b>. The
     * <b>formId</b> is the current taxReturn to render output for. <b>taxYear</b> is the tax year of the tax
     * return. <b>folder</b> is a String value for the work folder for the program.
     */
    public T1PdfRenderer(TaxReturn taxReturn, int formId, String folder, int taxYear, BaseFont primaryFont, BaseFont secondary, BaseFont tertiary)
    {
        this.taxReturn = taxReturn;
        this.formId = formId;
        this.folder = folder;
        this.taxYear = taxYear;
        this.primaryFont = primaryFont;
        //
        // fall back to the primary font where a font is missing
        //
        if (secondary == null)
        {
            secondaryFont = this.primaryFont;
        }
        else
        {
            secondaryFont = secondary;
        }
        if (tertiary == null)
        {
            this.tertiaryFont = this.primaryFont;
        }
        else
        {
            tertiaryFont = tertiary;
        }
    }

    /**
     * This starts a new page only when cursorY is at or below pageFloor (57). cursorY starts at 0,
     * so the first call always opens a page. Otherwise it returns without drawing.
     */
    void drawPageHeader(Document document, PdfWriter writer, PdfContentByte pcb, PrintOptions printOpts) throws DocumentException{
        // header
        if (cursorY > pageFloor)
        {
            return;
        }
        // The first content line sits 50 points below the top of the 792-point page, under the
        // header at 782.
        cursorY = 742;
        document.setPageSize(pageSize);
        document.newPage();
        pcb.beginText();
        float h1 = document.getPageSize().height();
        pcb.setFontAndSize(primaryFont, 8f);
        String name = printOpts.getProperty("name");
        if (printOpts.showName && name != null)
        {
            pcb.showTextAligned(PdfContentByte.ALIGN_LEFT, name, 270, h1 - 10, 0f);
        }
        pcb.setLineWidth(0.5f);
        // Fill-and-stroke with a 0.5 line width draws "Protected B" heavier than plain text. The
        // mode goes back to fill after it, so later text is not stroked.
        pcb.setTextRenderingMode(PdfContentByte.TEXT_RENDER_MODE_FILL_STROKE);
        pcb.showTextAligned(PdfContentByte.ALIGN_LEFT, "Protected B", 500, h1 - 10, 0f);
        pcb.setFontAndSize(primaryFont, 7f);
        pcb.setTextRenderingMode(PdfContentByte.TEXT_RENDER_MODE_FILL);
        pcb.showTextAligned(PdfContentByte.ALIGN_LEFT, "when completed", 543, h1 - 10, 0f);
        pcb.showTextAligned(PdfContentByte.ALIGN_LEFT, "RC-21-159", leftMargin, 10, 0f);
        pcb.endText();
    }

    /**
     * Gives the style flags for an amount line (type 3): 6 for the listed layout flags or codes,
     * 124 inside attachment list sections and 24 otherwise. Every other line type gets 0.
     */
    int lineStyleFor(FormLine formLine, LayoutContext layout, boolean inSection)
    {
        int flags = 0;
        if (formLine.type == 3)
        {
            // With a null layout, only the line code decides between 6 and the default.
            if (layout != null) // these extra attributes are not used for formSections, just regular forms.
            {
                CellStyle style = layout.findCell(formLine.getName());
                if (style != null)
                {
                    if (style.flags == 6 ||
                            style.flags == 61 ||
                            style.flags == 62 ||
                            style.flags == 60 ||
                            style.flags == 620)
                    {
                        return 6;
                    }
                }
            }
            if ("60999".equals(formLine.code) ||
                    "60720".equals(formLine.code) ||
                    "60740".equals(formLine.code) ||
                    "60760".equals(formLine.code) ||
                    "63260".equals(formLine.code))

            {
                return 6;
            }
            else
            {
                if (inSection)
                {
                    return 124;
                }
                else
                {
                    return 24;
                }
            }
        }
     return flags;
    }

    /**
     * Renders all of the forms in the <b>formIds</b> array. If <b>dryRun</b> is <b>true</b> then the forms are
     * evaluated but not written to the document, and <b>true</b> is returned as soon as a form has data to output
     * (just to see if a section header for these forms should be output). Otherwise returns <b>false</b>.
     */
    boolean renderForms(Document document, PdfWriter writer, PdfContentByte pcb, int formType, PrintOptions printOpts, int[] formIds, boolean dryRun) throws DocumentException
    {
        // A null list renders nothing and reports no data.
        if (formIds == null) return false;
        FormPage currentReturnItem = null;
        for (int i = 0; i < formIds.length; ++i)
        {
            currentReturnItem = taxReturn.getForm(formId, formIds[i]);
            // With formType 1, forms missing from the return are created blank by FormFactory.
            // Their lines then print too.
            if (currentReturnItem != null || formType == 1)
            {
                if (currentReturnItem == null)
                {
                    currentReturnItem = FormFactory.create(formIds[i]);
                }
                // Forms with no layout file are skipped silently, even when the return has data
                // for them.
                LayoutContext layout = FormFileTable.openForm(folder, taxYear, formIds[i], 0, printOpts);
                if (layout != null)
                {
                    // The dry run first checks that the form has a visible line. This keeps forms
                    // without data, and their titles, off the page.
                    if (renderRow(document, writer, pcb, formType, printOpts, layout, formIds[i], currentReturnItem, true))
                    {
                        if (dryRun)
                        {
                            return true;
                        }
                        else
                        {
                            renderRow(document, writer, pcb, formType, printOpts, layout, formIds[i], currentReturnItem, false);
                              // This gap is on top of the gapSize renderRow already subtracts at
                              // the end of the form.
                              cursorY -= gapSize;                          
                        }
                    }
                }
            }
        }
        return false;
    }

    private void renderSectionTitle(Document document, PdfWriter writer, PdfContentByte pcb, int formType, PrintOptions printOpts, String sectionTitle) throws DocumentException {
        drawPageHeader(document, writer, pcb, printOpts);
        pcb.beginText();
        pcb.setFontAndSize(primaryFont, 14f);
        pcb.showTextAligned(PdfContentByte.ALIGN_LEFT, sectionTitle, leftMargin, cursorY, 0f);
        cursorY -= 20;
        pcb.endText();
    }

    /**
     * The form 1 rules are skipped when the return has no form 1.
     */
    private void prepareData(){
        // extra fix up rules
        T1Form t1 = (T1Form) taxReturn.getForm(formId, TaxFormRegistry.T1_GENERAL);
        // A null code makes isLineVisible return false for these lines. They still print when
        // formType is 1, because that skips the visibility check.
        if (t1 != null)
        {
            t1.firstSuppressedLine.code = null; // always prevent this from printing
            t1.secondSuppressedLine.code = null;
            t1.thirdSuppressedLine.code = null;
            t1.fourthSuppressedLine.code = null;
            t1.fifthSuppressedLine.code = null;
            t1.sixthSuppressedLine.code = null;
        }
        // add form 31 if none was present in the return and the amounts call for it.
        AdjustmentForm form31 = (AdjustmentForm) taxReturn.getForm(formId, TaxFormRegistry.T691);
        // Form 31 is only made up when the return has none. An existing form 31 is never changed
        // here.
        if (form31 == null && t1 != null)
        {
            boolean createForm31 = false;
            // check if we should include the form.
            if (t1.firstAdjustmentAmount.getAmount() >= minAmount ||
                    t1.secondAdjustmentAmount.getAmount() >= minAmount ||
                    t1.thirdAdjustmentAmount.getAmount() >= minAmount ||
                    t1.fourthAdjustmentAmount.getAmount() >= minAmount)
            {
                createForm31 = true;
            }
            boolean addAmount = false;
            // a positive balance or additional amount also requires the form
            if ((t1.grossAmount.getAmount() - t1.offsetAmount.getAmount()) > 0 ||
                    t1.additionalAmount.getAmount() > 0)
            {
                addAmount = true;
                createForm31 = true;
            }
            if (createForm31)
            {
                AdjustmentForm adjustmentForm = new AdjustmentForm();
                // if we need to show the adjust/amount column, then force
                // the numbers to be ONE at least.
                double adjust = t1.firstAdjustmentAmount.getAmount();
                double refund = t1.fourthAdjustmentAmount.getAmount();
                // Raising the first and fourth amounts to 1.0 makes them pass the form 31
                // visibility test (amount > 0.999). For example, an adjust of 0.0 becomes 1.0 and
                // its column prints.
                if (addAmount)
                {
                    if (adjust < minAmount) adjust = minAmount;
                    if (refund < minAmount) refund = minAmount;
                }
                adjustmentForm.firstAmount.setAmount(adjust);
                adjustmentForm.fourthAmount.setAmount(refund);
                adjustmentForm.secondAmount.setAmount(t1.secondAdjustmentAmount.getAmount());
                adjustmentForm.thirdAmount.setAmount(t1.thirdAdjustmentAmount.getAmount());
                // Stored under key 31, so the later renderForms passes find it like any other form
                // in the return.
                taxReturn.putForm(formId, TaxFormRegistry.T691, adjustmentForm);
            }
        }
        // get the record list (60) and the summary form (126)
        RecordList form60 = taxReturn.getForm(formId, TaxFormRegistry.MANITOBA_TAX);
        if (form60 != null)
        {
            SummaryForm sumForm = (SummaryForm) taxReturn.getForm(formId, TaxFormRegistry.MB428_A);
            if (sumForm != null && !form60.getLines().contains(sumForm.firstEntry))
            {
                // The five entries of form 126 are appended to form 60's list once. renderRow
                // never prints form 126 itself, so these entries show only through form 60.
                form60.add(sumForm.firstEntry);
                form60.add(sumForm.secondEntry);
                form60.add(sumForm.thirdEntry);
                form60.add(sumForm.fourthEntry);
                form60.add(sumForm.fifthEntry);
            }
        }
    }

    /**
     * Renders the taxReturn as PDF. The result is a complete PDF document that is built using the calls to the
     * PdfContentByte object. <p/>
     * Pages are created as necessary.
     */
    public void render(Document document, PdfWriter writer, PdfContentByte pcb, int formType, PrintOptions printOpts) throws DocumentException
    {
        // initialize the starting values for the page.
        T1Form t1 = (T1Form) this.taxReturn.getForm(this.formId, TaxFormRegistry.T1_GENERAL);
        // extra fix up rules
        prepareData();
        // make the T1-KFS attachment list.
        if (t1 != null)
        {
            // The attachment list page comes first; the schedules and forms follow on from its
            // cursor position.
            renderAttachmentList(document, writer, pcb, formType, printOpts, t1);
        }
        // now generate the schedules and forms.
        if (renderForms(document, writer, pcb, formType, printOpts, FormCatalog.federalSchedules, true))
        {
            renderSectionTitle(document, writer, pcb, formType, printOpts, "Federal Schedules");
            renderForms(document, writer, pcb, formType, printOpts, FormCatalog.federalSchedules, false);
        }
        if (renderForms(document, writer, pcb, formType, printOpts, FormCatalog.forms, true))
        {
            renderSectionTitle(document, writer, pcb, formType, printOpts, "Forms");
            renderForms(document, writer, pcb, formType, printOpts, FormCatalog.forms, false);
        }
        // provincial schedules and forms are only rendered when the print options allow them.
        if (!printOpts.excludesProvincial())
        {
            if (renderForms(document, writer, pcb, formType, printOpts, FormCatalog.provincialSchedules(taxYear), true))
            {
                renderSectionTitle(document, writer, pcb, formType, printOpts, "Provincial and Territorial Schedules");
                renderForms(document, writer, pcb, formType, printOpts, FormCatalog.provincialSchedules(taxYear), false);
            }
            if (renderForms(document, writer, pcb, formType, printOpts, FormCatalog.provincialForms(taxYear), true))
            {
                renderSectionTitle(document, writer, pcb, formType, printOpts, "Provincial and Territorial Forms");
                renderForms(document, writer, pcb, formType, printOpts, FormCatalog.provincialForms(taxYear), false);
            }
        }
        // The privacy line goes at the foot of the last page only.
        pcb.setFontAndSize(primaryFont, 8f);
        pcb.beginText();
        pcb.showTextAligned(PdfContentByte.ALIGN_LEFT, "See the privacy notice on your return.", 420, 10, 0f);
        pcb.endText();
    }

    /**
     * Returns <b>true</b> if the line for the current return item shows on the printed form.
     */
    boolean isLineVisible(boolean dryRun, int formId, FormPage retItem, FormLine formLine, PrintOptions printOpts)
    {
        // if the line has no code, then it should not be shown.
        if (formLine.code == null) return false;
        // Every non-null code must be a decimal integer string, or this throws
        // NumberFormatException.
        int lineValue = Integer.parseInt(formLine.code);
        switch (formId)
        {
            case TaxFormRegistry.T1_GENERAL:
                T1Form t1 = (T1Form) retItem;
                // These three lines always print, even when empty.
                if (formLine == t1.firstFixedLine || formLine == t1.secondFixedLine || formLine == t1.thirdFixedLine)
                {
                    return true;
                }
                else if (formLine == t1.firstPairedLine || formLine == t1.firstPairedPartner)
                {
                    // Paired lines print together: if either one has a value, both show.
                    return t1.firstPairedLine.hasValue() || t1.firstPairedPartner.hasValue();
                }
                else if (formLine == t1.secondPairedLine || formLine == t1.secondPairedPartner)
                {
                    return t1.secondPairedLine.hasValue() || t1.secondPairedPartner.hasValue();
                }
                else if (formLine == t1.thirdPairedLine || formLine == t1.thirdPairedPartner)
                {
                    return t1.thirdPairedLine.hasValue() || t1.thirdPairedPartner.hasValue();
                }
                else if (formLine == t1.fourthPairedLine || formLine == t1.fourthPairedPartner)
                {
                    return t1.fourthPairedLine.hasValue() || t1.fourthPairedPartner.hasValue();
                }
                else if (formLine == t1.fifthPairedLine || formLine == t1.fifthPairedPartner)
                {
                    return t1.fifthPairedLine.hasValue() || t1.fifthPairedPartner.hasValue();
                }
                else if (formLine == t1.sixthPairedLine || formLine == t1.sixthPairedPartner)
                {
                    return t1.sixthPairedLine.hasValue() || t1.sixthPairedPartner.hasValue();
                }

                break;
            case TaxFormRegistry.SCHEDULE_3:
                ReturnData retItemReturnData = (ReturnData) retItem;
                if (formLine == retItemReturnData.firstPairedLine || formLine == retItemReturnData.firstPairedPartner)
                {
                    return retItemReturnData.firstPairedLine.hasValue() || retItemReturnData.firstPairedPartner.hasValue();
                }
                else if (formLine == retItemReturnData.secondPairedLine || formLine == retItemReturnData.secondPairedPartner)
                {
                    return retItemReturnData.secondPairedLine.hasValue() || retItemReturnData.secondPairedPartner.hasValue();
                }
                else if (formLine == retItemReturnData.thirdPairedLine || formLine == retItemReturnData.thirdPairedPartner)
                {
                    return retItemReturnData.thirdPairedLine.hasValue() || retItemReturnData.thirdPairedPartner.hasValue();
                }
                else if (formLine == retItemReturnData.fourthPairedLine || formLine == retItemReturnData.fourthPairedPartner)
                {
                    return retItemReturnData.fourthPairedLine.hasValue() || retItemReturnData.fourthPairedPartner.hasValue();
                }
                else if (formLine == retItemReturnData.fifthPairedLine || formLine == retItemReturnData.fifthPairedPartner)
                {
                    return retItemReturnData.fifthPairedLine.hasValue() || retItemReturnData.fifthPairedPartner.hasValue();
                }
                else if (formLine == retItemReturnData.sixthPairedLine || formLine == retItemReturnData.sixthPairedPartner)
                {
                    return retItemReturnData.sixthPairedLine.hasValue() || retItemReturnData.sixthPairedPartner.hasValue();
                }
                else if (formLine == retItemReturnData.seventhPairedLine || formLine == retItemReturnData.seventhPairedPartner)
                {
                    return retItemReturnData.seventhPairedLine.hasValue() || retItemReturnData.seventhPairedPartner.hasValue();
                }
                else if (formLine == retItemReturnData.choiceLine)
                {
                    // special case!
                    int selectedIndex = retItemReturnData.choiceLine.getSelectedIndex();
                    // Indexes 0 to 2 always show; any other index falls through to hasValue.
                    if (selectedIndex >= 0 && selectedIndex <= 2)
                    {
                        return true;
                    }
                }
                break;

            // do not show this line if it equals no.
            case TaxFormRegistry.SCHEDULE_6:
                DependantForm dependantForm = (DependantForm) retItem;
                if (formLine == dependantForm.dependentLine)
                {
                    // Index 1 hides the line; any other index falls through to hasValue.
                    if (dependantForm.dependentChoice.getSelectedIndex() == 1)
                    {
                        return false;
                    }
                }
                break;

            // show an amount column only when its amount is at least (about) one.
            case TaxFormRegistry.T691:
                AdjustmentForm adjustForm = (AdjustmentForm) retItem;
                double amount = 0;
                // ignore writing zero contributions
                if (formLine == adjustForm.firstAmount)
                {
                    amount = adjustForm.firstAmount.getAmount();
                }
                else if (formLine == adjustForm.secondAmount)
                {
                    amount = adjustForm.secondAmount.getAmount();
                }
                else if (formLine == adjustForm.thirdAmount)
                {
                    amount = adjustForm.thirdAmount.getAmount();
                }
                else if (formLine == adjustForm.fourthAmount)
                {
                    amount = adjustForm.fourthAmount.getAmount();
                }
                else if (formLine == adjustForm.includedFlag)
                {
                    // shown only outside a dry run.
                    return !dryRun;
                }
                // Amounts above 0.999 always show; 0.9995 counts as one, 0.5 does not. Smaller
                // amounts are not hidden here: they fall through to the default hasValue rule.
                if (amount > lowerBound)
                {
                    return true;
                }
                break;

            case TaxFormRegistry.T936:
                CheckboxForm checkboxForm = (CheckboxForm) retItem;
                if (formLine == checkboxForm.includedFlag)
                {
                    // shown only outside a dry run.
                    return !dryRun;
                }
                break;
            case TaxFormRegistry.T1170:
                CreditForm creditForm = (CreditForm) retItem;
                if (formLine == creditForm.firstPairedLine || formLine == creditForm.firstPairedPartner)
                {
                    return creditForm.firstPairedLine.hasValue() || creditForm.firstPairedPartner.hasValue();
                }
                else if (formLine == creditForm.secondPairedLine || formLine == creditForm.secondPairedPartner)
                {
                    return (creditForm.secondPairedLine.hasValue() || creditForm.secondPairedPartner.hasValue());
                }
                break;

            case TaxFormRegistry.MANITOBA_CREDIT:
                PercentForm percentForm = (PercentForm) retItem;
                if (formLine == percentForm.percentLine)
                {
                    // a value of 100 percent is not shown.
                    double percent = percentForm.percentLine.getAmount();
                    // Only 100 percent (99.99 to 100.01) is hidden. Other values fall through to
                    // hasValue.
                    if (percent > 99.99 && percent < 100.01)
                    {
                        return false;
                    }
                }
                break;

            case TaxFormRegistry.ONTARIO_CREDIT:
                EnumForm enumForm = (EnumForm) retItem;
                if (formLine == enumForm.optionLine)
                {
                    // print this box only if the option is set.
                    return (!(enumForm.optionLine.isBlank()));
                }
                break;
            default:
                // This rule applies only to forms without their own case above. A 36100 or 59120
                // amount below 1.0 is written back into the line as 1.0, so it always prints as at
                // least 1. This changes the return data, and it happens in dry runs too.
                if ("36100".equals(formLine.code) || "59120".equals(formLine.code))
                {
                    AmountField af36100 = (AmountField) formLine;
                    if (af36100.getAmount() < minAmount)
                    {
                        af36100.setAmount(minAmount);
                        return true;
                    }
                }
        }
        // ok, this is a default rule.
        return formLine.hasValue();
    }

    private String padLeft(String src, int spaces, char ch)
    {
        StringBuffer s = new StringBuffer();
        int srcSize = src.length();
        // When src is already at least spaces long, nothing is added and src is returned as it
        // stands. For example, ("7", 2, '0') gives "07".
        for (int i = 0; i < (spaces - srcSize); ++i)
        {
            s.append(ch);
        }
        s.append(src);
        return s.toString();
    }

    /**
     * Makes a two-digit text cell for the digit lines of form 150. Returns null for any other line.
     */
    private TextCell makeDigitCell(int formId, FormPage retItem, FormLine formLine)
    {

        switch (formId)
        {
            case TaxFormRegistry.SCHEDULE_8_2014:
                SplitRow splitRow = (SplitRow) retItem;
                if (splitRow.firstDigitLine == formLine || splitRow.secondDigitLine == formLine)
                {
                    AmountField af = (AmountField) formLine;
                    TextCell tc = new TextCell(" ", 8, 0, 0);
                    // Adding 0.005 before the int cast rounds values that sit just under a whole
                    // number. 4.999 prints as 05 and 3.4 as 03. padLeft never truncates, so 100 or
                    // more prints all its digits.
                    tc.setText(padLeft(Integer.toString((int) (af.getAmount() + 0.005)), 2, '0'));
                    return tc;
                }
                break;
        }
        return null;
    }

    /**
     * Makes a field item object for the current checkbox, choice or text line. Returns null when there is nothing
     * to print.
     */
    private FormLine makeCellFor(int formId, FormPage retItem, FormLine formLine)
    {
        switch (formLine.type)
        {
            case 1:
            { // checkbox
                CheckBoxField cbf = (CheckBoxField) formLine;
                // An unchecked box returns null, so nothing is drawn in its slot. The slot is
                // still used, because rowIndex advances anyway.
                if (cbf.isChecked())
                {
                    TextCell tc = new TextCell(" ", 8, 0, 0);
                    tc.setText("1");
                    return tc;
                }
                return null;
            }
            case 4:
            {
                ChoiceField cf = (ChoiceField) formLine;
                TextCell tc = new TextCell(" ", 8, 0, 0);
                // The printed value is the selected index plus one, so index 0 prints "1" and
                // index 2 prints "3".
                tc.setText(String.valueOf(cf.getSelectedIndex() + 1));
                return tc;
            }
            case 6:
            { // text
                // Type 6 lines must be TextCell instances; any other class throws
                // ClassCastException here.
                return (TextCell) formLine;
            }
        }
        return null;
    }

    /**
     * Returns the title of the form <b>formId</b>.
     */
    String formTitle(int formId)
    {
     
        String name;
        // Form 428 and form 479 variants share one title each; all other forms take their name
        // from the registry.
        if (FormCatalog.isForm428(formId))
        {
            name = "Form 428";
        }
        else if (FormCatalog.isForm479(formId))
        {
            name = "Form 479";
        }
        else
        {
            name = TaxFormRegistry.findForm(formId).title;
        }
        return name;
    }

    /**
     * Only the four summary amounts are copied; they stay zero when the return has no form 1.
     */
    public SummaryTotals buildSummary()
    {
        SummaryTotals summary = new SummaryTotals();
        T1Form t1Form = (T1Form) taxReturn.getForm(formId, TaxFormRegistry.T1_GENERAL);
        if (t1Form == null) return summary;
        // copy the totals from the form.
        summary.firstTotal.setAmount(t1Form.firstSummaryAmount.getAmount());
        summary.secondTotal.setAmount(t1Form.secondSummaryAmount.getAmount());
        summary.thirdTotal.setAmount(t1Form.thirdSummaryAmount.getAmount());
        summary.fourthTotal.setAmount(t1Form.fourthSummaryAmount.getAmount());
        return summary;
    }

    /**
     *
     * Render current row to PDF. This method determines if it needs to start a new row and continues
     * to generate values on the same row. Starts at the leftMargin and iterates to the right on the page.
     *
     * When dryRun is true this method only tests for data. If data is found to output, the method returns true.
     * Otherwise, iterates the Items for the retItem and writes them to the page.
     *
     */
    public boolean renderRow(Document document, PdfWriter writer, PdfContentByte pcb, int formType, PrintOptions printOpts, LayoutContext layout, int formId, FormPage retItem, boolean dryRun) throws DocumentException
    {
        //
        // don't print form 35 twice.
        //
        if (formId == TaxFormRegistry.T2209)
        {
            // The flags are never reset. Once form 35 has been rendered, any later dry or real
            // pass for it returns false.
            if (dryRun)
            {
                if (secondPassDone)
                {
                    return false;
                }
                firstPassDone = true;
            }
            else
            {
                if (secondPassDone)
                {
                    return false;
                }
                secondPassDone = true;
            }
        }
        else if (formId == TaxFormRegistry.MB428_A)
        {   // form 126 is never printed here.
            return false;
        }

        if (formId == TaxFormRegistry.T691)
        {
            AdjustmentForm formPage = (AdjustmentForm) retItem;

            if (formPage != null)
            {
                // This is set before the line loop, in dry runs as well, so the flag has text when
                // isLineVisible shows it in the real pass.
                formPage.includedFlag.setText("1");
            }
        }
        else if (formId == TaxFormRegistry.T936)
        {
            CheckboxForm formPage = (CheckboxForm) retItem;
            if (formPage != null)
            {
                formPage.includedFlag.setText("1");
            }
        }
        // current sections render

        if (!dryRun)
        {
            // Each form starts at the first column, whatever column the previous form ended on.
            rowIndex = 0;
            // write the header (this method starts a new page when the cursor is near the page bottom).
            drawPageHeader(document, writer, pcb, printOpts);
            pcb.beginText(); // text start
            pcb.setFontAndSize(primaryFont, 12);
            pcb.showTextAligned(PdfContentByte.ALIGN_LEFT, formTitle(formId), leftMargin, cursorY, 0f);
            pcb.endText(); // text end
        }
        // initialize return item.
        if (formId == TaxFormRegistry.T2209)
        {
            // Form 35 prints the summary built from form 1's totals in place of its own lines.
            // This happens after the pass flags are checked.
            retItem = buildSummary();
        }
        LayoutContext emptyLayout = new LayoutContext();
        TextCell lineCell = new TextCell("t1condensed_field", 80, 65636, 268435455);
        // use defaults.
        CellStyle style = new CellStyle();
        style.enabled = true;
        style.format = "printzero";
        //
        // start with the base font size.
        //
        style.fontSize = fontSize;
        // render the first column
        if (FormCatalog.isForm428(formId))
        {
            // Form 428 always counts as having data, so a dry run returns true at once.
            if (dryRun)
            {
                return true;
            }
            else
            {
                String yearLabel = YearLabels.label(taxYear);
                TextCell yearCell = new TextCell(yearLabel, 1, yearLabel, FormLine.defaultFormat, 0, 0);
                yearCell.setText(" ");
                lineCell.setText(yearCell.code);
                style.flags = 0;
                if (rowIndex == 0)
                {
                    cursorY -= gapSize;
                    drawPageHeader(document, writer, pcb, printOpts);
                }
                style.x = leftMargin + (rowIndex * rowPitch);
                style.y = cursorY;
                CellRenderer.draw(0, lineCell, style, emptyLayout, pcb, secondaryFont, printOpts);
                style.x = style.x + fieldOffset;
                CellRenderer.draw(0, yearCell, style, emptyLayout, pcb, secondaryFont, printOpts);
                ++rowIndex;
            }
        }

        Iterator iter = null;
        if (!dryRun)
        {
            // This sort reorders the lines held by retItem itself. The dry run iterates in the
            // stored order, which only matters for which line first proves there is data.
            Collections.sort(retItem.getLines(), new OrderComparator());
            iter = retItem.getLines().iterator();
        }
        else
        {
            iter = retItem.getLines().iterator();
        }
        // loop here
        FormLine formLine = null;
        boolean renderLine = false;
        while (iter.hasNext())
        {
            formLine = (FormLine) iter.next();
            // only render if a value for this line is needed.
            renderLine = ((formLine.code != null) && ("63270".compareToIgnoreCase(formLine.code) == 0));
            if ((renderLine || (formLine.isPrintable())))
            {
                // formType 1 skips every visibility rule, so all printable lines print, even empty
                // ones.
                if (formType == 1 || isLineVisible(dryRun, formId, retItem, formLine, printOpts))
                {
                    // looked ahead, and this retItem has data!
                    if (dryRun)
                    {
                        return true;
                    }
                    // rowIndex 0 means a new row. The cursor drops gapSize, and drawPageHeader
                    // starts a new page only when the cursor is at or below pageFloor.
                    if (rowIndex == 0)
                    {
                        cursorY -= gapSize;
                        drawPageHeader(document, writer, pcb, printOpts);
                    }
                    if (formLine.code != null)
                    {
                        lineCell.setText(formLine.code);
                    }
                    else
                    {
                        lineCell.setText(formLine.getName());
                    }
                    // Columns are rowPitch (118) apart from the left margin: x = 20, 138, 256, 374
                    // and 492 for rowIndex 0 to 4.
                    style.x = leftMargin + (rowIndex * rowPitch);
                    style.y = cursorY;
                    style.flags = 0;
                    CellRenderer.draw(0, lineCell, style, emptyLayout, pcb, secondaryFont, printOpts);
                    // The value starts fieldOffset (68) points right of its code. Digit, checkbox
                    // and text cells then shift 9, 3 and 25 points back left.
                    style.x = style.x + fieldOffset;
                    if (formLine.type == 3)
                    {
                        // digit lines are printed with 2 digits.
                        TextCell digitCell = makeDigitCell(formId, retItem, formLine);
                        if (digitCell != null)
                        {
                            style.flags = 0;
                            style.x = style.x - 9;
                            CellRenderer.draw(0, digitCell, style, emptyLayout, pcb, secondaryFont, printOpts);
                        }
                        else
                        {
                            // check the layout for the form font format attribute.
                            style.flags = lineStyleFor(formLine, layout, false);
                            CellRenderer.draw(0, formLine, style, emptyLayout, pcb, secondaryFont, printOpts);
                        }
                    }
                    else if (formLine.type == 4 ||
                            formLine.type == 1)
                    { // checkbox (just render as text)
                        style.flags = 6;
                        style.x = style.x - smallOffset;
                        // make a robust cell for our use here.
                        FormLine cell = makeCellFor(formId, retItem, formLine);
                        if (cell != null)
                        {
                            CellRenderer.draw(0, cell, style, emptyLayout, pcb, secondaryFont, printOpts);
                        }
                    }
                    else if (formLine.type == 6)
                    {
                            style.flags = 0;
                            style.x = style.x - 25;        
                        CellRenderer.draw(0, formLine, style, emptyLayout, pcb, secondaryFont, printOpts);
                    }
                    // rectangle/square around text.
                    if (formLine.isMarked())
                    {
                        // The marker is placed 28 points before the end of the current column
                        // slot. For rowIndex 0 that is 20 + 118 - 28 = 90.
                        CellRenderer.drawMarker(pcb, leftMargin + (rowIndex + 1) * rowPitch - 28, cursorY + smallOffset);
                    }
                    // loop rules
                    ++rowIndex;
                    // After five columns the row wraps. The next line then moves the cursor down
                    // and may start a new page.
                    if (rowIndex == 5)
                    {
                        // now reset and start the next row.
                        rowIndex = 0;
                    }
                }
            }
        }
        if (!dryRun)
        {
            cursorY -= gapSize;
        }
        return false;
    }

    /**
     * Render the T1 - KFS or attachment list page.
     */
    private void renderAttachmentList(Document document, PdfWriter writer, PdfContentByte pcb, int formType, PrintOptions printOpts, T1Form t1Form) throws DocumentException
    {
        // initialize sections; without them the attachment list is not printed
        if (loadLayout() != 0) return;
        drawPageHeader(document, writer, pcb, printOpts);
        pcb.beginText(); // text start
        pcb.setFontAndSize(secondaryFont, 11f);
        pcb.showTextAligned(PdfContentByte.ALIGN_LEFT, "Attach this form inside your return along with any other forms, schedules, information slips, receipts, and", leftMargin, 765f, 0f);
        pcb.showTextAligned(PdfContentByte.ALIGN_LEFT, "documents that you need to include.", leftMargin, 752f, 0f);
        pcb.setFontAndSize(secondaryFont, 13f);
        pcb.showTextAligned(PdfContentByte.ALIGN_LEFT, "T1-" + taxYear, leftMargin, 735f, 0f);
        pcb.showTextAligned(PdfContentByte.ALIGN_LEFT, "T1-KFS", 280, 735f, 0f);
        pcb.endText(); // text end
        // Section content starts below the 735 title line.
        cursorY = 710;
        //
        LayoutContext emptyLayout = new LayoutContext();
        TextCell lineCell = new TextCell("t1condensed_line", 200, 65636, 268435455);
        CellStyle style = new CellStyle();
        style.enabled = true;
        style.format = "printzero";

        //
        // sections is defined in the class, not table init.
        //
        for (Iterator iterSection = sections.iterator(); iterSection.hasNext();)
        {
            Section currentSection = (Section) iterSection.next();
            drawPageHeader(document, writer, pcb, printOpts);
            pcb.setFontAndSize(primaryFont, currentSection.getFontSize());
            pcb.beginText();
            pcb.showTextAligned(PdfContentByte.ALIGN_LEFT, currentSection.getTitle(), leftMargin, cursorY, 0f);
            pcb.endText();
            cursorY -= gapSize;
            //
            for (Iterator sectionItemIter = currentSection.getItems().iterator(); sectionItemIter.hasNext();)
            {
                boolean doIncrement = false;
                SectionItem currentItem = (SectionItem) sectionItemIter.next();
                // look up the line for this section in the main retItem.
                FormLine formLine = t1Form.findField(currentItem.field);
                // Items with no matching line always print as text only, with no value, box,
                // leader or code.
                if (formLine == null || (formType == 1 || isLineVisible(false, TaxFormRegistry.T1_GENERAL, t1Form, formLine, printOpts)))
                {
                    // Any item can start a new page. Page breaks are checked before each item is
                    // drawn.
                    drawPageHeader(document, writer, pcb, printOpts);
                    pcb.setFontAndSize(primaryFont, fontSize);
                    // Resetting the size here undoes the changes made for "attach", the code and
                    // the pretext in the previous item.
                    style.fontSize = fontSize;
                    // An exception while drawing an item skips the rest of that item. The cursor
                    // still moves down by smallGap, leaving a partly drawn or blank row.
                    try
                    {
                        //
                        {
                            // row sub item
                            String lineText = currentItem.getLine();
                            if (currentItem.isRepeatRow())
                            {
                                // A repeat row moves the cursor back up by smallGap. The smallGap
                                // subtracted after every item then puts it on the same baseline as
                                // the previous item. doIncrement also stops the leader line from
                                // being drawn a second time on that baseline.
                                cursorY += smallGap;
                                doIncrement = true;
                            }
                            else
                            {
                                if (lineText != null)
                                {
                                    // split the text at the "attach" key to print the key in the secondary font.
                                    int pos = lineText.indexOf("attach");
                                    style.x = leftMargin;
                                    style.y = cursorY;
                                    style.flags = 0;
                                    if (pos < 0)
                                    {
                                            lineCell.setText(lineText);
                                        if (currentItem.isBold())
                                        {
                                            CellRenderer.draw(0, lineCell, style, emptyLayout, pcb, secondaryFont, printOpts);
                                        }
                                        else
                                        {
                                            CellRenderer.draw(0, lineCell, style, emptyLayout, pcb, primaryFont, printOpts);
                                        }
                                    }
                                    else
                                    { // process the attach key
                                        String leftBody = lineText.substring(0, pos);
                                        // 6 is the length of "attach". Only the first occurrence
                                        // is split out.
                                        String rightBody = lineText.substring(pos + 6);
                                        // write the left side
                                        lineCell.setText(leftBody);
                                        CellRenderer.draw(0, lineCell, style, emptyLayout, pcb, primaryFont, printOpts);
                                        int width = (int) primaryFont.getWidthPoint(leftBody, style.fontSize);
                                        style.x = style.x + width;
                                        // write the 'attach' markup.
                                            lineCell.setText("attach");
                                        style.fontSize = style.fontSize + 1;
                                        CellRenderer.draw(0, lineCell, style, emptyLayout, pcb, secondaryFont, printOpts);
                                        width = (int) secondaryFont.getWidthPoint("attach", style.fontSize);
                                        style.fontSize = style.fontSize + -1;
                                        style.x = style.x + width;
                                            lineCell.setText(rightBody);
                                            CellRenderer.draw(0, lineCell, style, emptyLayout, pcb, primaryFont, printOpts);
                                    }
                                }
                            }
                            // This is the value column, moving left by columnWidth per indent
                            // level. Indent 1 gives x = 550, indent 2 gives 460 and indent 3 gives
                            // 370.
                            style.x = rightEdge - columnWidth * (currentItem.getIndent() - 1);
                            // calculate string value
                            String tag = currentItem.getTag();
                            if (formLine != null)
                            {
                                style.y = cursorY;
                                style.flags = lineStyleFor(formLine, null, true);
                                float valueX = style.x;
                                // The value is drawn 18 points right of the column. x is restored
                                // afterwards so the box, marker, leader and code below all work
                                // from the column position.
                                style.x += 18;
                                if ("23600".equals(tag))
                                {
                                    CellRenderer.draw(0, formLine, style, emptyLayout, pcb, primaryFont, printOpts);
                                }
                                else
                                {
                                    CellRenderer.draw(0, formLine, style, emptyLayout, pcb, secondaryFont, printOpts);
                                }
                                style.x = valueX;
                            }
                            // these fields get a box around the amount
                            boolean boxedField = false;
                            if ("15000".equals(tag) ||
                                    "23600".equals(tag) ||
                                    "26000".equals(tag) ||
                                    "35000".equals(tag)
                                    )
                            {
                                boxedField = true;
                            }
                            if (formLine != null && boxedField)
                            {
                                // The box starts 31 points left of the column and is 65 wide and 9
                                // high. With x = 550 it spans 519 to 584 at baseline minus 1.
                                float boxX = (style.x + 4) - fieldWidth;
                                pcb.rectangle(boxX + boxWidth, style.y - 1, fieldWidth + 5, smallFontSize);
                                pcb.stroke();
                            }
                            if (formLine != null)
                            {
                                int dot = currentItem.getDot();
                                if (dot == 1)
                                {
                                    CellRenderer.drawMarker(pcb, style.x + 35, cursorY + smallOffset);
                                }
                            }
                            if (!doIncrement && formLine != null)
                            {
                                // The leader runs from the left margin to 63 points left of the
                                // column, ending just before the code box. For x = 550 it ends at
                                // 487.
                                CellRenderer.drawLine(pcb, leftMargin, style.y - 1, style.x - fieldWidth - smallOffset, style.y - 1);
                            }
                            // render the field code value to the left of the field.
                            style.x = style.x - fieldWidth;
                            String pretext = currentItem.getPretext();
                            if (!"".equalsIgnoreCase(tag))
                            {
                                    lineCell.setText(tag);
                                // The code is one point smaller. style.fontSize is reset to 10 for
                                // every item, so the decrement does not build up across items.
                                style.fontSize = style.fontSize - 1;                
                                style.flags = 0;
                                if ("23600".equals(tag))
                                {
                                    CellRenderer.draw(0, lineCell, style, emptyLayout, pcb, primaryFont, printOpts);
                                }
                                else
                                {
                                    CellRenderer.draw(0, lineCell, style, emptyLayout, pcb, secondaryFont, printOpts);
                                }
                                pcb.rectangle(style.x, style.y - 1, boxWidth, smallFontSize);
                                pcb.stroke();
                            }
                            // write the body text.    
                            if (formLine != null)
                            {
                                if (!"".equalsIgnoreCase(pretext))
                                {
                                    // restore the font size and shift the starting xPos to the left of the field code.
                                    style.fontSize = fontSize;
                                    int width = (int) primaryFont.getWidthPoint(pretext, style.fontSize);
                                    // The pretext ends 3 points left of the code box. Its start is
                                    // that x minus its width at the base font size.
                                    style.x = style.x - (width + smallOffset);
                                    // now write out the text (if any)
                                        lineCell.setText(pretext);
                                        style.flags = 0;
                                        CellRenderer.draw(0, lineCell, style, emptyLayout, pcb, primaryFont, printOpts);
                                }
                            }
                        }
                    }
                    catch (Exception ef)
                    {
                        // skip items that fail to render
                    }
                    // line by line amount            
                    cursorY -= smallGap;
                }
            }
            // now do the next section as necessary at the next top of page.
            cursorY -= gapSize;
        }
    }

    /**
     * Loads the sections from the t1_condensed.xml layout file in the work folder. Returns 0 on success, 20002 when
     * the file has no elements and 20001 when the file cannot be read.
     */
    int loadLayout()
    {
        try
        {
            // read the attachment file and create the sections arrayList 
            XmlDocument layoutFile = new XmlDocument(folder + File.separator + "t1_condensed.xml");
            // loop thru sections
            Enumeration elems = layoutFile.elements();
            // A file with no elements returns 20002 and adds no sections.
            if (!elems.hasMoreElements())
            {
                return 20002;
            }
            // gets the root element
            XmlNode root = (XmlNode) elems.nextElement();
            Enumeration sectionEnum = root.children();
            // process each section now.
            while (sectionEnum.hasMoreElements())
            {
                XmlNode sectionObject = (XmlNode) sectionEnum.nextElement();
                // create a section from the current object.
                String title = sectionObject.getAttribute("name");
                Section section = new Section();
                section.setTitle(title);
                String font = sectionObject.getAttribute("font");
                if (font != null)
                {
                    // A font value that is not a number throws NumberFormatException. Only
                    // XmlException is caught below, so this ends the load and the render.
                    section.setFontSize(Integer.parseInt(font));
                }
                Enumeration sectionItemEnum = sectionObject.children();
                // process each section item now.
                while (sectionItemEnum.hasMoreElements())
                {
                    XmlNode o = (XmlNode) sectionItemEnum.nextElement();
                    Enumeration attrEnum = o.children();
                    // attributes for the current item
                    String body = "";
                    String field = null;
                    String tag = "";
                    String pretext = "";
                    int indent = 1;
                    boolean repeatRow = false, bold = false;
                    int dot = 0;
                    while (attrEnum.hasMoreElements())
                    {
                        try
                        {
                            // Each child's element name is the key and its first child's text is
                            // the value. A child with no content throws NoSuchElementException and
                            // is skipped.
                            o = (XmlNode) attrEnum.nextElement();
                            String key = o.getName();
                            o = (XmlNode) o.children().nextElement();
                            String value = o.getText();
                            if (key.equalsIgnoreCase("line"))
                            {
                                body = value;
                            }
                            else if (key.equalsIgnoreCase("field"))
                            {
                                field = value;
                            }
                            else if (key.equalsIgnoreCase("tag"))
                            {
                                tag = value;
                            }
                            else if (key.equalsIgnoreCase("pretext"))
                            {
                                pretext = value;
                            }
                            else if (key.equalsIgnoreCase("indent"))
                            {
                                // A non-numeric indent or dot throws NumberFormatException. The
                                // catch here does not stop it.
                                indent = Integer.parseInt(value);
                            }
                            else if (key.equalsIgnoreCase("repeatrow"))
                            {
                                if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("1"))
                                {
                                    repeatRow = true;
                                }
                            }
                            else if (key.equalsIgnoreCase("bold"))
                            {
                                if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("1"))
                                {
                                    bold = true;
                                }
                            }
                            else if (key.equalsIgnoreCase("dot"))
                            {
                                dot = Integer.parseInt(value);
                            }
                        }
                        catch (NoSuchElementException t)
                        { // do nothing - skip this line
                        }
                    }
                    if (field != null || body != null)
                    {
                        SectionItem sectionItem = new SectionItem(body, field, tag, pretext, indent, dot);
                        sectionItem.setRepeatRow(repeatRow);
                        sectionItem.setBold(bold);
                        section.addItem(sectionItem);
                    }
                }
                // add sections to the list.
                sections.add(section);
            } // end section   
            return 0;
        }
        catch (XmlException ex)
        {
            ex.printStackTrace();
            // A file that cannot be read or parsed returns 20001 after printing the stack trace.
            // Sections added before the failure stay in the list.
            return 20001;
        }
    }

    void dumpSections()
    {
        // Prints each section's toString to standard output, in load order.
        for (Iterator iter = sections.iterator(); iter.hasNext();)
        {
            Section section = (Section) iter.next();
            System.out.println(section);
        }
    }
}
