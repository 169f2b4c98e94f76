/*
 * Turns a field's value into text and shows it at the x and y of its CellStyle. Amounts, text
 * cells, check boxes and choices each format differently. Both draw overloads pass the field to
 * drawText, and only the second supplies a symbol font. The marker and dotted-leader helpers draw
 * shapes straight onto the same content byte.
 */
package app.forms;

import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;

import java.text.DecimalFormat;

/**
 * Draws one field at its cell style.
 */
public class CellRenderer {
    public static boolean active = false;

    /**
     * Page, layout and options are not used. No symbol font is passed, so a checked box prints as
     * "X".
     */
    public static void draw(int page, FormLine line, CellStyle style, LayoutContext layout, PdfContentByte cb, BaseFont font, PrintOptions options) {
        drawText(line, style, cb, font, null);
    }

    /**
     * A checked box is drawn as the check mark of symbolFont.
     */
    public static void draw(int page, FormLine line, CellStyle style, LayoutContext layout, PdfContentByte cb, BaseFont font, BaseFont symbolFont) {
        drawText(line, style, cb, font, symbolFont);
    }

    private static void drawText(FormLine line, CellStyle style, PdfContentByte cb, BaseFont font, BaseFont symbolFont) {
        // A disabled style draws nothing, whatever the value.
        if (!style.enabled) {
            return;
        }

        String text = null;

        if (line instanceof AmountField) {
            double amount = ((AmountField) line).getAmount();

            // A zero amount prints only when the format is "printzero". For example, 52000 with
            // flags 6 gives "52,000", and with other styles it gives "52,000.00". DecimalFormat
            // uses the default locale's separators.
            if (amount != 0 || "printzero".equals(style.format)) {
                // flags or align 6 print whole numbers
                String pattern = (style.flags == 6 || style.align == 6) ? "#,##0" : "#,##0.00";
                text = new DecimalFormat(pattern).format(amount);
            }
        } else if (line instanceof TextCell) {
            text = ((TextCell) line).getText();
        } else if (line instanceof CheckBoxField) {
            if (((CheckBoxField) line).isChecked()) {
                if (symbolFont != null) {
                    // The font switch lasts only for this call.
                    font = symbolFont;
                    text = "4";
                } else {
                    text = "X";
                }
            }
        } else if (line instanceof ChoiceField) {
            if (((ChoiceField) line).getSelectedIndex() >= 0) {
                // The index is shown counting from 1, so index 0 prints "1" and -1 prints nothing.
                text = String.valueOf(((ChoiceField) line).getSelectedIndex() + 1);
            }
        }

        // A null or empty text cell, an unchecked box, a zero amount and any other line type all
        // reach here with nothing to draw.
        if (text == null || text.length() == 0) {
            return;
        }

        int alignment = PdfContentByte.ALIGN_LEFT;

        // When right-aligned, style.x is the right edge of the text and not its start.
        if (style.align != 0 || style.flags >= 100) {
            alignment = PdfContentByte.ALIGN_RIGHT;
        }

        cb.beginText();
        cb.setFontAndSize(font, style.fontSize);
        // Coordinates are used as stored. Page offsets and rotations from the layout are not
        // applied here.
        cb.showTextAligned(alignment, text, style.x, style.y, 0);
        cb.endText();
    }

    /**
     * A small filled square.
     */
    public static void drawMarker(PdfContentByte cb, float x, float y) {
        // The 4 by 4 square has its lower-left corner at x and y.
        cb.rectangle(x, y, 4, 4);
        cb.fill();
    }

    /**
     * A dotted leader.
     */
    public static void drawLine(PdfContentByte cb, float x1, float y1, float x2, float y2) {
        // Saving and restoring the state keeps the dash pattern from carrying over to later
        // strokes.
        cb.saveState();
        cb.setLineDash(1, 2, 0);
        cb.moveTo(x1, y1);
        cb.lineTo(x2, y2);
        cb.stroke();
        cb.restoreState();
    }
}
