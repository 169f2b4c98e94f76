/*
 * Keeps a list of field lines for a form page, reads their values from a record stream and draws
 * them on pages imported from a PDF template, at positions taken from a LayoutContext. readFields
 * chooses between per-field binary reads and a keyed XML block according to the record type, then
 * calls the readExtra hook. renderPage and renderAllPages run setupPage, drawHeader, fillFields
 * and finishPage for each page in that order, with the header optional in renderPage;
 * renderFieldsOfFile draws only standalone cells, on page 1. setupPage stores the page rotation
 * that drawHeader reads, so the header must follow the setup of the same page. renderWith hands
 * drawing to an optional child report.
 */
package app.forms;

import app.xml.XmlNode;
import app.xml.XmlParser;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Iterator;

public abstract class FormPage extends RecordList {
    /**
     * renderWith delegates to this report and then calls its finish; with no child it draws
     * nothing.
     */
    protected BaseReport child = null;
    int pageCase = 0;

    /**
     * Record types below this value hold one binary value per field, read in list order; types at
     * or above it hold a keyed XML block. The field is public, static and mutable, so a change
     * applies to every page.
     */
    public static int recordLimit = 66032;

    /**
     * Set by setupPage to 0, -90 or 90 for the page just prepared, and read by drawHeader to place
     * the name.
     */
    int rotation = 0;

    public void setChild(BaseReport report) {
        this.child = report;
    }

    public void renderWith(Document document, PdfWriter writer, PdfContentByte content, BaseFont font, BaseFont boldFont, PrintOptions options) {
        if (this.child != null) {
            this.child.renderWith(document, writer, content, font, boldFont, options);
            this.child.finish();
        }
    }

    public void setPageCase(int pageCase) {
        this.pageCase = pageCase;
    }

    public int getPageCase() {
        return this.pageCase;
    }

    //  Reads a length-prefixed block that is decoded with the key and parsed as XML.
    //  Each child element names a field ("n") and its page ("p"), and holds
    //  the value as its text.
 
    protected int readXmlFieldValues(RecordInput source, int type, String key) throws IOException {
        // A length of 0 or less is returned unchanged, without reading anything more. A positive
        // length returns that length on success, 0 when the XML has no root, and -10 when parsing
        // or setting a value throws. Only -10 makes readFields fail.
        int length = source.readInt();
        if (length > 0) {
            byte[] data = readBlock(source, length);
            // The buffer is decoded in place before it is wrapped for the parser, and an exception
            // from the decoder propagates to the caller.
            DataCipher.decode(data, key.getBytes());
            InputStream input = new ByteArrayInputStream(data);
           
            try {
                XmlNode root = XmlParser.parse(input).getRoot();
                if (root == null) {
                    return 0;
                }
                
                for (Enumeration children = root.children(); children.hasMoreElements();) {
                    XmlNode element = (XmlNode) children.nextElement();
                    String name = element.getAttribute("n");

                    // Elements without an n attribute, and names that findField cannot resolve,
                    // are skipped without error.
                    if (name == null) {
                        continue;
                    }

                    String pageStr = element.getAttribute("p");

                    FormLine line = findField(name);

                    if (line != null) {
                        String value = "";

                        try {
                            // The value is the text of the first child node. An element with no
                            // children throws from nextElement and gets the empty string.
                            value = ((XmlNode) element.children().nextElement()).getText();

                            if (value == null) {
                                value = "";
                            }
                        } catch (Exception ex) {
                            value = "";
                        }

                        value = value.trim();
                        
                        // An exception from setValue leaves the outer try, so fields set earlier
                        // in the block keep their values and the method returns -10.
                        line.setValue(value, pageStr);
                    }
                }

                return length;
            } catch (Exception e) {
                // unreadable data falls through to the error code
            }

            return -10;
        }

        return length;
    }

    private static byte[] readBlock(RecordInput source, int length) throws IOException {
        // Copies the block in chunks of at most 8192 bytes, shrinking the buffer for the tail; for
        // example, 20000 bytes are read as 8192, 8192 and 3616.
        int chunkSize = Math.min(length, 8192);
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
        byte[] chunk = new byte[chunkSize];
        int remaining = length;

        while (remaining > 0) {
            if (remaining < chunk.length) {
                chunk = new byte[remaining];
            }
            source.readFully(chunk);
            out.write(chunk, 0, chunk.length);
            remaining -= chunk.length;
        }

        return out.toByteArray();
    }

    public void readFields(RecordInput in, int type, String key) throws IOException {
    	
        // readExtra runs after either path unless an exception stops it, so subclasses can read
        // trailing data. Every entry in fields is cast to StoredField on this path.
        if (type < recordLimit) {

            for (Iterator iter = this.fields.iterator(); iter.hasNext();) {
                StoredField f = (StoredField) iter.next();
                f.read(in, type);
              
            }
        } else if (readXmlFieldValues(in, type, key) == -10) {
            throw new IOException("field block of record type " + type + " does not parse");
        }

        readExtra(in, type);
    }

    /**
     * Hook for trailing record data; the base version reads nothing.
     */
    protected void readExtra(RecordInput in, int type) throws IOException {
        return;
    }

 
    private boolean matchesPage(int sourcePage, CellStyle cs) {
    	
        if (cs == null) {
            return false;
        }
        
        // Cell types 6200 and 2100 match any page, while other cells need their page to equal
        // sourcePage. For example, a cell on page 2 with type 6200 is still drawn while filling
        // page 3.
        if ((cs.page != sourcePage) && (cs.type != 6200) && (cs.type != 2100)) {
            return false;
        }

        return true;
    }
   
    private boolean needsAltFont(int sourceType, FormLine fl, PrintOptions options) {
       
    	boolean alt = true;

        // Returns true, choosing the alternate font, except in condensed mode for an AmountField
        // whose code is null, empty, not an integer or below 1000. For example, condensed mode
        // gives false for code 441 and true for 59000; non-condensed mode always gives true.
        if (options.isCondensed()) {
            if (fl instanceof AmountField) {
                boolean hasCode = false;

                if ((fl.code != null) && !"".equals(fl.code)) {
                    hasCode = true;
                }

                if (hasCode) {
                    try {
                        int code = Integer.parseInt(fl.code);

                        if (code < 1000) {
                            alt = false;
                        }
                    } catch (Exception ex) {
                        alt = false;
                    }
                } else {
                    alt = false;
                }
            }
        }

        

        return alt;
    }
  
    private void fillFields(FormProxy proxy, int sourceType, int sourcePage, PdfContentByte content, LayoutContext layout, BaseFont plainFont, BaseFont altFont, PrintOptions options) {
        Iterator iterFields = this.fields.iterator();
        // A static flag, set before drawing and left set afterwards.
        CellRenderer.active = true;

        while (iterFields.hasNext()) {
            FormLine fl = (FormLine) iterFields.next();
            CellStyle cs = layout.findCell(fl.getName());
           
            if (cs == null) {
                continue;
            }

            if (!fl.printable) {
                continue;
            }

            if (!matchesPage(sourcePage, cs)) {
                continue;
            }

            try {
                // Cell types 3000-3999 mark computed fields; the proxy supplies
                // the line that is drawn in their place.
                if (cs.type >= 3000 && cs.type < 4000) {
                    // This rewrites the cell's own type, for example 3100 to 100, before
                    // computeField and draw see it. The computed line is always drawn in the plain
                    // font.
                    cs.type -= 3000;
                    FormLine computed = proxy.computeField(sourceType, this, fl, cs);
                    
                    if (computed != null) {
                        CellRenderer.draw(sourcePage, computed, cs, layout, content, plainFont, options);
                    }
                   
                } else {
                    
                    BaseFont theFont = plainFont;
                    
                 
                    if (needsAltFont(sourceType, fl, options)) {
                        theFont = altFont;
                       
                    }
                    
                    CellRenderer.draw(sourcePage, fl, cs, layout, content, theFont, options);
                }
            } catch (Exception e) {
                // A failing field is skipped so the rest of the page is still drawn; the stack
                // trace is printed only in debug mode.
                if (options.debug) {
                    e.printStackTrace(System.out);
                }
            }
        }
    }

    protected int setupPage(FormProxy proxy, Document document, PdfWriter writer, PdfContentByte content, PdfReader reader, LayoutContext layout, int sourceType, int pageNumber) throws DocumentException {
        Rectangle pgsize = reader.getPageSize(pageNumber);
      
        document.setPageSize(pgsize);
        document.newPage();
        // The imported page is placed with the identity matrix. PDF pages are numbered from 1,
        // while the layout's rotation and offset arrays are indexed from 0, hence pageNumber - 1
        // below.
        content.addTemplate(writer.getImportedPage(reader, pageNumber), 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
        rotation = 0;

        // Pages at or beyond PageTable.pages.length are never rotated and keep rotation 0. For
        // -90, the matrix (0, -1, 1, 0) turns the axes and the layout offsets shift the origin; 90
        // uses the opposite turn.
        if (pageNumber < PageTable.pages.length) {
            if (layout.rotations[(pageNumber - 1)] == -90) {
            	 rotation=-90;
                content.concatCTM(0.0F, -1.0F, 1.0F, 0.0F, layout.offsetX[(pageNumber - 1)], layout.offsetY[(pageNumber - 1)]);
            } else if (layout.rotations[(pageNumber - 1)] == 90) {
            	 rotation=90;
                content.concatCTM(0.0F, 1.0F, -1.0F, 0.0F, layout.offsetX[(pageNumber - 1)], layout.offsetY[(pageNumber - 1)]);
            }
        }

        if (proxy != null) {
            proxy.preparePage(document, writer, content, reader, layout, sourceType, this, pageNumber);
        }

        return 0;
    }
    
  
    void drawHeader(Document document, PdfContentByte content, BaseFont font, PrintOptions options, LayoutContext layout, int pageNumber) {
       
    
    	Rectangle pgsize = document.getPageSize();
       
        float height = pgsize.height();
        float width = pgsize.width();
      
        // All header text goes inside this one beginText and endText pair, at 8 points, switching
        // to 10 points for the version. Properties missing from options are not printed.
        content.beginText();
        content.setFontAndSize(font, 8.0F);

        String logo=options.getProperty("logo");
        
        if (( options.showLogo)&&(logo!=null)) {
            content.showTextAligned(PdfContentByte.ALIGN_LEFT, logo, 20.0F, height - 7.0F, 0.0F);
        }

        String label = options.getProperty("name");

        if ((options.showName)&&(label!=null)) {
        	
        	// After a 90 degree turn in setupPage, the name's y position is width - 85 instead of
        	// height - 7.
        	if (rotation==90)
        		content.showTextAligned(PdfContentByte.ALIGN_LEFT, label, 27.0F, width - 85.0F, 0.0F);
        	
        	else
        		content.showTextAligned(PdfContentByte.ALIGN_LEFT, label, 27.0F, height - 7.0F, 0.0F);
        }

        String version=options.getProperty("version");
        
        if (version!=null) {
            content.setFontAndSize(font, 10.0F);
           
        	// The version reads layout.rotations directly, without the PageTable bound used by
        	// setupPage, so pageNumber must fall within that array. Only a 90 degree turn moves
        	// the version, to y = -65.
        	if (layout.rotations[(pageNumber - 1)] == -90) {
        		
            		content.showTextAligned(PdfContentByte.ALIGN_RIGHT, version, 300.0F, 10.0F, 0.0F);
        	} else if (layout.rotations[(pageNumber - 1)] == 90) {
        		
        		
        		content.showTextAligned(PdfContentByte.ALIGN_RIGHT, version, 300.0F, -65.0F, 0.0F);
            }else {
        		content.showTextAligned(PdfContentByte.ALIGN_RIGHT, version, 300.0F, 10.0F, 0.0F);
            	
            }
        	
         }

        content.endText();
    }

    protected int finishPage(PdfContentByte content) {
        return 0;
    }

    public void renderPage(FormProxy proxy, Document document, PdfWriter writer, PdfContentByte content, BaseFont font, BaseFont altFont, PdfReader reader, LayoutContext layout, int sourceType, int pageNumber, PrintOptions options, boolean withHeader) throws DocumentException {
        // Matches cells against the same page the template page comes from.
        renderPage(proxy, document, writer, content, font, altFont, reader, layout, sourceType, pageNumber, pageNumber, options, withHeader);
    }

    public void renderPage(FormProxy proxy, Document document, PdfWriter writer, PdfContentByte content, BaseFont font, BaseFont altFont, PdfReader reader, LayoutContext layout, int sourceType, int pageNumber, int referencePage, PrintOptions options, boolean withHeader) throws DocumentException {
        // The template page comes from pageNumber while cell matching uses referencePage, so one
        // template page can show fields assigned to another page.
        setupPage(proxy, document, writer, content, reader, layout, sourceType, pageNumber);

        if (withHeader) {
            drawHeader(document, content, font, options, layout, pageNumber);
        }
        fillFields(proxy, sourceType, referencePage, content, layout, font, altFont, options);
        finishPage(content);
        
    }
 
   
    public int renderAllPages(FormProxy proxy, Document document, PdfWriter writer, PdfContentByte content, BaseFont font, PrintOptions options, String pdfFileName, String layoutFileName, int sourceType, int type) throws DocumentException, IOException {
        PdfReader reader = new PdfReader(pdfFileName);
        LayoutContext layout = new LayoutContext();
        // A load code other than 0 returns -1 before any page is added. The PdfReader has already
        // opened the file by then, and its IOException propagates.
        int result = layout.load(layoutFileName);
        
        if (result != 0) {
            
        	return -1;
        }
        
        int pageCount = reader.getNumberOfPages();
        
        for (int i = 1; i <= pageCount; i++) {
        	
            setupPage(proxy, document, writer, content, reader, layout, sourceType, i);
          
            drawHeader(document, content, font, options, layout, i);
            // Every page gets a header, and the same font serves as both the plain and the
            // alternate font.
            fillFields(proxy, sourceType, i, content, layout, font, font, options);
            
            finishPage(content);
        }
       
        return 0;
    }


    public int renderFieldsOfFile(FormProxy proxy, Document document, PdfWriter writer, PdfContentByte content, BaseFont font, PrintOptions options, String pdfFileName, String layoutFileName, int sourceType, int type) throws DocumentException, IOException {
        PdfReader reader = new PdfReader(pdfFileName);
        LayoutContext layout = new LayoutContext();
        int result = layout.load(layoutFileName);
        
        if (result != 0) {
           
        	return -1;
        }
       
        int pageCount = reader.getNumberOfPages();
       
        if (pageCount < 1) {
            return -1;
        }
        
        boolean firstPage = true;
        Iterator iterFields = this.fields.iterator();

        while (iterFields.hasNext()) {
            FormLine fl = (FormLine) iterFields.next();
            CellStyle cs = layout.findCell(fl.getName());
            
            if (cs == null) {
                continue;
            }

            if (!fl.printable) {
                continue;
            }

            // Only cells marked standalone are drawn here. Page matching is not applied, and
            // CellRenderer receives page 0.
            if (!cs.standalone) {
                continue;
            }

            // Page 1 is set up and given its header only when the first qualifying field is found,
            // so a file without such fields adds no page yet still returns 0.
            if (firstPage) {
            	
                setupPage(proxy, document, writer, content, reader, layout, sourceType, 1);
              
                drawHeader(document, content, font, options, layout, 1);
                
                firstPage = false;
            }
            
            try {
            	
                CellRenderer.draw(0, fl, cs, layout, content, font, options);
            } catch (Exception e) {
                if (options.debug) {
                    e.printStackTrace(System.out);
                }
            }
            
            // finishPage runs once per drawn field, not once per page.
            finishPage(content);
        }
       
        return 0;
    }
}
