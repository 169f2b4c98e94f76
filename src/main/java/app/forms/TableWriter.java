/*
 * Draws text into a shared PdfContentByte. init stores the content and fonts in static fields that
 * every instance uses, so it must run before any write. An instance keeps the column edges, the
 * header label rows, a row height and a cursorY baseline. writeHeader draws bold labels row by
 * row, moving cursorY down; startRow sets the baseline for a data row. The set methods draw text
 * left-aligned just after a column's left edge, or numbers right-aligned just before its right
 * edge.
 */
package app.forms;

import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;

import java.text.DecimalFormat;

/**
 * Writes a table of header rows and data rows. xvals holds the column edges, one more than the
 * columns; each header row is a String[] of labels.
 */
public class TableWriter {
    static final String AMOUNT_FORMAT = "#,##0.00";
    static final float FONT_SIZE = 8;
    static final float PAD = 2;

    static PdfContentByte content;
    static BaseFont font;
    static BaseFont boldFont;
    static BaseFont symbolFont;

    final int[] xvals;
    final Object[] yvals;
    final int rowHeight;
    int cursorY;

    public static void init(PdfContentByte content, BaseFont font, BaseFont boldFont, BaseFont symbolFont) {
        TableWriter.content = content;
        TableWriter.font = font;
        TableWriter.boldFont = boldFont;
        TableWriter.symbolFont = symbolFont;
    }

    public TableWriter(int[] xvals, Object[] yvals, int cursorY, int rowHeight) {
        this.xvals = xvals;
        this.yvals = yvals;
        this.cursorY = cursorY;
        this.rowHeight = rowHeight;
    }

    /**
     * Writes the header rows from cursorY down; returns the line below them.
     */
    public int writeHeader() {
        for (int row = 0; row < this.yvals.length; row++) {
            String[] labels = (String[]) this.yvals[row];

            for (int col = 0; col < labels.length; col++) {
                write(boldFont, PdfContentByte.ALIGN_LEFT, labels[col], this.xvals[col] + PAD);
            }

            this.cursorY -= this.rowHeight;
        }

        return this.cursorY;
    }

    public void startRow(int cursorY) {
        this.cursorY = cursorY;
    }

    /**
     * Rounds to a whole number with grouping: under DecimalFormat's default half-even rounding,
     * 1234.5 prints as 1,234. col + 1 must be a valid index into xvals.
     */
    public void setNumber(int col, double value) {
        write(font, PdfContentByte.ALIGN_RIGHT, new DecimalFormat("#,##0").format(value), this.xvals[col + 1] - PAD);
    }

    public void setText(int col, String text) {
        write(font, PdfContentByte.ALIGN_LEFT, text, this.xvals[col] + PAD);
    }

    public void setAmount(int col, double amount, String pattern) {
        write(font, PdfContentByte.ALIGN_RIGHT, new DecimalFormat(pattern).format(amount), this.xvals[col + 1] - PAD);
    }

    /**
     * Returns the baseline of the next row.
     */
    public int endRow(int gap) {
        // Does not move cursorY; the caller passes the result to startRow. With cursorY 700,
        // rowHeight 10 and gap 2 it returns 688.
        return this.cursorY - this.rowHeight - gap;
    }

    /**
     * Each call opens and closes its own text block, so callers need no surrounding beginText.
     */
    private void write(BaseFont theFont, int alignment, String text, float x) {
        content.beginText();
        content.setFontAndSize(theFont, FONT_SIZE);
        content.showTextAligned(alignment, text, x, this.cursorY, 0);
        content.endText();
    }
}
