/*
 * Tests how a form page is drawn over a PDF template with the com.lowagie PDF library:
 * renderAllPages for a whole template, renderPage for one page, renderFieldsOfFile for cells
 * marked standalone, and renderWith for an attached child report. Each test writes its layout XML
 * and template into a temporary folder, draws into a TestPdf, closes it and matches text-operator
 * snippets built by at and right against the page content. laid appends the streams of the
 * template pages laid on a page, so template text and rotation matrices can be matched, and fonts
 * swaps resource names for base font names so that the chosen font shows. Proxy stands in for
 * FormProxy: it returns one fixed computed line and records every call in order.
 */
package app.forms;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.ByteBuffer;
import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Printing a form page over its template: every page, one page, the standalone cells, and a
 * child report.
 */
public class FormPageRenderTest {
    /**
     * Each test gets an empty folder for its layout and template files, and the folder is deleted
     * afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Hands back its result for every computed cell and notes what it is asked.
     */
    static class Proxy implements FormProxy {
        /**
         * Starts as an AmountField holding 4321.5, which prints as "4,321.50". Tests set it to
         * null to see what drawing does with a missing result.
         */
        FormLine result = new AmountField("computed", null, 0, 0, 0);
        /**
         * Each call appends a space and its words, so the string always starts with a space, as in
         * " page 7 1 compute 7 fld_month_B 1".
         */
        String calls = "";

        Proxy() {
            ((AmountField) this.result).setAmount(4321.5);
        }

        public FormLine computeField(int sourceType, FormPage page, FormLine line, CellStyle style) {
            // The type recorded is the one the proxy receives, not the layout's: a cell of type
            // 3001 arrives as 1, 3000 as 0 and 3999 as 999.
            this.calls += " compute " + sourceType + " " + line.getName() + " " + style.type;
            return this.result;
        }

        public void preparePage(Document document, PdfWriter writer, PdfContentByte content, PdfReader reader, LayoutContext layout, int sourceType, FormPage page, int pageNumber) {
            // Only records the source type and page number; it draws nothing, so every mark on the
            // page comes from the form itself.
            this.calls += " page " + sourceType + " " + pageNumber;
        }
    }

    @Test
    public void renderAllPagesPrintsEveryTemplatePage() throws Exception {
        ClergyResidenceForm form = new ClergyResidenceForm();
        form.lastName.setText("Tremblay");
        form.employer.setText("Diocese");
        form.taxYear.setText("2021");
        form.sin.setText("123456789");
        form.monthB.setAmount(7);
        form.firstName.setText("Marie-Ann");
        // With printable false the first name stays off every page, even though the layout has a
        // cell for it.
        form.firstName.printable = false;
        // Page 2 is rotated 90 degrees about (612, 0) and page 3 -90 degrees about (0, 792); type
        // 3001 makes fld_month_B a computed cell.
        String layout = layout("<page n='2' rotation='90' x='612' y='0'/><page n='3' rotation='-90' x='0' y='792'/>"
                + "<cell n='fld_lastname' p='1' x='72' y='700' size='12'/>"
                + "<cell n='fld_employer' p='2' x='72' y='500'/>"
                + "<cell n='fld_month_B' p='1' x='400' y='540' type='3001'/>"
                + "<cell n='fld_taxyear' p='1' x='500' y='740' type='6200'/>"
                + "<cell n='fld_SIN' p='3' x='72' y='740' type='2100'/>"
                + "<cell n='fld_firstname' p='1' x='250' y='700' type='6200'/>");
        PrintOptions options = options();
        // Every page is expected to carry the logo and the version but not the name.
        options.showLogo = true;
        options.showName = false;
        Proxy proxy = new Proxy();
        TestPdf pdf = new TestPdf();

        // The source type 7 is what reaches the proxy in each call; a return of 0 means the
        // template and layout loaded.
        assertEquals(0, form.renderAllPages(proxy, pdf.document, pdf.writer, pdf.content, pdf.font, options, template(3), layout, 7, 0));
        PdfReader reader = pdf.close();

        assertEquals(3, reader.getNumberOfPages());
        // preparePage runs once per page, and computeField runs only for the 3001 cell on page 1,
        // before page 2 begins.
        assertEquals(" page 7 1 compute 7 fld_month_B 1 page 7 2 page 7 3", proxy.calls);
        // The proxy's 4321.5 is drawn in place of fld_month_B's own 7, which never appears.
        assertTrue(TestPdf.page(reader, 1).indexOf("(4,321.50)Tj") >= 0);
        assertFalse(TestPdf.page(reader, 1).indexOf("(7.00)Tj") >= 0);
        // The cell's size of 12 sets the font just before the last name is shown at (72, 700).
        assertTrue(TestPdf.page(reader, 1).indexOf(" 12 Tf\n" + at(72, 700, "Tremblay")) >= 0);

        for (int i = 1; i <= 3; i++) {
            String page = laid(reader, i);
            assertTrue(page.indexOf("(template " + i + ")Tj") >= 0);
            // Rotation 90 becomes the matrix 0 1 -1 0 with the page's x and y as the translation,
            // and -90 becomes 0 -1 1 0 with its own x and y.
            assertEquals(i == 2, page.indexOf("0 1 -1 0 612 0 cm") >= 0);
            assertEquals(i == 3, page.indexOf("0 -1 1 0 0 792 cm") >= 0);
            assertTrue(page.indexOf("(LOGO)Tj") >= 0 && page.indexOf("(Marie)Tj") < 0 && page.indexOf("(v1)Tj") >= 0);
            // a cell matches its own page; types 6200 and 2100 match every page
            assertEquals(i == 1, page.indexOf("(Tremblay)Tj") >= 0);
            assertEquals(i == 2, page.indexOf("(Diocese)Tj") >= 0);
            assertTrue(page.indexOf("(2021)Tj") >= 0 && page.indexOf("(123456789)Tj") >= 0);
            assertFalse(page.indexOf("(Marie-Ann)Tj") >= 0);
        }
    }

    @Test
    public void renderPageTakesTheTemplateAndTheCellsFromTheirPages() throws Exception {
        ClergyResidenceForm form = new ClergyResidenceForm();
        form.lastName.setText("Tremblay");
        form.employer.setText("Diocese");
        // renderPage takes an already loaded layout and template reader rather than paths.
        LayoutContext layout = new LayoutContext();
        layout.load(layout("<page n='2' rotation='90' x='612' y='0'/>"
                + "<cell n='fld_lastname' p='1' x='72' y='700'/>"
                + "<cell n='fld_employer' p='2' x='72' y='500'/>"));
        PdfReader template = new PdfReader(template(2));
        TestPdf pdf = new TestPdf();

        // page 2 with the header (name asked, logo not); template 1 with the cells of page 2
        form.renderPage(null, pdf.document, pdf.writer, pdf.content, pdf.font, pdf.boldFont, template, layout, 7, 2, options(), true);
        form.renderPage(null, pdf.document, pdf.writer, pdf.content, pdf.font, pdf.boldFont, template, layout, 7, 1, 2, options(), false);
        PdfReader reader = pdf.close();

        String first = laid(reader, 1);
        assertTrue(first.indexOf("(template 2)Tj") >= 0 && first.indexOf("0 1 -1 0 612 0 cm") >= 0);
        // On the rotated page the name is drawn at (27, 527) and the version on a line ending at y
        // -65. The logo stays off because options() never sets showLogo.
        assertTrue(first.indexOf(at(27, 527, "Marie")) >= 0 && first.indexOf(" -65 Tm\n(v1)Tj") >= 0);
        assertFalse(first.indexOf("(LOGO)Tj") >= 0);
        String second = laid(reader, 2);
        // No rotation matrix on the second page, although the layout rotates page 2, so the
        // rotation follows the template page that is drawn.
        assertTrue(second.indexOf("(template 1)Tj") >= 0 && second.indexOf("0 1 -1 0") < 0);
        assertTrue(second.indexOf(at(72, 500, "Diocese")) >= 0);
        // With the header flag false there is no name or version, and page 1's cell is not drawn.
        assertFalse(second.indexOf("(Tremblay)Tj") >= 0 || second.indexOf("(Marie)Tj") >= 0 || second.indexOf("(v1)Tj") >= 0);
    }

    @Test
    public void renderFieldsOfFileDrawsOnlyStandaloneCells() throws Exception {
        ClergyResidenceForm form = new ClergyResidenceForm();
        form.lastName.setText("Tremblay");
        form.telephone.setText("613-555-0101");
        form.authPerson.setText("Smith");
        form.firstName.setText("Marie-Ann");
        form.firstName.printable = false;
        String template = template(2);
        TestPdf pdf = new TestPdf();

        // Only the standalone cells of printable fields are drawn, all on one new page over
        // template page 1, although the telephone cell names page 2.
        assertEquals(0, form.renderFieldsOfFile(null, pdf.document, pdf.writer, pdf.content, pdf.font, options(), template,
                layout("<cell n='fld_lastname' p='1' x='72' y='700'/><cell n='fld_telephone' p='2' x='72' y='300' standalone='true'/>"
                + "<cell n='fld_firstname' p='1' x='72' y='280' standalone='true'/><cell n='fld_auth_person' p='1' x='72' y='260' standalone='true'/>"), 7, 0));
        // none qualifies: no page
        assertEquals(0, form.renderFieldsOfFile(null, pdf.document, pdf.writer, pdf.content, pdf.font, options(), template,
                layout("<cell n='fld_lastname' p='1' x='72' y='700'/>"), 7, 0));
        PdfReader reader = pdf.close();

        // Only the first call's page exists.
        assertEquals(1, reader.getNumberOfPages());
        String page = laid(reader, 1);
        assertTrue(page.indexOf("(template 1)Tj") >= 0 && page.indexOf(at(72, 300, "613-555-0101")) >= 0 && page.indexOf(at(72, 260, "Smith")) >= 0);
        assertFalse(page.indexOf("(Tremblay)Tj") >= 0 || page.indexOf("(Marie-Ann)Tj") >= 0);
    }

    @Test
    public void renderWithRendersTheChildReportThenFinishesIt() throws Exception {
        ReturnData data = new ReturnData();
        data.share1CorpName.setText("Maple Tech");
        data.share1NetGain.setAmount(14500);
        ClergyResidenceForm form = new ClergyResidenceForm();
        TestPdf pdf = new TestPdf();

        // With no child set, renderWith writes nothing at all to the content buffer.
        form.renderWith(pdf.document, pdf.writer, pdf.content, pdf.font, pdf.boldFont, options());
        assertEquals(0, pdf.content.getInternalBuffer().size());

        // built without a document: renderWith hands its own in
        form.setChild(new QualifiedSharesReport(null, null, null, data, null, null, null));
        // The child draws a continued Part 1 header and the share line taken from the data.
        form.renderWith(pdf.document, pdf.writer, pdf.content, pdf.font, pdf.boldFont, options());

        // a report with a page open and nothing to write: finish ends the page
        QualifiedSharesReport open = new QualifiedSharesReport(pdf.document, pdf.writer, pdf.content, new ReturnData(), pdf.font, pdf.boldFont, options());
        // Opens a page before the report is attached, so that renderWith finds it already open.
        open.newPage(false);
        form.setChild(open);
        form.renderWith(pdf.document, pdf.writer, pdf.content, pdf.font, pdf.boldFont, options());
        assertEquals(0, open.cursorY);

        String page = TestPdf.page(pdf.close(), 1);
        // Parentheses inside a PDF string are escaped with a backslash, hence \\( in the Java
        // literal.
        assertTrue(page.indexOf("(Part 1 Qualified small business corporation shares -  \\(continued\\))Tj") >= 0);
        // 14500 is shown with a thousands separator and two decimals.
        assertTrue(page.indexOf("(Maple Tech)Tj") >= 0 && page.indexOf("(14,500.00)Tj") >= 0);
    }

    @Test
    public void condensedAmountsWithoutALineCodeOf1000OrMoreGetThePlainFont() throws Exception {
        SupplementPage form = new SupplementPage();
        form.field2.setAmount(1);
        // A code of "1000" keeps the bold font in condensed mode, while "999" just below it, no
        // code at all and "L12" each get plain Helvetica.
        form.field2.code = "1000";
        form.field5.setAmount(2);
        form.field5.code = "999";
        form.spF26000Field.setAmount(3);
        form.field1.setAmount(4);
        form.field1.code = "L12";
        // A checkbox set with "1" prints "X" and stays bold in condensed mode.
        form.overwrite5902Field.setValue("1", null);
        LayoutContext layout = new LayoutContext();
        layout.load(layout("<cell n='fld_2' p='1' x='72' y='700'/><cell n='fld_5' p='1' x='72' y='680'/>"
                + "<cell n='fld_SpF26000' p='1' x='72' y='660'/><cell n='fld_1' p='1' x='72' y='640'/>"
                + "<cell n='fld_overwrite_5902' p='1' x='72' y='620'/>"));
        PdfReader template = new PdfReader(template(1));
        PrintOptions options = options();
        options.condensed = true;
        TestPdf pdf = new TestPdf();

        // The same page is drawn twice, condensed and then plain, which makes reader pages 1 and
        // 2.
        form.renderPage(null, pdf.document, pdf.writer, pdf.content, pdf.font, pdf.boldFont, template, layout, 7, 1, options, false);
        options.condensed = false;
        form.renderPage(null, pdf.document, pdf.writer, pdf.content, pdf.font, pdf.boldFont, template, layout, 7, 1, options, false);
        PdfReader reader = pdf.close();

        String condensed = fonts(reader, 1);
        assertTrue(condensed.indexOf("/Helvetica-Bold 10 Tf\n" + at(72, 700, "1.00")) >= 0);
        assertTrue(condensed.indexOf("/Helvetica 10 Tf\n" + at(72, 680, "2.00")) >= 0);
        assertTrue(condensed.indexOf("/Helvetica 10 Tf\n" + at(72, 660, "3.00")) >= 0);
        assertTrue(condensed.indexOf("/Helvetica 10 Tf\n" + at(72, 640, "4.00")) >= 0);
        assertTrue(condensed.indexOf("/Helvetica-Bold 10 Tf\n" + at(72, 620, "X")) >= 0);
        String plain = fonts(reader, 2);
        // The plain-mode page uses no plain Helvetica at all, although the "2.00" amount is still
        // drawn at its cell.
        assertTrue(plain.indexOf("/Helvetica 10 Tf") < 0 && plain.indexOf(at(72, 680, "2.00")) >= 0);
    }

    @Test
    public void computedCellsDrawTheLineTheProxyGives() throws Exception {
        ClergyResidenceForm form = new ClergyResidenceForm();
        form.income.setAmount(1);
        form.line4.setAmount(2);
        form.line5.setAmount(3);
        form.actualRent.setAmount(4);
        form.lastName.setText("Tremblay");
        // Types 3000 and 3999 are computed and go to the proxy; 2999 and 4000 fall just outside
        // that range, so their own amounts print.
        String cells = "<cell n='fld_income' p='1' x='72' y='700' type='3000'/><cell n='fld_line4' p='1' x='72' y='680' type='3999'/>"
                + "<cell n='fld_line5' p='1' x='72' y='660' type='2999'/><cell n='fld_actualrent' p='1' x='72' y='640' type='4000'/>"
                + "<cell n='fld_lastname' p='1' x='72' y='620'/>";
        Proxy proxy = new Proxy();
        TestPdf pdf = new TestPdf();
        PdfReader template = new PdfReader(template(1));
        LayoutContext layout = new LayoutContext();
        layout.load(layout(cells));
        form.renderPage(proxy, pdf.document, pdf.writer, pdf.content, pdf.font, pdf.boldFont, template, layout, 7, 1, options(), false);
        // the proxy gives nothing, or there is no proxy: the computed cells stay empty (the layout is
        // loaded again, as drawing a computed cell lowers its type)
        proxy.result = null;
        layout.load(layout(cells));
        form.renderPage(proxy, pdf.document, pdf.writer, pdf.content, pdf.font, pdf.boldFont, template, layout, 7, 1, options(), false);
        layout.load(layout(cells));
        form.renderPage(null, pdf.document, pdf.writer, pdf.content, pdf.font, pdf.boldFont, template, layout, 7, 1, options(), false);
        PdfReader reader = pdf.close();

        // Both proxy runs record the same calls, and the run without a proxy adds nothing.
        assertEquals(" page 7 1 compute 7 fld_income 0 compute 7 fld_line4 999 page 7 1 compute 7 fld_income 0 compute 7 fld_line4 999", proxy.calls);
        String page = fonts(reader, 1);
        // The computed line is drawn in plain Helvetica at the cell of type 3000, and again at the
        // 3999 cell.
        assertTrue(page.indexOf("/Helvetica 10 Tf\n" + at(72, 700, "4,321.50")) >= 0 && page.indexOf(at(72, 680, "4,321.50")) >= 0);
        assertTrue(page.indexOf(at(72, 660, "3.00")) >= 0 && page.indexOf(at(72, 640, "4.00")) >= 0);
        for (int i = 2; i <= 3; i++) {
            page = TestPdf.page(reader, i);
            // Neither computed cell shows on pages 2 and 3, while the ordinary last-name cell
            // still prints on each.
            assertFalse(page.indexOf(" 700 Tm") >= 0 || page.indexOf(" 680 Tm") >= 0);
            assertTrue(page.indexOf(at(72, 620, "Tremblay")) >= 0);
        }
    }

    @Test
    public void amountsAreFormattedAndAlignedByTheirCell() throws Exception {
        ClergyResidenceForm form = new ClergyResidenceForm();
        form.income.setAmount(52000.5);
        form.line4.setAmount(1234.56);
        form.line5.setAmount(-1234.56);
        form.line8.setAmount(99.5);
        form.line9.setAmount(7);
        form.iMethodAorB.setValue("1", null);
        LayoutContext layout = new LayoutContext();
        layout.load(layout("<cell n='fld_income' p='1' x='400' y='700'/><cell n='fld_line4' p='1' x='400' y='680' flags='6'/>"
                + "<cell n='fld_line5' p='1' x='400' y='660' align='6'/><cell n='fld_line8' p='1' x='400' y='640' flags='100'/>"
                + "<cell n='fld_line9' p='1' x='400' y='620' flags='99'/><cell n='fld_line10' p='1' x='400' y='600'/>"
                + "<cell n='fld_line11' p='1' x='400' y='580' align='1' format='printzero'/>"
                + "<cell n='fld_iMethodAorB' p='1' x='400' y='560'/><cell n='fld_actualrent' p='1' x='400' y='540' format='printzero'/>"));
        // A disabled cell prints nothing, even with printzero.
        layout.findCell("fld_actualrent").enabled = false;
        TestPdf pdf = new TestPdf();

        form.renderPage(null, pdf.document, pdf.writer, pdf.content, pdf.font, pdf.boldFont, new PdfReader(template(1)), layout, 7, 1, options(), false);
        String page = TestPdf.page(pdf.close(), 1);

        assertTrue(page.indexOf(at(400, 700, "52,000.50")) >= 0);
        // flags 6 gives the whole number 1,235 from 1234.56, drawn from x onward.
        assertTrue(page.indexOf(at(400, 680, "1,235")) >= 0);
        // align 6 gives the negative amount as -1,235, drawn so that it ends at x 400.
        assertTrue(page.indexOf(right(pdf.font, 400, 660, "-1,235")) >= 0);
        assertTrue(page.indexOf(right(pdf.font, 400, 640, "99.50")) >= 0);
        assertTrue(page.indexOf(at(400, 620, "7.00")) >= 0);
        // A zero amount prints only with printzero: fld_line10 prints nothing, and fld_line11
        // prints 0.00 ending at x 400.
        assertTrue(page.indexOf(" 600 Tm") < 0 && page.indexOf(right(pdf.font, 400, 580, "0.00")) >= 0);
        // Choice index 1 prints as "2", one more than the index.
        assertTrue(page.indexOf(at(400, 560, "2")) >= 0 && page.indexOf(" 540 Tm") < 0);
    }

    @Test
    public void aLayoutThatDoesNotLoadPrintsNothing() throws Exception {
        ClergyResidenceForm form = new ClergyResidenceForm();
        form.lastName.setText("Tremblay");
        String template = template(1);
        // Three ways to fail: a file that does not exist, a form root instead of layout, and a
        // page attribute that is not a number.
        String[] layouts = { new File(this.folder.getRoot(), "missing.xml").getPath(), write("<form/>"),
                layout("<cell n='fld_lastname' p='one' x='72' y='700' standalone='true'/>") };
        TestPdf pdf = new TestPdf();

        for (int i = 0; i < layouts.length; i++) {
            // Both calls give -1 for each bad layout.
            assertEquals(-1, form.renderAllPages(null, pdf.document, pdf.writer, pdf.content, pdf.font, options(), template, layouts[i], 7, 0));
            assertEquals(-1, form.renderFieldsOfFile(null, pdf.document, pdf.writer, pdf.content, pdf.font, options(), template, layouts[i], 7, 0));
        }
        // Nothing was drawn and the writer is still on its first page, so a failed load leaves the
        // PDF untouched.
        assertEquals(0, pdf.content.getInternalBuffer().size());
        assertEquals(1, pdf.writer.getPageNumber());
    }

    /**
     * showName is on, and the logo, name and version properties hold the texts that the header
     * draws.
     */
    private static PrintOptions options() {
        PrintOptions options = new PrintOptions();
        options.showName = true;
        options.setProperty("logo", "LOGO");
        options.setProperty("name", "Marie");
        options.setProperty("version", "v1");
        return options;
    }

    /**
     * A layout file of these elements.
     */
    private String layout(String elements) throws Exception {
        // The layout root is required; a file with another root does not load.
        return write("<layout>" + elements + "</layout>");
    }

    private String write(String xml) throws Exception {
        // newFile gives a new unique file on each call, so a test can write several layouts.
        File file = this.folder.newFile();
        FileOutputStream out = new FileOutputStream(file);
        out.write(xml.getBytes("UTF-8"));
        out.close();
        return file.getPath();
    }

    private String template(int pages) throws Exception {
        // Each call makes a new subfolder, so the fixed name template.pdf never clashes with an
        // earlier template.
        return TestPdf.template(this.folder.newFolder(), "template.pdf", pages).getPath();
    }

    /**
     * A string drawn left-aligned at x, y.
     */
    private static String at(float x, float y, String text) {
        // Builds the text-matrix and show operators the way the writer emits them; formatDouble
        // keeps number formatting identical, so 72 becomes "72".
        return "1 0 0 1 " + ByteBuffer.formatDouble(x) + " " + ByteBuffer.formatDouble(y) + " Tm\n(" + text + ")Tj";
    }

    /**
     * A string drawn right-aligned at x, y in 10 pt.
     */
    private static String right(BaseFont font, float x, float y, String text) {
        // Moves x left by the text's width at 10 pt, so a 30-point-wide text ending at 400 starts
        // at 370.
        return at(x - font.getWidthPoint(text, 10), y, text);
    }

    /**
     * The page content followed by the content of the template pages laid on it.
     */
    private static String laid(PdfReader reader, int n) throws Exception {
        StringBuffer text = new StringBuffer(TestPdf.page(reader, n));
        // The template pages are laid on each page as XObjects listed in the page resources; their
        // streams hold the template's text.
        PdfDictionary xobjects = reader.getPageN(n).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);

        for (Iterator keys = xobjects.getKeys().iterator(); keys.hasNext();) {
            // ISO-8859-1 maps each byte to one character, so operators and strings come through
            // unchanged.
            text.append(new String(PdfReader.getStreamBytes((PRStream) PdfReader.getPdfObject(xobjects.get((PdfName) keys.next()))), "ISO-8859-1"));
        }

        return text.toString();
    }

    /**
     * The page content with the font names of its resources, such as "/Helvetica-Bold 10 Tf".
     */
    private static String fonts(PdfReader reader, int n) throws Exception {
        String text = TestPdf.page(reader, n);
        PdfDictionary fonts = reader.getPageN(n).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.FONT);

        for (Iterator keys = fonts.getKeys().iterator(); keys.hasNext();) {
            PdfName key = (PdfName) keys.next();
            PdfDictionary font = (PdfDictionary) PdfReader.getPdfObject(fonts.get(key));
            // Swaps each resource key for its base font, so "/F1 10 Tf" becomes "/Helvetica-Bold
            // 10 Tf" when F1 is bold.
            text = text.replaceAll(key.toString() + " ", font.get(PdfName.BASEFONT).toString() + " ");
        }

        return text;
    }
}
