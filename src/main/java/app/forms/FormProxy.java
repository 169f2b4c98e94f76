package app.forms;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

/**
 * Handed in by the program that prints: computes the lines of computed cells and prepares each
 * page. The library holds no implementation.
 */
public interface FormProxy {

    FormLine computeField(int sourceType, FormPage page, FormLine line, CellStyle style);

    void preparePage(Document document, PdfWriter writer, PdfContentByte content, PdfReader reader, LayoutContext layout, int sourceType, FormPage page, int pageNumber);
}
