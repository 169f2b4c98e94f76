/*
 * Checks how QualifiedSharesReport lays out share data: kept share slots go on a first page, and
 * ShareLine entries go onto appendix pages drawn over the s3-app.pdf template, 32 lines to a page.
 * Each test builds a ReturnData, either from a binary record read by readFields or by setting
 * fields directly. It then runs writeReport through print and searches the reopened pages for
 * "(text)Tj" operators. The appendix needs lines, an output folder and the template file there;
 * when any of them is missing, only one page is printed.
 */
package app.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.PdfReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class QualifiedSharesReportTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // one share slot or appendix line as the record stores it
    private static void slot(DataOutputStream out, double shares, String name, String year, double amount) throws Exception {
        out.writeDouble(shares);
        out.writeUTF(name);
        out.writeUTF(year);
        out.writeDouble(amount);
        out.writeDouble(0);
        out.writeDouble(0);
        out.writeDouble(amount);
    }

    /**
     * Blank entries are enough here, because these tests only check page counts and printed line
     * numbers, never line content.
     */
    private static void lines(ReturnData data, int count) {
        data.shareLines = new ShareLine[count];
        for (int i = 0; i < count; i++) {
            data.shareLines[i] = new ShareLine();
        }
        data.shareLineTotal = new Integer(count);
    }

    /**
     * outputDir must be set before writeReport, because the report looks for the appendix template
     * in that folder; an empty string means no folder.
     */
    private static PdfReader print(ReturnData data, String dir) throws Exception {
        TestPdf pdf = new TestPdf();
        QualifiedSharesReport report = new QualifiedSharesReport(pdf.document, pdf.writer, pdf.content, data, pdf.font, pdf.boldFont, new PrintOptions());
        report.outputDir = dir;
        report.writeReport();
        return pdf.close();
    }

    @Test
    public void printsKeptSlotsThenAppendixFromARecord() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        slot(out, 100, "Maple Tech Inc.", "2015", 50000);
        // This slot has no shares and no name, so it is dropped even though it has an amount, as
        // the 7,000.00 check shows.
        slot(out, 0, "", "", 7000);
        slot(out, 250, "Prairie Foods Ltd.", "2018", 80000);
        // Slots 4 to 12 are blank, which gives twelve slots in all.
        for (int i = 4; i <= 12; i++) {
            slot(out, 0, "", "", 0);
        }
        // These fourteen doubles follow the twelve slots in the record and are all zero here.
        for (int i = 0; i < 14; i++) {
            out.writeDouble(0);
        }
        // The second int, 40, is the number of appendix lines written just after it.
        out.writeInt(-1);
        out.writeInt(40);
        for (int i = 1; i <= 40; i++) {
            slot(out, i, "Line Corp " + i, "2001", 1000 * i);
        }
        ReturnData data = new ReturnData();
        data.readFields(new RecordInput(new ByteArrayInputStream(bytes.toByteArray())), 0x10000, "k");
        TestPdf.template(folder.getRoot(), "s3-app.pdf", 1);

        PdfReader reader = print(data, folder.getRoot().getPath());

        // One shares page plus 40 appendix lines split 32 and 8 over two template pages gives 3
        // pages.
        assertEquals(3, reader.getNumberOfPages());
        String shares = TestPdf.page(reader, 1);
        assertTrue(shares.indexOf("(Part 1 Qualified small business corporation shares -  \\(continued\\))Tj") >= 0);
        assertTrue(shares.indexOf("(Page 1)Tj") >= 0);
        assertTrue(shares.indexOf("(Number of )Tj") >= 0);
        assertTrue(shares.indexOf("(100)Tj") >= 0);
        assertTrue(shares.indexOf("(Maple Tech Inc.)Tj") >= 0);
        assertTrue(shares.indexOf("(Prairie Foods Ltd.)Tj") >= 0);
        assertTrue(shares.indexOf("(80,000.00)Tj") >= 0);
        assertFalse(shares.indexOf("(7,000.00)Tj") >= 0);
        String first = TestPdf.page(reader, 2);
        // The PDF "Do" operator paints an XObject, which here shows the template page was imported
        // under the text.
        assertTrue(first.indexOf(" Do") >= 0);
        assertTrue(first.indexOf("(1)Tj") >= 0);
        assertTrue(first.indexOf("(Line Corp 32)Tj") >= 0);
        assertFalse(first.indexOf("(33)Tj") >= 0);
        String second = TestPdf.page(reader, 3);
        assertTrue(second.indexOf(" Do") >= 0);
        assertTrue(second.indexOf("(33)Tj") >= 0);
        assertTrue(second.indexOf("(Line Corp 40)Tj") >= 0);
        assertTrue(second.indexOf("(40,000.00)Tj") >= 0);
        assertFalse(second.indexOf("(41)Tj") >= 0);
    }

    @Test
    public void keepsASlotOnlyForANameOrAPositiveCount() throws Exception {
        ReturnData data = new ReturnData();
        // A name alone keeps slot 1 and a count of 7 keeps slot 2; a negative count or a
        // disposition alone does not keep a slot.
        data.share1CorpName.setText("Name Only");
        data.share2NumShares.setAmount(7);
        data.share3NumShares.setAmount(-5);
        data.share3Disposition.setAmount(111);
        data.share4Disposition.setAmount(222);

        String page = TestPdf.page(print(data, ""), 1);

        assertTrue(page.indexOf("(Name Only)Tj") >= 0);
        assertTrue(page.indexOf("(7)Tj") >= 0);
        assertFalse(page.indexOf("(-5)Tj") >= 0);
        assertFalse(page.indexOf("(111.00)Tj") >= 0);
        assertFalse(page.indexOf("(222.00)Tj") >= 0);
    }

    @Test
    public void fullAppendixPageAloneWhenNoSlotIsKept() throws Exception {
        ReturnData data = new ReturnData();
        // A disposition alone keeps no slot, so the shares page is skipped and the 32 lines fill
        // exactly one appendix page.
        data.share1Disposition.setAmount(500);
        lines(data, 32);
        TestPdf.template(folder.getRoot(), "s3-app.pdf", 1);

        PdfReader reader = print(data, folder.getRoot().getPath());

        assertEquals(1, reader.getNumberOfPages());
        String page = TestPdf.page(reader, 1);
        assertFalse(page.indexOf("(Part 1 ") >= 0);
        assertTrue(page.indexOf("(32)Tj") >= 0);
    }

    @Test
    public void noAppendixWithoutLinesFolderOrTemplate() throws Exception {
        File empty = folder.newFolder("empty");
        File full = folder.newFolder("full");
        TestPdf.template(full, "s3-app.pdf", 1);
        ReturnData data = new ReturnData();
        data.share1CorpName.setText("Kept Ltd.");

        // template but no lines
        assertEquals(1, print(data, full.getPath()).getNumberOfPages());
        lines(data, 5);
        // lines but no folder, or a folder without the template
        assertEquals(1, print(data, "").getNumberOfPages());
        // System.err is captured so the missing-template report can be checked. It is restored in
        // finally so that a failed assertion does not leave stderr redirected for later tests.
        PrintStream err = System.err;
        ByteArrayOutputStream trace = new ByteArrayOutputStream();
        System.setErr(new PrintStream(trace));
        try {
            assertEquals(1, print(data, empty.getPath()).getNumberOfPages());
        } finally {
            System.setErr(err);
        }
        // the missing template is reported
        assertTrue(trace.toString().indexOf("s3-app.pdf") >= 0);
    }
}
