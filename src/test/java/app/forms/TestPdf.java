package app.forms;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * An open letter-size output document for a test, and readers of what it wrote.
 */
class TestPdf {
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    final Document document = new Document(PageSize.LETTER);
    final PdfWriter writer;
    final PdfContentByte content;
    final BaseFont font;
    final BaseFont boldFont;

    TestPdf() throws Exception {
        this.writer = PdfWriter.getInstance(this.document, this.out);
        this.document.open();
        this.content = this.writer.getDirectContent();
        this.font = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED);
        this.boldFont = BaseFont.createFont(BaseFont.HELVETICA_BOLD, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED);
    }

    /**
     * Closes the document and opens what it wrote.
     */
    PdfReader close() throws Exception {
        this.document.close();
        return new PdfReader(this.out.toByteArray());
    }

    /**
     * The page's own content stream as text, where strings show as "(text)Tj".
     */
    static String page(PdfReader reader, int page) throws Exception {
        return new String(reader.getPageContent(page), "ISO-8859-1");
    }

    /**
     * A template of letter pages, each marked with its number.
     */
    static File template(File dir, String name, int pages) throws Exception {
        File file = new File(dir, name);
        Document document = new Document(PageSize.LETTER);
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
        BaseFont font = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED);
        document.open();
        PdfContentByte content = writer.getDirectContent();

        for (int i = 1; i <= pages; i++) {
            document.newPage();
            content.beginText();
            content.setFontAndSize(font, 8);
            content.showTextAligned(PdfContentByte.ALIGN_LEFT, "template " + i, 10, 10, 0);
            content.endText();
        }

        document.close();
        return file;
    }
}
