/*
 * Checks the static lookups that give a form's PDF file name, open its layout XML from a
 * directory, and give its limit, each keyed by a province type, a form code, a page and
 * PrintOptions. Each test writes layout files into its own temporary folder, so openForm only
 * finds files the test itself wrote. The options helper sets only the condensed and summaryForms
 * flags, and all other PrintOptions fields keep their defaults. The expected names show which wins
 * when several rules apply: the form code first, then the province type and the page, then the
 * print options.
 */
package app.forms;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * A form's PDF, layout and limits by province type, page, form code and options.
 */
public class FormFileLookupTest {
    /**
     * The rule gives each test a new empty folder and deletes it afterwards, so layout files
     * written by one test never reach another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void formFilesAnswerByProvincePageFormAndOptions() throws Exception {
        // openForm is expected to read this exact file name for province 9, form 1, page 8 with
        // plain options; its single cell puts fld_15000 at x 72 on page 8.
        write("t1_p8on.xml", "<layout><cell n='fld_15000' p='8' x='72' y='700'/></layout>");

        // Form code 4 is expected in the registry under the title "Schedule 3", while code 190
        // further down has no entry, so findForm gives null for it.
        assertEquals("Schedule 3", TaxFormRegistry.findForm(4).title);
        assertEquals("5006-r-21e.pdf", FormFileTable.getFileName(9, 1, 8, options(false, false)));
        assertEquals("5010-rc-p2-21e-new.pdf", FormFileTable.getFileName(2, 1, 2, options(true, false)));
        // The cell's x is compared with zero tolerance, so it must come back as exactly 72, the
        // value written in the XML.
        assertEquals(72, FormFileTable.openForm(this.folder.getRoot().getPath(), 9, 1, 8, options(false, false)).findCell("fld_15000").x, 0);
        assertEquals(230, FormFileTable.getLimit(9, 1, true));
        assertNull(TaxFormRegistry.findForm(190));
        // An unknown form code gives an empty name rather than null, so callers must test for ""
        // rather than for null.
        assertEquals("", FormFileTable.getFileName(12, 190, 1, options(false, false)));
    }

    @Test
    public void t1PagesTakeTheFilesOfTheirProvinceAndPage() {
        PrintOptions plain = options(false, false);
        PrintOptions condensed = options(true, false);

        // The same form and page give 5001 for province type 5 and 5000 for type 9, so the file
        // number follows the province type.
        assertEquals("5001-r-21e.pdf", FormFileTable.getFileName(5, 1, 2, plain));
        assertEquals("5000-r-21e.pdf", FormFileTable.getFileName(9, 1, 2, plain));
        // In plain mode, page 9 of province type 13 still takes that province's own 5011 file.
        assertEquals("5011-r-21e.pdf", FormFileTable.getFileName(13, 1, 9, plain));
        assertEquals("5000-r-21e.pdf", FormFileTable.getFileName(10, 1, 8, plain));
        // In condensed mode page 3 maps to the "-p8" condensed file and page 2 to the "-p2" one,
        // each marked "-new".
        assertEquals("5006-rc-p8-21e-new.pdf", FormFileTable.getFileName(9, 1, 3, condensed));
        // Province type 11 has no condensed file of its own for page 2 and is expected to share
        // the 5000 one.
        assertEquals("5000-rc-p2-21e-new.pdf", FormFileTable.getFileName(11, 1, 2, condensed));
        // condensed pages past 3 have no name of their own
        assertEquals("5000-r-21e.pdf", FormFileTable.getFileName(9, 1, 4, condensed));
        // non-resident before condensed
        assertEquals("5013-r-21e.pdf", FormFileTable.getFileName(14, 1, 2, condensed));
    }

    @Test
    public void otherFormsAreOverriddenOnlyWhereTheTableSays() {
        PrintOptions plain = options(false, false);

        // For form 2, province type 14 has its own schedule file, while type 13 gets noprint.pdf
        // so that nothing is printed.
        assertEquals("5013-s1-21e.pdf", FormFileTable.getFileName(14, 2, 0, plain));
        assertEquals("noprint.pdf", FormFileTable.getFileName(13, 2, 0, plain));
        // Form 0x77 gives a different file for province types 8, 1 and 9, so each of these has its
        // own row in the override table.
        assertEquals("5014-s6-21e.pdf", FormFileTable.getFileName(8, 0x77, 0, plain));
        assertEquals("5009-s6-21e.pdf", FormFileTable.getFileName(1, 0x77, 0, plain));
        assertEquals("5000-s6-21e.pdf", FormFileTable.getFileName(9, 0x77, 0, plain));
        // Form 8 has a file for province type 0xb but gives noprint.pdf for type 9.
        assertEquals("5005-s8-9-21e.pdf", FormFileTable.getFileName(0xb, 8, 0, plain));
        assertEquals("noprint.pdf", FormFileTable.getFileName(9, 8, 0, plain));
        // With summaryForms set, form 0x5d takes t1summary.pdf.
        assertEquals("t1summary.pdf", FormFileTable.getFileName(9, 0x5d, 0, options(false, true)));
        // an empty override falls back to the registry name
        assertEquals("summary-00e.pdf", FormFileTable.getFileName(9, 0x5d, 0, plain));
    }

    @Test
    public void openFormLoadsTheSelectedLayoutOrGivesNull() throws Exception {
        String dir = this.folder.getRoot().getPath();
        // Both empty layout roots are expected to load; t1_p8.xml has a form root instead of
        // layout, which the render tests show does not load.
        write("summary.xml", "<layout/>");
        write("s3.xml", "<layout/>");
        write("t1_p8.xml", "<form/>");

        // With only these files in the folder, form 0x5d with plain options and form 4 are each
        // expected to find a layout.
        assertNotNull(FormFileTable.openForm(dir, 9, 0x5d, 0, options(false, false)));
        assertNotNull(FormFileTable.openForm(dir, 9, 4, 0, options(false, false)));
        // Setting summaryForms changes the file that form 0x5d looks for, and here it gives null,
        // although the plain options found a layout just above.
        assertNull(FormFileTable.openForm(dir, 9, 0x5d, 0, options(false, true)));
        // Province type 12 on page 8 gives null, and so does the unknown form code on the next
        // line, instead of throwing.
        assertNull(FormFileTable.openForm(dir, 12, 1, 8, options(false, false)));
        assertNull(FormFileTable.openForm(dir, 9, 190, 0, options(false, false)));
    }

    @Test
    public void onlyFormOneHasLimits() {
        // Form 1's limit depends only on the flag, 230 when true and 83 when false, for province
        // type 12 and even for 99; form 2 gives 0.
        assertEquals(230, FormFileTable.getLimit(12, 1, true));
        assertEquals(83, FormFileTable.getLimit(12, 1, false));
        assertEquals(230, FormFileTable.getLimit(99, 1, true));
        assertEquals(83, FormFileTable.getLimit(99, 1, false));
        assertEquals(0, FormFileTable.getLimit(12, 2, true));
    }

    /**
     * A fresh PrintOptions per call, so flags set in one assertion never leak into the next.
     */
    private static PrintOptions options(boolean condensed, boolean summaryForms) {
        PrintOptions options = new PrintOptions();
        options.condensed = condensed;
        options.summaryForms = summaryForms;
        return options;
    }

    /**
     * The name must be the exact file name that openForm builds, because the folder holds nothing
     * else.
     */
    private void write(String name, String xml) throws Exception {
        FileOutputStream out = new FileOutputStream(new File(this.folder.getRoot(), name));
        out.write(xml.getBytes("UTF-8"));
        out.close();
    }
}
