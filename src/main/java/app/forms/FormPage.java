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

/**
 * Page backed by an ordered field list. Values come either from a binary record or from a keyed
 * XML block. Rendering lays those values over imported PDF pages.
 */
public abstract class FormPage extends RecordList {
    protected BaseReport child = null;
    int pageCase = 0;

    /**
     * Record types below this are read field by field, others as a keyed XML block. It is public,
     * static and not final, so a change applies to every page.
     */
    public static int recordLimit = 66032;

    int rotation = 0;

    public void setChild(BaseReport report) {
        this.child = report;
    }

    /**
     * Draws nothing without a child; finish runs right after the child renders.
     */
    public void renderWith(Document pdfDocument, PdfWriter dummyWriter, PdfContentByte pdfContent1, BaseFont baseFont, BaseFont altFont, PrintOptions options) {
        if (this.child != null) {
            this.child.renderWith(pdfDocument, dummyWriter, pdfContent1, baseFont, altFont, options);
            this.child.finish();
        }
    }

    public void setPageCase(int pgcase) {
        this.pageCase = pgcase;
    }

    public int getPageCase() {
        return this.pageCase;
    }

    //  Reads a length-prefixed block that is decoded with the key and parsed as XML.
    //  Each child element names a field ("n") and its page ("p"), and holds
    //  the value as its text.
 
    protected int readXmlFieldValues(RecordInput source, int type, String key) throws IOException {
        int length = source.readInt();
        // Returns the length as read when it is zero or negative, the length after a successful
        // parse, 0 for a missing root and -10 when parsing throws. Read failures before the try
        // propagate.
        if (length > 0) {
            byte[] data = readBlock(source, length);
            DataCipher.decode(data, key.getBytes());
            InputStream input = new ByteArrayInputStream(data);
           
            try {
                XmlNode xd = XmlParser.parse(input).getRoot();
                if (xd == null) {
                    return 0;
                }
                
                for (Enumeration children = xd.children(); children.hasMoreElements();) {
                    XmlNode e = (XmlNode) children.nextElement();
                    String name = e.getAttribute("n");

                    // Elements without "n" are skipped, as are names findField does not know.
                    if (name == null) {
                        continue;
                    }

                    String pageStr = e.getAttribute("p");

                    FormLine l = findField(name);

                    if (l != null) {
                        String str = "";

                        try {
                            // The value is the content of the element's first child. A missing
                            // child or null content gives an empty string. The page string passes
                            // through as is and may be null.
                            str = ((XmlNode) e.children().nextElement()).getText();

                            if (str == null) {
                                str = "";
                            }
                        } catch (Exception ex) {
                            str = "";
                        }

                        str = str.trim();
                        
                        l.setValue(str, pageStr);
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

    /**
     * Reads in chunks of at most 8192 bytes, the last chunk cut to what remains, so readFully
     * never reads past the block. Length 20000 reads 8192, 8192, then 3616.
     */
    private static byte[] readBlock(RecordInput source, int length) throws IOException {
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

    public void readFields(RecordInput t, int type, String are) throws IOException {
    	
        // Each field reads itself in list order, so the order of the adds in a subclass sets the
        // record layout.
        if (type < recordLimit) {

            for (Iterator iter = this.fields.iterator(); iter.hasNext();) {
                StoredField f = (StoredField) iter.next();
                f.read(t, type);
              
            }
        } else if (readXmlFieldValues(t, type, are) == -10) {
            throw new IOException("field block of record type " + type + " does not parse");
        }

        // Runs after the field values on both paths.
        readExtra(t, type);
    }

    /**
     * Hook for data that follows the fields; by default nothing is read.
     */
    protected void readExtra(RecordInput t, int type) throws IOException {
        return;
    }

 
    /**
     * Null styles never match. Cell types 6200 and 2100 match every page, others only their own.
     */
    private boolean matchesPage(int sourcePage, CellStyle cs) {
    	
        if (cs == null) {
            return false;
        }
        
        int page = sourcePage;

        if ((cs.page != page) && (cs.type != 6200) && (cs.type != 2100)) {
            return false;
        }

        return true;
    }
   
    /**
     * True, meaning the alternate font, unless printing is condensed and the field is an
     * AmountField whose line code is absent, not a number or below 1000. Codes "441" and "5" give
     * false; "59000" gives true.
     */
    private boolean needsAltFont(int sourceType, FormLine fl, PrintOptions options) {
       
    	boolean alt = true;

        if (options.isCondensed()) {
            if (fl instanceof AmountField) {
                boolean hasCase = false;

                if ((fl.code != null) && ("" != fl.code)) {
                    hasCase = true;
                }

                if (hasCase) {
                    try {
                        int caseNum = Integer.parseInt(fl.code);

                        if (caseNum < 1000) {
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
  
    private void fillFields(FormProxy proxy, int sourceType, int sourcePage, PdfContentByte pdfContent3, LayoutContext layout, BaseFont plainFont, BaseFont altFont, PrintOptions options) {
        Iterator iterFields = this.fields.iterator();
        // Set before any cell is drawn and not reset here.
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
                Object funcValue = null;
                
                // Cell types 3000-3999 mark computed fields; the proxy supplies
                // the line that is drawn in their place.
                if (cs.type >= 3000 && cs.type < 4000) {
                    // This changes the style held by the layout, so the reduced type stays for any
                    // later lookup of that cell.
                    cs.type -= 3000;
                    FormLine func = proxy.computeField(sourceType, this, fl, cs);
                    
                    // Nothing is drawn when the proxy supplies no line.
                    if (func != null) {
                        CellRenderer.draw(sourcePage, func, cs, layout, pdfContent3, plainFont, options);
                    }
                   
                } else {
                    
                    BaseFont theFont = plainFont;
                    
                 
                    if (needsAltFont(sourceType, fl, options)) {
                        theFont = altFont;
                       
                    }
                    
                    CellRenderer.draw(sourcePage, fl, cs, layout, pdfContent3, theFont, options);
                }
            } catch (Exception e) {
                // One failing cell is skipped so the rest of the page still draws; the trace is
                // printed only in debug mode.
                if (options.debug) {
                    e.printStackTrace(System.out);
                }
            }
        }
    }

    /**
     * The page size is set before newPage so the new page takes the source page's size. The source
     * page is laid down unscaled. rotation is reset here on every page and read later by
     * drawHeader. Always returns 0.
     */
    protected int setupPage(FormProxy current, Document pdfDocument2, PdfWriter dummyWriter, PdfContentByte pdfContent1, PdfReader reader, LayoutContext layout, int sourceType, int pageNumber) throws DocumentException {
        Rectangle pgsize = reader.getPageSize(pageNumber);
        
        float width = pgsize.width();
        float height = pgsize.height();
      
        pdfDocument2.setPageSize(pgsize);
        pdfDocument2.newPage();
        pdfContent1.addTemplate(dummyWriter.getImportedPage(reader, pageNumber), 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F);
        rotation = 0;

        if (pageNumber < PageTable.pages.length) {
            // Rotation and offset tables are indexed from 0 while page numbers start at 1.
            if (layout.rotations[(pageNumber - 1)] == -90) {
            	 rotation=-90;
                pdfContent1.concatCTM(0.0F, -1.0F, 1.0F, 0.0F, layout.offsetX[(pageNumber - 1)], layout.offsetY[(pageNumber - 1)]);
            } else if (layout.rotations[(pageNumber - 1)] == 90) {
            	 rotation=90;
                pdfContent1.concatCTM(0.0F, 1.0F, -1.0F, 0.0F, layout.offsetX[(pageNumber - 1)], layout.offsetY[(pageNumber - 1)]);
            }
        }

        if (current != null) {
            current.preparePage(pdfDocument2, dummyWriter, pdfContent1, reader, layout, sourceType, this, pageNumber);
        }

        return 0;
    }
    
  
    /**
     * Must run after setupPage, which sets rotation. Logo and name are drawn at 8 pt, and the
     * version right-aligned at x 300 in 10 pt.
     */
    void drawHeader(Document pdfDocument2, PdfContentByte pdfContent1, BaseFont baseFont, PrintOptions options, LayoutContext layout, int pageNumber) {
       
    
    	Rectangle pgsize = pdfDocument2.getPageSize();
       
        float height = pgsize.height();
        float width = pgsize.width();
      
        pdfContent1.beginText();
        pdfContent1.setFontAndSize(baseFont, 8.0F);

        String logo=options.getProperty("logo");
        
        if (( options.showLogo)&&(logo!=null)) {
            pdfContent1.showTextAligned(0, logo, 20.0F, height - 7.0F, 0.0F);
        }

        String label = options.getProperty("name");

        if ((options.showName)&&(label!=null)) {
        	
        	if (rotation==90)
        		pdfContent1.showTextAligned(0, label, 27.0F, width - 85.0F, 0.0F);
        	
        	else
        		pdfContent1.showTextAligned(0, label, 27.0F, height - 7.0F, 0.0F);
        }

        String version=options.getProperty("version");
        
        if (version!=null) {
            pdfContent1.setFontAndSize(baseFont, 10.0F);
           
        	if (layout.rotations[(pageNumber - 1)] == -90) {
        		
            		pdfContent1.showTextAligned(2,version, 300.0F, 10.0F, 0.0F);
        	} else if (layout.rotations[(pageNumber - 1)] == 90) {
        		
        		
        		// Pages rotated by 90 draw the version at y -65 instead of 10.
        		pdfContent1.showTextAligned(2,version, 300.0F, -65.0F, 0.0F);
            }else {
        		pdfContent1.showTextAligned(2,version, 300.0F, 10.0F, 0.0F);
            	
            }
        	
         }

        pdfContent1.endText();
    }

    protected int finishPage(PdfContentByte pdfContent1) {
        return 0;
    }

    /**
     * Uses the same page for the template and for matching cells.
     */
    public void renderPage(FormProxy proxy, Document pdfDocument2, PdfWriter dummyWriter, PdfContentByte pdfContent1, BaseFont baseFont, BaseFont baseFont1, PdfReader reader, LayoutContext layout, int sourceType, int pageNumber, PrintOptions options, boolean flag) throws DocumentException {
        renderPage(proxy, pdfDocument2, dummyWriter, pdfContent1, baseFont, baseFont1, reader, layout, sourceType, pageNumber, pageNumber, options, flag);
    }

    /**
     * The template comes from pageNumber, but cells are matched against referencePage.
     */
    public void renderPage(FormProxy proxy, Document pdfDocument2, PdfWriter dummyWriter, PdfContentByte pdfContent1, BaseFont baseFont2, BaseFont altFont, PdfReader reader, LayoutContext layout, int sourceType, int pageNumber, int referencePage, PrintOptions options, boolean flag) throws DocumentException {
        setupPage(proxy, pdfDocument2, dummyWriter, pdfContent1, reader, layout, sourceType, pageNumber);

        if (flag) {
            drawHeader(pdfDocument2, pdfContent1, baseFont2, options, layout, pageNumber);
        }
        fillFields(proxy, sourceType, referencePage, pdfContent1, layout, baseFont2, altFont, options);
        finishPage(pdfContent1);
        
    }
 
   
    /**
     * Returns -1 when the layout does not load. Pages are numbered from 1, and one font serves as
     * both plain and alternate.
     */
    public int renderAllPages(FormProxy proxy, Document pdfDocument2, PdfWriter dummyWriter, PdfContentByte pdfContent1, BaseFont baseFont, PrintOptions options, String pdfFileName, String jsiFileName, int sourceType, int type) throws DocumentException, IOException {
        PdfReader reader = new PdfReader(pdfFileName);
        LayoutContext layout = new LayoutContext();
        int result = layout.load(jsiFileName);
        
        if (result != 0) {
            
        	return -1;
        }
        
        int pageCount = reader.getNumberOfPages();
        
        for (int i = 1; i <= pageCount; i++) {
        	
            setupPage(proxy, pdfDocument2, dummyWriter, pdfContent1, reader, layout, sourceType, i);
          
            drawHeader(pdfDocument2, pdfContent1, baseFont, options, layout, i);
            fillFields(proxy, sourceType, i, pdfContent1, layout, baseFont, baseFont,options);
            
            finishPage(pdfContent1);
        }
       
        return 0;
    }


    /**
     * Draws only standalone cells, all with page 0. The first PDF page is set up once, on the
     * first cell that qualifies, so no page is added when none does. Returns -1 for a failed
     * layout or an empty PDF.
     */
    public int renderFieldsOfFile(FormProxy proxy, Document pdfDocument2, PdfWriter dummyWriter, PdfContentByte pdfContent1, BaseFont baseFont, PrintOptions options, String pdfFileName, String layoutFileName, int sourceType, int type) throws DocumentException, IOException {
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

            if (!cs.standalone) {
                continue;
            }

            if (firstPage) {
            	
                setupPage(proxy, pdfDocument2, dummyWriter, pdfContent1, reader, layout, sourceType, 1);
              
                drawHeader(pdfDocument2, pdfContent1, baseFont, options, layout, 1);
                
                firstPage = false;
            }
            
            try {
            	
                CellRenderer.draw(0, fl, cs, layout, pdfContent1, baseFont, options);
            } catch (Exception e) {
                if (options.debug) {
                    e.printStackTrace(System.out);
                }
            }
            
            finishPage(pdfContent1);
        }
       
        return 0;
    }
}
