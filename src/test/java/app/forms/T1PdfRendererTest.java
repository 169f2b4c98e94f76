/*
 * Tests T1PdfRenderer, which prints a condensed T1 for return 0: an attachment list, then
 * schedules and forms, following sections loaded from t1_condensed.xml in its folder. returnOf
 * builds a TaxReturn whose form 1 is a T1Form filled from name=value pairs. render draws the whole
 * return from data/ into a TestPdf and joins the content text of every page. assertInOrder and at
 * search that text for "(text)Tj" strings and their "1 0 0 1 x y Tm" positions. Other tests call
 * isLineVisible, renderRow and loadLayout directly, and also check the form 31 that render adds to
 * the return.
 */
package app.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The condensed T1: attachment list, schedules and forms (T1PdfRenderer).
 */
public class T1PdfRendererTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit 4 makes a new test instance for each test method, so setting excludeProvincial in one
     * test does not carry into the others.
     */
    PrintOptions opts = new PrintOptions();

    /**
     * A T1 from name=value pairs, in a return of its own (return 0).
     */
    static TaxReturn returnOf(String[] pairs) {
        // Each pair is split at its first '='; a pair without one makes substring throw.
        T1Form t1 = new T1Form();
        for (int i = 0; i < pairs.length; i++) {
            int eq = pairs[i].indexOf('=');
            t1.findField(pairs[i].substring(0, eq)).setValue(pairs[i].substring(eq + 1), null);
        }
        TaxReturn r = new TaxReturn();
        r.putForm(0, 1, t1);
        return r;
    }

    /**
     * The TestPdf here only supplies fonts; this renderer is used for direct method calls, not for
     * a full render.
     */
    T1PdfRenderer renderer(TaxReturn r, String folder) throws Exception {
        TestPdf pdf = new TestPdf();
        return new T1PdfRenderer(r, 0, folder, 2021, pdf.font, pdf.boldFont, null);
    }

    /**
     * Renders the return from data/ and gives the text of all its pages.
     */
    String render(TaxReturn r, int formType) throws Exception {
        TestPdf pdf = new TestPdf();
        new T1PdfRenderer(r, 0, "data", 2021, pdf.font, pdf.boldFont, pdf.font)
                .render(pdf.document, pdf.writer, pdf.content, formType, opts);
        PdfReader reader = pdf.close();
        StringBuffer s = new StringBuffer();
        for (int i = 1; i <= reader.getNumberOfPages(); i++) {
            s.append(TestPdf.page(reader, i));
        }
        return s.toString();
    }

    static void assertInOrder(String text, String[] parts) {
        // The search starts at -1 so the first part may sit at index 0. Each later part must then
        // be found after the previous match; a part that is not found gives -1, which fails the
        // next > at check.
        int at = -1;
        for (int i = 0; i < parts.length; i++) {
            int next = text.indexOf("(" + parts[i] + ")Tj", at + 1);
            assertTrue(parts[i] + " after " + (i > 0 ? parts[i - 1] : "start"), next > at);
            at = next;
        }
    }

    /**
     * "x y" of the first place the string was drawn.
     */
    static String at(String text, String drawn) {
        // The index is taken of the text matrix written just before the string. Adding 8 skips "1
        // 0 0 1 ", leaving "x y"; for example "1 0 0 1 20 600 Tm" gives "20 600".
        int end = text.indexOf(" Tm\n(" + drawn + ")Tj");
        return text.substring(text.lastIndexOf("1 0 0 1 ", end) + 8, end);
    }

    @Test
    public void printsAttachmentListThenSchedulesAndForms() throws Exception {
        TaxReturn r = returnOf(new String[] { "fld_15000=52000", "fld_23600=48000", "fld_40424=500",
                "fld_13010=999" });
        FormPage s3 = new ReturnData();
        s3.findField("fld_10699").setValue("1500", null);
        s3.findField("fld_10999").setValue("2", null);
        s3.findField("fld_12399").setValue("3", null);
        r.putForm(0, 4, s3);
        String text = render(r, 0);
        assertInOrder(text, new String[] { "T1-KFS", "Income", "Total income", "52,000.00", "15000", "Net income",
                "48,000.00", "Federal Schedules", "Schedule 3", "10699", "1,500.00", "Forms", "T691",
                "500.00", "5", "1", "See the privacy notice on your return." });
        // five codes and values a row: the sixth line starts the next row
        String[] row = at(text, "10699").split(" ");
        assertEquals("20", row[0]);
        assertEquals("492 " + row[1], at(text, "12399"));
        assertEquals("20 " + (Integer.parseInt(row[1]) - 14), at(text, "12400"));
        // each form starts on the first column
        assertTrue(at(text, "500.00").startsWith("88 "));
        // the summary amounts are boxed, other lines not
        int y = Integer.parseInt(at(text, "15000").split(" ")[1]) - 1;
        assertTrue(text.indexOf("519 " + y + " 65 9 re") >= 0);
        y = Integer.parseInt(at(text, "43500").split(" ")[1]) - 1;
        assertFalse(text.indexOf("519 " + y + " 65 9 re") >= 0);
        // zero T1 lines and the provincial sections stay off
        assertFalse(text.indexOf("(26000)Tj") >= 0);
        assertFalse(text.indexOf("Provincial") >= 0);
        T1Form t1 = (T1Form) r.getForm(0, 1);
        // isLineVisible is called with false here, the non-dry-run mode that the form 31 and 32
        // checks below also use.
        assertFalse(renderer(r, "data").isLineVisible(false, 1, t1, t1.sixthSuppressedLine, opts));
    }

    @Test
    public void provincialFormsPrintUnlessExcluded() throws Exception {
        TaxReturn r = returnOf(new String[0]);
        FormPage mb = new RecordListImpl();
        // Form 60 is a RecordListImpl holding a single amount line built by hand.
        AmountField line = new AmountField("fld_61500", "61500", 1, 0, 0);
        line.setAmount(410);
        mb.add(line);
        r.putForm(0, 60, mb);
        FormPage sum = new SummaryForm();
        sum.findField("fld_3").setValue("77", null);
        r.putForm(0, 126, sum);
        // form 126's entry prints under form 60, in line-code order after the year label
        assertInOrder(render(r, 0), new String[] { "Provincial and Territorial Forms", "Form 428", "2021", "3",
                "77.00", "61500", "410.00" });
        // and only once when the return is printed again
        String again = render(r, 0);
        assertEquals(again.indexOf("(77.00)Tj"), again.lastIndexOf("(77.00)Tj"));

        opts.excludeProvincial = true;
        assertFalse(render(r, 0).indexOf("Form 428") >= 0);
    }

    @Test
    public void printsForItsYearAndWithoutFormOne() throws Exception {
        TestPdf pdf = new TestPdf();
        // The year passed to the constructor sets the page title, here T1-2022.
        new T1PdfRenderer(returnOf(new String[0]), 0, "data", 2022, pdf.font, pdf.boldFont, null)
                .render(pdf.document, pdf.writer, pdf.content, 0, opts);
        assertTrue(TestPdf.page(pdf.close(), 1).indexOf("(T1-2022)Tj") >= 0);

        // no attachment list and no form 35 totals, but the schedules
        TaxReturn r = new TaxReturn();
        FormPage s3 = new ReturnData();
        s3.findField("fld_10699").setValue("1500", null);
        r.putForm(0, 4, s3);
        r.putForm(0, 35, new SummaryTotals());
        String text = render(r, 0);
        assertInOrder(text, new String[] { "Federal Schedules", "Schedule 3", "10699", "1,500.00" });
        assertFalse(text.indexOf("(T1-KFS)Tj") >= 0);
        assertFalse(text.indexOf("(T2209)Tj") >= 0);
    }

    @Test
    public void formTypeOnePrintsEveryCataloguedForm() throws Exception {
        // These forms have no data, so formType 1 prints them and formType 0 leaves them out.
        String[] blank = new String[] { "Schedule 6", "T1170", "Form 479" };
        String text = render(returnOf(new String[0]), 1);
        String plain = render(returnOf(new String[0]), 0);
        for (int i = 0; i < blank.length; i++) {
            assertTrue(blank[i], text.indexOf("(" + blank[i] + ")Tj") >= 0);
            assertFalse(blank[i], plain.indexOf("(" + blank[i] + ")Tj") >= 0);
        }
    }

    /**
     * Form 31 as render leaves it for a T1 with these values.
     */
    AdjustmentForm form31(TaxReturn r) throws Exception {
        // The rendered text is not used; render is run only for what it leaves in the return as
        // form 31.
        render(r, 0);
        return (AdjustmentForm) r.getForm(0, 31);
    }

    @Test
    public void adjustmentFormMadeOnlyWhenAmountsCallForIt() throws Exception {
        assertNull(form31(returnOf(new String[0])));
        // A 40425 below one, with 41800 equal to 42100, produces no form 31.
        assertNull(form31(returnOf(new String[] { "fld_40425=0.5", "fld_41800=1000", "fld_42100=1000" })));

        AdjustmentForm f = form31(returnOf(new String[] { "fld_40425=1" }));
        assertEquals(1.0, f.secondAmount.getAmount(), 0);
        assertEquals(0.0, f.fourthAmount.getAmount(), 0);

        // a balance owing forces the first and fourth columns to at least one
        f = form31(returnOf(new String[] { "fld_40424=500", "fld_41800=3000", "fld_42100=1000" }));
        assertEquals(500.0, f.firstAmount.getAmount(), 0);
        assertEquals(1.0, f.fourthAmount.getAmount(), 0);
        // 42120 on its own still sets firstAmount to 1.
        f = form31(returnOf(new String[] { "fld_42120=250" }));
        assertEquals(1.0, f.firstAmount.getAmount(), 0);

        // the return's own form 31 is kept as it is
        TaxReturn r = returnOf(new String[] { "fld_40424=500" });
        AdjustmentForm own = new AdjustmentForm();
        own.firstAmount.setAmount(7);
        r.putForm(0, 31, own);
        assertSame(own, form31(r));
        assertEquals(7.0, own.firstAmount.getAmount(), 0);
    }

    @Test
    public void pairedAndFixedLinesShowTogether() throws Exception {
        T1Form t1 = new T1Form();
        T1PdfRenderer r = renderer(new TaxReturn(), "data");
        // Setting a partner amount makes its paired line visible, while an unrelated paired line
        // with no amounts stays hidden. In this dry run the fixed line shows and the zero summary
        // amount does not.
        t1.thirdPairedPartner.setAmount(5);
        assertTrue(r.isLineVisible(true, 1, t1, t1.thirdPairedLine, opts));
        assertFalse(r.isLineVisible(true, 1, t1, t1.fourthPairedLine, opts));
        assertTrue(r.isLineVisible(true, 1, t1, t1.secondFixedLine, opts));
        assertFalse(r.isLineVisible(true, 1, t1, t1.firstSummaryAmount, opts));

        ReturnData s3 = new ReturnData();
        s3.seventhPairedLine.setAmount(3);
        // On schedule 3 (form 4) and form 113, setting either member of a pair makes the other
        // visible.
        assertTrue(r.isLineVisible(true, 4, s3, s3.seventhPairedPartner, opts));
        CreditForm credit = new CreditForm();
        credit.secondPairedPartner.setAmount(2);
        assertTrue(r.isLineVisible(true, 113, credit, credit.secondPairedLine, opts));
    }

    @Test
    public void formRulesHideOrShowLines() throws Exception {
        T1PdfRenderer r = renderer(new TaxReturn(), "data");
        DependantForm dep = new DependantForm();
        dep.dependentLine.setAmount(4);
        // With the choice at "1" the dependent line is hidden even though it has an amount; with
        // "0" it shows.
        dep.dependentChoice.setValue("1", null);
        assertFalse(r.isLineVisible(false, 119, dep, dep.dependentLine, opts));
        dep.dependentChoice.setValue("0", null);
        assertTrue(r.isLineVisible(false, 119, dep, dep.dependentLine, opts));

        // the printed flags of forms 31 and 32 show outside dry runs only
        AdjustmentForm adj = new AdjustmentForm();
        adj.includedFlag.setText("1");
        assertFalse(r.isLineVisible(true, 31, adj, adj.includedFlag, opts));
        assertTrue(r.isLineVisible(false, 31, adj, adj.includedFlag, opts));
        CheckboxForm box = new CheckboxForm();
        assertTrue(r.isLineVisible(false, 32, box, box.includedFlag, opts));

        PercentForm pct = new PercentForm();
        // The cutoff for hiding the percent line lies somewhere between 99.5 and 100.005.
        pct.percentLine.setAmount(100.005);
        assertFalse(r.isLineVisible(false, 61, pct, pct.percentLine, opts));
        pct.percentLine.setAmount(99.5);
        assertTrue(r.isLineVisible(false, 61, pct, pct.percentLine, opts));

        // 36100 under one prints as one
        AmountField l36100 = new AmountField("fld_36100", "36100", 1, 0, 0);
        // isLineVisible changes the field as well: the zero amount of 36100 is raised to 1.
        assertTrue(r.isLineVisible(true, 60, new RecordListImpl(), l36100, opts));
        assertEquals(1.0, l36100.getAmount(), 0);
    }

    @Test
    public void formThirtyFivePrintsTotalsOnce() throws Exception {
        TaxReturn ret = returnOf(new String[] { "fld_15000=52000" });
        // the first form with data in its section: checked by the section, then printed
        ret.putForm(0, 35, new SummaryTotals());
        assertInOrder(render(ret, 0), new String[] { "Forms", "T2209", "15000", "52,000.00" });
        TestPdf pdf = new TestPdf();
        T1PdfRenderer r = new T1PdfRenderer(ret, 0, "data", 2021, pdf.font, pdf.boldFont, null);
        LayoutContext layout = new LayoutContext();
        FormPage own = new SummaryTotals();
        // A dry run reports that form 35 would print. After one real print, both a dry run and a
        // real run return false, so the totals print once.
        assertTrue(r.renderRow(pdf.document, pdf.writer, pdf.content, 0, opts, layout, 35, own, true));
        r.renderRow(pdf.document, pdf.writer, pdf.content, 0, opts, layout, 35, own, false);
        assertFalse(r.renderRow(pdf.document, pdf.writer, pdf.content, 0, opts, layout, 35, own, false));
        assertFalse(r.renderRow(pdf.document, pdf.writer, pdf.content, 0, opts, layout, 35, own, true));
        // form 126 is never printed on its own
        SummaryForm sum = new SummaryForm();
        sum.firstEntry.setAmount(9);
        assertFalse(r.renderRow(pdf.document, pdf.writer, pdf.content, 0, opts, layout, 126, sum, true));

        String text = TestPdf.page(pdf.close(), 1);
        assertInOrder(text, new String[] { "T2209", "15000", "52,000.00" });
        assertEquals(text.indexOf("(T2209)Tj"), text.lastIndexOf("(T2209)Tj"));
    }

    @Test
    public void loadLayoutReadsSectionsOrFails() throws Exception {
        // With no t1_condensed.xml in the folder, loadLayout returns a nonzero code and loads no
        // sections.
        File dir = tmp.newFolder();
        T1PdfRenderer missing = renderer(new TaxReturn(), dir.getPath());
        assertEquals(20001, missing.loadLayout());
        assertEquals(0, missing.sections.size());

        FileWriter w = new FileWriter(new File(dir, "t1_condensed.xml"));
        // The root element's name is not checked. The first section has no font attribute and gets
        // 12, while font="9" sets 9. repeatrow 1 reads as true.
        w.write("<a><section name=\"S\"><item><line>L</line><pretext/><field>fld_15000</field>"
                + "<indent>2</indent><repeatrow>1</repeatrow></item></section><section name=\"T\" font=\"9\"/></a>");
        w.close();
        T1PdfRenderer r = renderer(new TaxReturn(), dir.getPath());
        assertEquals(0, r.loadLayout());
        Section s = (Section) r.sections.get(0);
        assertEquals(12, s.getFontSize());
        assertEquals(9, ((Section) r.sections.get(1)).getFontSize());
        SectionItem item = (SectionItem) s.getItems().get(0);
        assertEquals("fld_15000", item.field);
        assertEquals(2, item.getIndent());
        assertTrue(item.isRepeatRow());
    }
}
