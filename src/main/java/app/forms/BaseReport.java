package app.forms;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;

/**
 * A report written line by line; cursorY is the baseline of the current line, 0 when no page is
 * open.
 */
public abstract class BaseReport {
    static final int LINE_HEIGHT = 12;
    static final int TOP_MARGIN = 40;

    Document document;
    PdfWriter writer;
    PdfContentByte content;
    BaseFont font;
    BaseFont boldFont;
    BaseFont symbolFont;
    PrintOptions printOptions;
    int cursorY = 0;

    /**
     * Folder of the report's templates.
     */
    public String outputDir = "";

    public BaseReport(Document document, PdfWriter writer, PdfContentByte content, BaseFont font, BaseFont boldFont, PrintOptions printOptions) {
        use(document, writer, content, font, boldFont, printOptions);

        try {
            this.symbolFont = BaseFont.createFont(BaseFont.ZAPFDINGBATS, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED);
        } catch (Exception e) {
            // without it check marks print as X
            this.symbolFont = null;
        }
    }

    public abstract void writeReport();

    public void renderWith(Document document, PdfWriter writer, PdfContentByte content, BaseFont font, BaseFont boldFont, PrintOptions printOptions) {
        use(document, writer, content, font, boldFont, printOptions);
        writeReport();
    }

    private void use(Document document, PdfWriter writer, PdfContentByte content, BaseFont font, BaseFont boldFont, PrintOptions printOptions) {
        this.document = document;
        this.writer = writer;
        this.content = content;
        this.font = font;
        this.boldFont = boldFont;
        this.printOptions = printOptions;
    }

    /**
     * A letter page, with cursorY at its top line.
     */
    void newPage(boolean landscape) {
        if (landscape) {
            this.document.setPageSize(PageSize.LETTER.rotate());
        } else {
            this.document.setPageSize(PageSize.LETTER);
        }

        this.document.newPage();
        this.cursorY = (int) this.document.getPageSize().height() - TOP_MARGIN;
    }

    /**
     * The title in boldFont on the current line, "Page n" at the right.
     */
    void writeTitle(int pageNo, int x, int fontSize, String title) {
        this.content.beginText();
        this.content.setFontAndSize(this.boldFont, fontSize);
        this.content.showTextAligned(PdfContentByte.ALIGN_LEFT, title, x, this.cursorY, 0);
        this.content.setFontAndSize(this.font, fontSize);
        this.content.showTextAligned(PdfContentByte.ALIGN_RIGHT, "Page " + pageNo, this.document.getPageSize().width() - x, this.cursorY, 0);
        this.content.endText();
    }

    void nextLine() {
        this.cursorY -= LINE_HEIGHT;
    }

    void endPage() {
        this.cursorY = 0;
    }

    /**
     * Ends a page still open.
     */
    public void finish() {
        if (this.cursorY != 0) {
            endPage();
        }
    }
}
