/*
 * Produces PDF output for the shares held in a ReturnData. writeReport initialises the shared
 * TableWriter with the report's fonts, writes a continuation table of up to twelve share rows,
 * then writes pages of numbered share lines over a template. writeShares gathers the twelve fixed
 * share slots through addShareRow into shareRows and draws the qualifying ones on one new page,
 * passing cursorY from the header to each row. writeLinePages draws formData.shareLines onto
 * copies of a template file's first page, 32 rows per page. Each writer catches and prints
 * exceptions from its own try block, so a failure inside the table block does not stop the line
 * pages.
 */
package app.forms;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.util.ArrayList;

public class QualifiedSharesReport extends BaseReport {

	final ReturnData formData;

	/**
	 * Holds one FormHeader per qualifying slot, in call order; writeShares reads them back by
	 * index.
	 */
	ArrayList shareRows = new ArrayList();

	/**
	 * This field is static, so the align set in the constructor applies across instances.
	 * writeLinePages declares a local of the same name, which shadows it.
	 */
	static CellStyle defaultStyle = new CellStyle();

	/**
	 * Constructs the PDF report writer for the qualified shares list.
	 */
	public QualifiedSharesReport(Document document,
								PdfWriter writer,
								PdfContentByte content,
								ReturnData formData,
								BaseFont font,
								BaseFont boldFont,
								PrintOptions printOptions) {
		super(document, writer, content, font, boldFont, printOptions);
		this.formData = formData;

		defaultStyle.align = 24;
	}

    public void writeReport() {
        // init comes first because writeShares builds a TableWriter straight after. Calling the
        // two writers in this order puts the table page ahead of the line pages in the document.
        TableWriter.init(content, font, boldFont, symbolFont);

        writeShares();
		writeLinePages();
    }

    private void writeShares() {
		addShareRow(formData.share1NumShares, formData.share1CorpName, formData.share1AcqYear, formData.share1Disposition, formData.share1CostBase, formData.share1Adjustments, formData.share1NetGain);
		addShareRow(formData.share2NumShares, formData.share2CorpName, formData.share2AcqYear, formData.share2Disposition, formData.share2CostBase, formData.share2Adjustments, formData.share2NetGain);
		addShareRow(formData.share3NumShares, formData.share3CorpName, formData.share3AcqYear, formData.share3Disposition, formData.share3CostBase, formData.share3Adjustments, formData.share3NetGain);
		addShareRow(formData.share4NumShares, formData.share4CorpName, formData.share4AcqYear, formData.share4Disposition, formData.share4CostBase, formData.share4Adjustments, formData.share4NetGain);
		addShareRow(formData.share5NumShares, formData.share5CorpName, formData.share5AcqYear, formData.share5Disposition, formData.share5CostBase, formData.share5Adjustments, formData.share5NetGain);
		addShareRow(formData.share6NumShares, formData.share6CorpName, formData.share6AcqYear, formData.share6Disposition, formData.share6CostBase, formData.share6Adjustments, formData.share6NetGain);
		addShareRow(formData.share7NumShares, formData.share7CorpName, formData.share7AcqYear, formData.share7Disposition, formData.share7CostBase, formData.share7Adjustments, formData.share7NetGain);
		addShareRow(formData.share8NumShares, formData.share8CorpName, formData.share8AcqYear, formData.share8Disposition, formData.share8CostBase, formData.share8Adjustments, formData.share8NetGain);
		addShareRow(formData.share9NumShares, formData.share9CorpName, formData.share9AcqYear, formData.share9Disposition, formData.share9CostBase, formData.share9Adjustments, formData.share9NetGain);
		addShareRow(formData.share10NumShares, formData.share10CorpName, formData.share10AcqYear, formData.share10Disposition, formData.share10CostBase, formData.share10Adjustments, formData.share10NetGain);
		addShareRow(formData.share11NumShares, formData.share11CorpName, formData.share11AcqYear, formData.share11Disposition, formData.share11CostBase, formData.share11Adjustments, formData.share11NetGain);
		addShareRow(formData.share12NumShares, formData.share12CorpName, formData.share12AcqYear, formData.share12Disposition, formData.share12CostBase, formData.share12Adjustments, formData.share12NetGain);

		// Zero rows means no slot had a corporation name or a positive share count; in that case
		// no page is started at all.
		int rowCount = shareRows.size();
		if (rowCount <= 0) return;

		try {
			int pageNo = 1;

        	// All rows go on this single page: pageNo stays 1 and the row loop below never starts
        	// another page.
        	newPage(false);

			writeTitle(pageNo, 30, 10, "Part 1 Qualified small business corporation shares -  (continued)");

            nextLine();

			// Eight x values against seven labels per header row. The table starts at the current
			// cursorY, below the title line.
			int xvals[] = { 30, 85, 200, 250, 320, 390, 460, 530 };

			String labels[][] = {{ "  1", "  2", "  3", "  4", "  5", "  6", "  7"},
								 {"Number of ", "Name of", "Acquisition", "Disposition", "Costbase", "Adjustments", "Net Gain"},
								 {"Shares", "Corporation", "Year", "Amount", "Amount", "Amount", "(Loss)"}};
			Object yvals[] = { labels[0], labels[1], labels[2] };

			// There are three header rows, one per labels array. The cursorY returned by
			// writeHeader and by each endRow is passed into the next startRow.
			TableWriter tw = new TableWriter(xvals, yvals, cursorY, 12);
			cursorY = tw.writeHeader();

			nextLine();

			// Rows are written in shareRows order, which is slot order 1 to 12 with non-qualifying
			// slots dropped. Each FormHeader writes its own cells between startRow and endRow.
			for (int i=0; i<rowCount; i++) {
				tw.startRow(cursorY);
				FormHeader fh = (FormHeader)shareRows.get(i);
				fh.writeTo(tw);
				cursorY = tw.endRow(0);

				nextLine();
			}

			nextLine();

			endPage();

    	} catch (Exception ex) {
    		ex.printStackTrace();
    	}
	}

	private void writeLinePages() {
		final int TOP = 670;
		final int ROWHEIGHT = 20;
		final int ROWS = 32; // rows per page
		// This read sits outside the try below, so an exception thrown here leaves writeReport
		// instead of being printed.
		int lineCount = formData.shareLineTotal.intValue();
		
		if (lineCount <= 0) return;
		// Nothing is written when the count is zero or negative or when no output directory is
		// set. The template is read from outputDir.
		if (outputDir.length() == 0) return;

		String templateName = outputDir + File.separator + "s3-app.pdf";

		// Create a reader for the image at the base page
		try {
			// Any exception in this block, such as a missing template or a short shareLines array,
			// ends the remaining pages; it is printed as in writeShares.
			PdfReader reader = new PdfReader(templateName);
			Rectangle templateSize = reader.getPageSize(1);

			// Setting the size before document.newPage makes each following page take the size of
			// the template's first page.
			document.setPageSize(templateSize);

			LayoutContext layoutContext = new LayoutContext();
				
            // Ceiling division: 70 lines give (70 + 31) / 32 = 3 pages, and exactly 64 lines give
            // 95 / 32 = 2.
            int pageTotal = (lineCount + ROWS - 1) / ROWS;
			for (int i=0; i<pageTotal; i++) {
				document.newPage();
				PdfImportedPage page= writer.getImportedPage(reader, 1);
				// The template page is laid at identity scale with zero offset on every output
				// page, and the cells below are drawn over it.
				content.addTemplate(page, 1f, 0, 0, 1f, 0, 0);
				
				int pageLines = ROWS;
				// Only the last page can be short. For 70 lines it gets 70 - 2 * 32 = 6 rows,
				// while earlier pages get all 32.
				if (i == pageTotal - 1) pageLines = lineCount - i*ROWS;
				int rowno = 1;
				for (int j=0; j<pageLines; j++,rowno++) {
					
					// rowno restarts at 1 on each page, while lineNo is the 1-based line number across
					// pages. shareLines must hold at least lineCount entries. Row 5 of page 2 is
					// lineNo = 37, read from shareLines[36].
					int lineNo = rowno+i*ROWS;
					AmountField linenoField = new AmountField(lineNo);
					
					// A fresh style is built for each row and shadows the static defaultStyle. The
					// x and align changes below therefore stay within this row.
					CellStyle defaultStyle = new CellStyle();
					defaultStyle.enabled = true;
					defaultStyle.mode = 1;
					defaultStyle.x = 40f;
					// Rows step down 20 units from 670, so row 32 (j = 31) lands at 670 - 620 =
					// 50.
					defaultStyle.y = TOP - ROWHEIGHT * j;
					defaultStyle.align = 6;

					
					// Columns run left to right at x = 40, 96, 120, 260, 350, 412, 480 and 550.
					// corpName and acqYear use align 0, the line number uses 6, and every other
					// column uses 24.
					CellRenderer.draw(rowno, linenoField, defaultStyle, layoutContext, content, font, symbolFont);
	
					defaultStyle.x = 96f;
					defaultStyle.align = 24;
					CellRenderer.draw(rowno, formData.shareLines[lineNo-1].numShares, defaultStyle, layoutContext, content, font, symbolFont);

					defaultStyle.x = 120f;
					defaultStyle.align = 0;
					CellRenderer.draw(rowno, formData.shareLines[lineNo-1].corpName, defaultStyle, layoutContext, content, font, symbolFont);

					defaultStyle.x = 260f;
					defaultStyle.align = 0;
					CellRenderer.draw(rowno, formData.shareLines[lineNo-1].acqYear, defaultStyle, layoutContext, content, font, symbolFont);

					defaultStyle.x = 350f;
					defaultStyle.align = 24;
					CellRenderer.draw(rowno, formData.shareLines[lineNo-1].disposition, defaultStyle, layoutContext, content, font, symbolFont);

					defaultStyle.x = 412f;
					defaultStyle.align = 24;
					CellRenderer.draw(rowno, formData.shareLines[lineNo-1].costBase, defaultStyle, layoutContext, content, font, symbolFont);

					defaultStyle.x = 480f;
					defaultStyle.align = 24;
					CellRenderer.draw(rowno, formData.shareLines[lineNo-1].adjustments, defaultStyle, layoutContext, content, font, symbolFont);

					defaultStyle.x = 550f;
					defaultStyle.align = 24;
					CellRenderer.draw(rowno, formData.shareLines[lineNo-1].netGain, defaultStyle, layoutContext, content, font, symbolFont);
				} // for j
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Adds a share record to be printed on the share list
	 */
	public void addShareRow(AmountField numShares,
							TextCell corpName,
							TextCell acqYr,
							AmountField disposition,
							AmountField costBase,
							AmountField adjustments,
							AmountField netGain) {
		// A slot qualifies when its corporation text is not empty or its share count is above
		// zero. A slot with no name and 0 shares is dropped even if its other amounts are
		// non-zero. Because "".equals(null) is false, a null text also counts as non-empty.
		if (!"".equals(corpName.getText()) || numShares.getAmount() > 0.0) {
			// The seven values are passed in table column order: share count, corporation,
			// acquisition year, then the four amounts.
			FormHeader f = new FormHeader(numShares.getAmount(),
					corpName.getText(),
					acqYr.getText(),
					disposition.getAmount(),
					costBase.getAmount(),
					adjustments.getAmount(),
					netGain.getAmount());

			shareRows.add(f);
		}
	}

}
