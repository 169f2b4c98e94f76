/*
 * Builds a condensed T1 return PDF from command-line field settings. A blank T1Form is filled from
 * each field=value argument, placed in a TaxReturn, and drawn onto a letter-size document by
 * T1PdfRenderer. The output file is then reopened to report how many pages were written.
 */
package app.example;

import app.forms.FormLine;
import app.forms.PrintOptions;
import app.forms.T1Form;
import app.forms.T1PdfRenderer;
import app.forms.TaxReturn;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import java.io.FileOutputStream;

/**
 * Prints a condensed T1 return from field=value pairs:
 * CondensedReturn <work folder> <output.pdf> [fld_15000=52000 ...]
 */
public class CondensedReturn {

    public static void main(String[] args) throws Exception {
        // Fewer than two arguments exits with status 2 before any file is touched.
        if (args.length < 2) {
            System.err.println("usage: CondensedReturn <work folder> <output.pdf> [field=value ...]");
            System.exit(2);
        }

        T1Form t1 = new T1Form();

        for (int i = 2; i < args.length; i++) {
            // An argument without '=' is taken whole as the field name and clears that field,
            // since its value becomes "".
            int eq = args[i].indexOf('=');
            String name = eq < 0 ? args[i] : args[i].substring(0, eq);
            FormLine line = t1.findField(name);

            if (line == null) {
                System.err.println("The T1 has no field " + name + "; skipped.");
                continue;
            }

            // Only the value is trimmed, not the name, so "fld_15000 =5" looks for "fld_15000 "
            // and is skipped. A value the field cannot parse, such as "abc" for an amount, throws
            // and ends the program.
            line.setValue(eq < 0 ? "" : args[i].substring(eq + 1).trim(), null);
        }

        TaxReturn taxReturn = new TaxReturn();
        taxReturn.putForm(0, 1, t1);

        BaseFont font = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED);
        BaseFont boldFont = BaseFont.createFont(BaseFont.HELVETICA_BOLD, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED);
        Document document = new Document(PageSize.LETTER);
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(args[1]));
        document.open();
        new T1PdfRenderer(taxReturn, 0, args[0], 2021, font, boldFont, font).render(document, writer, writer.getDirectContent(), 0, new PrintOptions());
        document.close();

        // The page count is read back only after document.close() has finished writing the file.
        System.out.println(args[1] + ": " + new PdfReader(args[1]).getNumberOfPages() + " page(s)");
    }
}
