/*
 * Resolves which PDF template and XML layout file to use for a tax form, given the form code, a
 * file type acting as a province or residency code, a page code and print options. getFileName and
 * openForm both look the form up in TaxFormRegistry and ask selectFileName for an override. When
 * that yields null or an empty name, they fall back to the registry entry's pdfName or xmlName.
 * selectFileName handles special forms itself and sends the general form to conFileName or
 * pdfFileName; pdfFileName reads its form prefix from the entries table. getLimit reads the same
 * table for the general form's page limit.
 */
package app.forms;

import java.io.File;

class FormFileTable {
    final int code;
    final String title;
    /**
     * pdfName and xmlName are the fallbacks used when no override applies.
     */
    final String pdfName;
    final String xmlName;
  

    FormFileTable(int code, String title, String pdf, String xml) {
        this.code = code;
        this.title = title;
        this.pdfName = pdf;
        this.xmlName = xml;
    }

    /**
     * findEntry looks rows up by file type. Types absent here, such as 1, 6, 8, 10 or anything
     * above 13, get no entry, so pdfFileName uses the prefix 5000 for them and getLimit uses its
     * defaults. Types 12, 3 and 4 share the 5000 prefix.
     */
    private static ProvinceEntry[] entries = { new ProvinceEntry(9, "5006", -1, -1, -1, -1),
            new ProvinceEntry(11, "5005", -1, -1, -1, -1),
            new ProvinceEntry(7, "5012", -1, -1, -1, -1),
            new ProvinceEntry(13, "5011", -1, -1, -1, -1),
            new ProvinceEntry(5, "5001", -1, -1, -1, -1),
            new ProvinceEntry(2, "5010", -1, -1, -1, -1),
            new ProvinceEntry(12, "5000", 230, -1, -1, -1),
            new ProvinceEntry(3, "5000", 230, -1, -1, -1),
            new ProvinceEntry(4, "5000", 230, -1, -1, -1)
    };

    /**
     * Empty when the form code is unknown. An override that is null or empty falls back to the
     * registry PDF name, as with T1_KS when summary forms are off.
     */
    public static String getFileName(int fileType, int formCode, int pgCode, PrintOptions opts) {
        FormFileTable entry = TaxFormRegistry.findForm(formCode);
        String fileName = "";

        if (entry != null) {
            // Asks for the PDF variant; for example, T1_KS with summary forms on gives
            // t1summary.pdf.
            fileName = selectFileName(true, fileType, formCode, pgCode, opts);
           
            if ((fileName == null) || ("".equals(fileName))) {
                fileName = entry.pdfName;
            }
        }

        return fileName;
    }

    // Loads the layout file for the form from the data path; null when it
    // cannot be loaded.

    public static LayoutContext openForm(String dataFilePath, int fileType, int formCode, int pgCode, PrintOptions opts) {
        FormFileTable entry = TaxFormRegistry.findForm(formCode);
        LayoutContext layout = null;

        if (entry != null) {
            // Asks for the XML variant of the same choice. T1_KS with summary forms off yields
            // summary.xml here, although the PDF side falls back to the registry name.
            String fileName = selectFileName(false, fileType, formCode, pgCode, opts);

            if ((fileName == null) || ("".equals(fileName))) {
                fileName = entry.xmlName;
            }

            // The name is joined to dataFilePath with the platform separator. load returns 0 on
            // success, and any other code discards the context.
            String fullName = dataFilePath + File.separator + fileName;
            layout = new LayoutContext();

            int err = layout.load(fullName);

            if (err != 0) {
                layout = null;
            }
        }

        return layout;
    }

    // File names for the pages of the regular form package.

    private static String pdfFileName(boolean isPdf, int fileType, int pageCode) {
        String fileName = "";
        // Types without an entry keep the 5000 prefix, so the provincial name reads 5011-r-21e.pdf
        // for type 13 and 5000-r-21e.pdf for type 1.
        ProvinceEntry fe = findEntry(fileType);
        String prefix = "5000";

        if (fe != null) {
            prefix = fe.formPrefix;
        }

        String provincialName = prefix + "-r-" + "21e.pdf";

        // Page 1 is the same for every type. Page 2 has provincial variants for types 5, 2, 13 and
        // 7, pages 3 to 5 share one layout, and pages above 7 have variants for types 9 and 13.
        // Every other page code, including 6, 7 and codes below 1, lands on t1_p67.xml.
        if (pageCode == 1) {
            if (isPdf) {
                fileName = "5000-r-21e.pdf";
            } else {
                fileName = "t1_p1.xml";
            }
        } else if (pageCode == 2) {
            // For type 5 on page 2, the entry prefix 5001 gives 5001-r-21e.pdf and the layout
            // t1_p2nl.xml.
            if (fileType == 5) {
                if (isPdf) {
                    fileName = provincialName;
                } else {
                    fileName = "t1_p2nl.xml";
                }

            } else if (fileType == 2) {
                if (isPdf) {
                    fileName = provincialName;
                } else {
                    fileName = "t1_p2bc.xml";
                }
            }
            else if (fileType == 13) {
                if (isPdf) {
                    fileName = provincialName;
                } else {
                    fileName = "t1_p2yt.xml";
                }
            }
            else if (fileType == 7) {
                if (isPdf) {
                    fileName = provincialName;
                } else {
                    fileName = "t1_p2nt.xml";
                }
            } else {
                if (isPdf) {
                    fileName = "5000-r-21e.pdf";
                } else {
                    fileName = "t1_p2.xml";
                }
            }
        } else if ((pageCode >= 3) && (pageCode <= 5)) {
            if (isPdf) {
                fileName = "5000-r-21e.pdf";
            } else {
                fileName = "t1_p345.xml";
            }
        } else if (pageCode > 7) {
            if (fileType == 9) {
                if (isPdf) {
                    fileName = provincialName;
                } else {
                    fileName = "t1_p8on.xml";
                }
            } else if (fileType == 13) {
                if (isPdf) {
                    fileName = provincialName;
                } else {
                    fileName = "t1_p8yt.xml";
                }
            } else {
                if (isPdf) {
                    fileName = "5000-r-21e.pdf";
                } else {
                    fileName = "t1_p8.xml";
                }
            }
        } else {
            if (isPdf) {
                fileName = "5000-r-21e.pdf";
            } else {
                fileName = "t1_p67.xml";
            }
        }

        return fileName;
    }

    /**
     * Condensed package, where each variant has its own fixed PDF name instead of a prefix from
     * the table. Page code 3 selects the p8 files. Any code other than 1 to 3 returns the empty
     * string, which callers treat as no override and replace with the registry name.
     */
    private static String conFileName(boolean isPdf, int fileType, int pageCode) {
        String fileName = "";

        if (pageCode == 1) {
            if (isPdf) {
                fileName = "5000-rc-p1-21e-new.pdf";
            } else {
                fileName = "t1con_p1.xml";
            }
        } else if (pageCode == 2) {
            if (fileType == 5) {
                if (isPdf) {
                    fileName = "5001-rc-p2-21e-new.pdf";
                } else {
                    fileName = "t1con_p2nl.xml";
                }
            } else if (fileType == 2) {
                if (isPdf) {
                    fileName = "5010-rc-p2-21e-new.pdf";
                } else {
                    fileName = "t1con_p2bc.xml";
                }
            }
            else if (fileType == 13) {
                if (isPdf) {
                    fileName = "5011-rc-p2-21e-new.pdf";
                } else {
                    fileName = "t1con_p2yt.xml";
                }
            }
            else if (fileType == 7) {
                if (isPdf) {
                    fileName = "5012-rc-p2-21e-new.pdf";
                } else {
                    fileName = "t1con_p2nt.xml";
                }
            } else {
                if (isPdf) {
                    fileName = "5000-rc-p2-21e-new.pdf";
                } else {
                    fileName = "t1con_p2.xml";
                }
            }
        } else if (pageCode == 3) {
            if (fileType == 9) {
                if (isPdf) {
                    fileName = "5006-rc-p8-21e-new.pdf";
                } else {
                    fileName = "t1con_p8on.xml";
                }
            }
            else if (fileType == 13) {
                if (isPdf) {
                    fileName = "5011-rc-p8-21e-new.pdf";
                } else {
                    fileName = "t1con_p8yt.xml";
                }
            } else {
                if (isPdf) {
                    fileName = "5000-rc-p8-21e-new.pdf";
                } else {
                    fileName = "t1con_p8.xml";
                }
            }
        }

        return fileName;
    }

    // --------------------------------------------------------------------------
    // Internal utility functions.
    // --------------------------------------------------------------------------

    private static ProvinceEntry findEntry(int fileType) {
        // Linear scan returning the first match; each type appears at most once in the table.
        for (int i = 0; i < entries.length; i++) {
            if (entries[i].province == fileType) {
                return entries[i];
            }
        }

        return null;
    }

    /**
     * Every type above 13 counts as non-resident, and no such type appears in the entries table.
     */
    private static boolean isNonResident(int fileType) {
        return fileType > 13;
    }

    /**
     * Null means no override, and callers treat an empty name the same way. For form 1 the
     * non-resident check comes before the condensed choice. SCHEDULE_6 is overridden only for types
     * 8 and 1, and SCHEDULE_8 only for type 11.
     */
    private static String selectFileName(boolean isPdf, int fileType, int formCode, int pageCode, PrintOptions opts) {
        String fileName = null;

        // Only one branch applies per form code. opts is read only for T1_KS and for the general
        // form of a resident type, so it must be non-null in those cases.
        if (formCode == TaxFormRegistry.T1_KS) {
            if (opts.summaryForms) {
                if (isPdf) {
                    fileName = "t1summary.pdf";
                } else {
                    fileName = "t1summary.xml";
                }
            } else {
                if (isPdf) {
                    fileName = "";
                } else {
                    fileName = "summary.xml";
                }
            }
        } else if (formCode == TaxFormRegistry.T1_GENERAL) {
            // Returning early means the condensed and page choices never apply to non-residents:
            // type 14 on any page gives 5013-r-21e.pdf or t1_nonresi.xml.
            if (isNonResident(fileType)) {
                String nonResidentName;

                if (isPdf) {
                    nonResidentName = "5013-r-21e.pdf";
                } else {
                    nonResidentName = "t1_nonresi.xml";
                }

                return nonResidentName;
            }

            if (opts.isCondensed()) {
                fileName = conFileName(isPdf, fileType, pageCode);
            } else {
                fileName = pdfFileName(isPdf, fileType, pageCode);
            }
        } else if (formCode == TaxFormRegistry.SCHEDULE_1) {
            // Resident types leave fileName null here, so the registry names are used.
            if (isNonResident(fileType)) {
                if (isPdf) {
                    fileName = "5013-s1-21e.pdf";
                } else {
                    fileName = "s1_5013.xml";
                }
            }
        } else if (formCode == TaxFormRegistry.SCHEDULE_6) {
            if (fileType == 8) {
                if (isPdf) {
                    fileName = "5014-s6-21e.pdf";
                } else {
                    fileName = "s6_nu.xml";
                }
            } else if (fileType == 1) {
                if (isPdf) {
                    fileName = "5009-s6-21e.pdf";
                } else {
                    fileName = "s6_ab.xml";
                }
            }
        } else if ((fileType == 11) && (formCode == TaxFormRegistry.SCHEDULE_8)) {
            if (isPdf) {
                fileName = "5005-s8-9-21e.pdf";
            } else {
                fileName = "s8_qc.xml";
            }
        }

        return fileName;
    }

    // Limit for form 1 taken from the province table, with a default when the
    // table has none; 0 for every other form.

    public static int getLimit(int fileType, int formCode, boolean isPdf) {
        ProvinceEntry fe = findEntry(fileType);
        // The value -1 marks that the table has no limit, and table values of 0 or less are
        // treated the same way. Type 9, for instance, has only -1 limits, so its PDF limit comes
        // out 230 and its XML limit 83, just as for an unknown type.
        int limit = -1;

        if (formCode == TaxFormRegistry.T1_GENERAL) {
            if (fe != null) {
                if (isPdf) {
                    limit = fe.pdfLimit;
                } else {
                    limit = fe.xmlLimit;
                }
            }

            if (limit > 0) {
                return limit;
            }

            if (isPdf) {
                return 230;
            }

            return 83;
        }

        // The file type plays no part for any form other than the general one.
        return 0;
    }
}
