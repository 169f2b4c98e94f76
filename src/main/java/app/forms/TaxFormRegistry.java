/*
 * Keeps one fixed table that links integer form codes to FormFileTable entries, each built from
 * the code, a display name, a PDF template file name and an XML file name. The int constants name
 * the codes, and the private constructor stores one entry per code in the forms array at the index
 * equal to that code, leaving index 0 empty. Class initialization creates the single registry in
 * the static instance field before any static method runs, so findForm, the public lookup, sees
 * the filled array. No method here writes to the array after the constructor, so lookups only read
 * it.
 */
package app.forms;

/**
 * The TaxFormRegistry is a singleton object that is statically
 * created when the application is loaded, pre-filled with
 * static data which provides a directory between pdf forms and
 * acroforms xml files, with the pdf form template names.
 */
public class TaxFormRegistry {
    /**
     * The codes are package-private compile-time constants. Code in app.forms can use them by name
     * and gets their values inlined when compiled, while code elsewhere cannot name them and has
     * to pass the plain number to the public findForm. Values run from 1 to 189 with no gap and no
     * repeat, and each value is also the array index of the entry the constructor builds for it,
     * so a new code should take the next unused number.
     */
    final static int T1_GENERAL = 1;        // T1 General Form
    final static int SCHEDULE_1 = 2;        // Schedule 1 Form
    final static int SCHEDULE_2 = 3;        // Schedule 2 Form 
    final static int SCHEDULE_3 = 4;        // Schedule 3 Form
    /**
     * Only the value 5 matters to lookups; the display name the constructor stores under this code
     * is "Worksheet Schedule 4".
     */
    final static int WORKSHEET_SCHEDULE_4 = 5;       // Schedule 4 Form
    final static int SCHEDULE_5 = 6;        // Schedule 5 Form
    /**
     * Codes follow the order of declaration, not schedule numbers. No code lies between SCHEDULE_5
     * and this one, and SCHEDULE_6 is declared much later with the value 119, so the numeric
     * distance between two codes says nothing about how their forms relate.
     */
    final static int SCHEDULE_7 = 7;        // Schedule 7 Form
    final static int SCHEDULE_8 = 8;        // Schedule 8 Form
    final static int SCHEDULE_9 = 9;        // Schedule 9 Form
    final static int SCHEDULE_10 = 10;      // Schedule 10 Form
    final static int SCHEDULE_11 = 11;      // Schedule 11 Form
    final static int T776 = 12;             // T776 Form
    final static int T778 = 13;             // T778 Form
    final static int T929 = 14;             // T929 Form
    final static int T1163 = 15;            // T1163 Form
    final static int T1165 = 16;            // T1165 Form
    final static int T1172 = 17;            // T1172 Form
    final static int T1212 = 18;            // T1212 Form
    final static int T2032 = 19;            // T2032 Form
    final static int T2038 = 20;            // T2038 Form
    final static int T2042 = 21;            // T2042 Form
    final static int T2124 = 22;            // T2124 Form
    final static int T2204 = 23;            // T2204 Form
    /**
     * Each province or territory gets its own tax, credit and schedule codes, mostly in runs of
     * neighbouring values, but no fixed offset links a province's tax code to its schedule 2 or 11
     * code. Related codes must therefore be named directly, not computed; Manitoba's tax and
     * credit codes, for example, are 60 and 61, while its schedule 2 and 11 are 90 and 91.
     */
    final static int ONTARIO_TAX = 24;       // Ontario Tax Form
    final static int ONTARIO_CREDIT = 25;    // Ontario Credit Form
    final static int SCHEDULE_ON_2 = 26;     // Ontario Schedule 2 Form
    final static int SCHEDULE_ON_11 = 27;    // Ontario Schedule 11 Form
    final static int GST370 = 28;           // GST370 Form
    final static int T1206 = 29;            // T1206 Form
    final static int T626 = 30;             // T626 Form
    final static int T691 = 31;             // T691 Form
    final static int T936 = 32;             // T936 Form
    final static int COMMISSION = 33;       // Commission Form
    final static int T2036 = 34;            // T2036 Form
    final static int T2209 = 35;            // T2209 Form
    final static int T1139 = 36;            // T1139 Form
    final static int T2017 = 37;            // T2017 Form
    final static int T5013 = 38;            // T5013 Form
    final static int T1A = 39;              // T1A Form
    final static int T657 = 40;             // T657 Form
    final static int BRITISH_COLUMBIA_TAX = 41;  // British Columbia Tax Form
    final static int BRITISH_COLUMBIA_CREDIT = 42;  // British Columbia Credit Form
    final static int SCHEDULE_BC_2 = 43;    // British Columbia Schedule 2 Form
    final static int SCHEDULE_BC_11 = 44;   // British Columbia Schedule 11 Form
    final static int ALBERTA_TAX_AND_CREDITS = 45;  // Alberta Tax Form
    final static int ALBERTA_CREDIT = 46;           // Alberta Credit Form
    final static int SCHEDULE_AB_2 = 47;            // Alberta Schedule 2 Form
    final static int SCHEDULE_AB_11 = 48;           // Alberta Schedule 11 Form
    final static int T2222 = 49;            // T2222 Form
    final static int T1231 = 50;            // T1231 Form
    final static int T2121 = 51;            // T2121 Form
    final static int T1DD = 52;             // T1DD Form
    final static int RC71 = 53;             // RC71 Form
    final static int T1238 = 54;            // T1238 Form
    final static int T5004 = 55;            // T5004 Form
    final static int BCFIN_542 = 56;        // BCFIN-542 Form
    final static int CPT20 = 57;            // CPT20 Form
    final static int T1219_ONTARIO = 58;    // T1219 Ontario Form
    final static int T777 = 59;    		    // T777 Form
	final static int MANITOBA_TAX = 60;    	// Manitoba Tax Form
    final static int MANITOBA_CREDIT = 61;  // Manitoba Credit Form
    /**
     * New Brunswick's tax-and-credits code is 62, but its schedule 2, schedule 11 and S12 codes
     * sit far away at 94, 95 and 153.
     */
    final static int NEW_BRUNSWICK_TAX_AND_CREDITS = 62;
    final static int NEWFOUNDLAND_AND_LABRADOR_TAX_AND_CREDITS = 63;
    final static int SCHEDULE_NL_2  = 64;
    final static int SCHEDULE_NL_11 = 65;
    final static int NORTHWEST_TERRITORIES_TAX = 66;
    final static int NORTHWEST_TERRITORIES_CREDIT = 67;
    final static int SCHEDULE_NT_2 = 68;
    final static int SCHEDULE_NT_11 = 69;
    final static int NOVA_SCOTIA_TAX = 70;
    final static int NOVA_SCOTIA_CREDITS = 71;
    final static int SCHEDULE_NS_2 = 72;
    final static int SCHEDULE_NS_11 = 73;
    final static int NUNAVUT_TAX_AND_CREDITS = 74;
    final static int NUNAVUT_CREDIT = 75;
    final static int SCHEDULE_NU_2 = 76;
    final static int SCHEDULE_NU_11 = 77;
    final static int PRINCE_EDWARD_ISLAND_TAX_AND_CREDITS = 78;
    final static int SCHEDULE_PE_2 = 79;
    final static int SCHEDULE_PE_11 = 80;
    final static int SASKATCHEWAN_TAX = 81;
    final static int SCHEDULE_SK_2 = 82;
    final static int SCHEDULE_SK_11 = 83;
    /**
     * YUKON_FIRST_NATIONS_TAX is a code separate from YUKON_TAX, and the Yukon schedule 2 and 11
     * codes come much later at 110 and 111.
     */
    final static int YUKON_TAX = 84;
    final static int YUKON_FIRST_NATIONS_TAX = 85;
    final static int YUKON_CREDITS = 86;
    final static int MANITOBA_T1241 = 87;
    final static int SASKATCHEWAN_T1241 = 88;
    /**
     * T1219 and T1219_ONTARIO are two separate codes, 89 and 58, with separate entries that store
     * different XML names.
     */
    final static int T1219 = 89;

    final static int SCHEDULE_MB_2 = 90;
    final static int SCHEDULE_MB_11 = 91;

    final static int TL2 = 92;
    final static int T1_KS = 93;
    final static int SCHEDULE_NB_2 = 94;
    final static int SCHEDULE_NB_11 = 95;
    final static int T183 = 96;        // T183 Form
    final static int T1153 = 97;        // T1153 Form
    /**
     * Variants of one form are not kept together: T1256 is 98, T1256_1 is 130 and T1256_2 is 152,
     * and the T1014 family is split over 121, 122 and 146 in the same way.
     */
    final static int T1256 = 98;        // T1256 Form
    final static int T1258 = 99;        // T1258 Form
    final static int T79 = 100;         // T79 Form
    final static int T1135 = 101;       // T1135 Form
    final static int T1_M = 102;        // T1-M  Form
    final static int T1223 = 103;       // T1223 Form
    final static int RC66 = 104;        // RC66 Form
    final static int T746 = 105;        // T746 Form
    final static int T1221 = 106;       // T1221 Form
    final static int T1229 = 107;       // T1229 Form
    final static int T1272 = 108;       // T1272 Form
    final static int T1273 = 109;       // T1273 Form
    final static int SCHEDULE_YT_2 = 110;
    final static int SCHEDULE_YT_11 = 111;
    final static int T1285 = 112;        // T1285 Form
    final static int T1170 = 113;        // T1170 Form
    final static int T4164 = 114;        // T4164 Form
    final static int T1284 = 115;       // T1284 Form

    final static int T1_ADJ = 116;      // T1-ADJ Form
    /**
     * T1013_ONLINE and T1013_OFFLINE are independent codes, 117 and 175, each with its own display
     * name and file names, so choosing between them is left to the caller.
     */
    final static int T1013_ONLINE = 117;
    final static int T1032 = 118;
    final static int SCHEDULE_6 = 119;       // Schedule 6 Form

    final static int T1005 = 120;
    final static int T1014 = 121;
    final static int T1014_1 = 122;

    final static int T1199 = 123;
    final static int T2205 = 124;

    final static int T2125 = 125;       // T2125 Form
    final static int MB428_A = 126;
    final static int SASKATCHEWAN_CREDIT = 127;
    final static int T1129 = 128;
    final static int T1297 = 129;
    final static int T1256_1 = 130;
    /**
     * COMMISSION_T2125 and COMMISSION (33) store the same display name, "COMMISSION", so the two
     * entries differ only by code and files. A search on the display name would match both, which
     * is why entries should be picked by code.
     */
    final static int COMMISSION_T2125 = 131;
    final static int T1299 = 132;
    final static int SCHEDULE_12 = 133;
    final static int T1317 = 134;
    final static int T1232 = 135;

    final static int RC267 = 136;
    final static int RC268 = 137;
    final static int RC269 = 138;
    final static int SCHEDULE_13 = 139;
    final static int ON_BEN = 140;
    final static int RC310 = 141;
    final static int SCHEDULE_ON_S12 = 142;
    final static int SCHEDULE_BC_S12 = 143;
    final static int RC360 = 144;
    final static int RC359 = 145;
    final static int T1014_2 = 146;
    final static int T2091 = 147;
    final static int RC381 = 148;
    final static int RC383 = 149;
    final static int SCHEDULE_8_2014 = 150;
    final static int SCHEDULE_1_A = 151;
    final static int T1256_2 = 152;
    final static int SCHEDULE_NB_S12 = 153;
    final static int ON_COOP_EDU_TAX_CREDIT = 154;
    final static int ON_APPRENTICESHIP_TRAINING_TAX_CREDIT = 155;
    final static int T2203 = 156;
    final static int WORKSHEET_FOR_FIELD_31285 = 157;
    final static int T1161 = 158;
    /**
     * T1_KS_OLD at 159 and T1_KS_LAST_YEAR at 165 are separate from T1_KS at 93. Both of them
     * store "noprint.pdf" with an empty XML name, while T1_KS has its own files.
     */
    final static int T1_KS_OLD = 159;
    final static int T1255 = 160;
    final static int T1159 = 161;
    /**
     * The three T5013 schedule codes, 162 to 164, are not next to T5013 itself, which is 38.
     */
    final static int T5013_SCHA = 162;
    final static int T5013_SCHB = 163;
    final static int T5013_SCHC = 164;
    final static int T1_KS_LAST_YEAR = 165;
    final static int SCHEDULE_14 = 166;
    final static int SCHEDULE_A_AND_B = 167;
    final static int SCHEDULE_C = 168;

    final static int ON428_A_TAX_CREDIT = 169;
    final static int ON479_A_TAX_CREDIT = 170;
    final static int T90 = 171;
    final static int SCHEDULE_S14 = 172;
    final static int T224 = 173;
    final static int T225 = 174;
    final static int T1013_OFFLINE = 175;
    final static int RC59_ONLINE = 176;
    final static int T1134 = 177;
    final static int T1134_SUPPLEMENT = 178;
    /**
     * The COVID-19 variants get their own codes, 179 and 180, instead of reusing T777 at 59, and
     * no plain T2200 code is declared.
     */
    final static int T777_DUE_TO_COVID_19 = 179;
    final static int T2200_DUE_TO_COVID_19 = 180;
    final static int T185 = 181;
    /**
     * The T106 summary and slip are two codes, 182 and 183, each with its own PDF and XML name.
     */
    final static int T106_SUMMARY = 182;
    final static int T106_SLIP = 183;
    final static int RC59_PRINT = 184;
    final static int RC59X = 185;
    final static int T1044 = 186;
    final static int T3010 = 187;
    final static int N_L_TAX_CREDIT = 188;
    /**
     * SCHEDULE_SK_S12 is the highest code. The forms array holds 190 slots, so adding a code of
     * 190 or more needs the array raised. Otherwise the constructor
     * throws ArrayIndexOutOfBoundsException while the class initializes, and the class fails to
     * load with ExceptionInInitializerError.
     */
    final static int SCHEDULE_SK_S12 = 189;


    // Array of forms
    private FormFileTable[] forms = new FormFileTable[190];

     // Singleton instance of the registry
    static TaxFormRegistry instance = new TaxFormRegistry();

    /**
     * Creates an instance of the TaxFormRegistry object.
     */
    private TaxFormRegistry() {
        // A new array already holds null in every element, so this line changes nothing at run
        // time. It keeps index 0 visibly empty, which matches codes that start at 1.
        forms[0] = null;
        // Each line uses one constant twice, as the index and as the first argument, and the
        // lookup comment in findForm relies on each entry sitting at the index equal to its code,
        // so keep both the same when adding or copying a line. Writing to an index that already
        // holds an entry replaces it without any error, so a copied line whose constant was left
        // unchanged silently drops the earlier form.
        forms[T1_GENERAL] = new FormFileTable(T1_GENERAL, "T1 General", "5000-r-21e.pdf","t1notused.xmd");
        // Several entries, this one among them, store "noprint.pdf" as the PDF name. This entry,
        // the T1 General entry above and the T1-KS entry use an .xmd extension for the second
        // file. This class stores the strings as given and checks neither the names nor whether
        // the files exist.
        forms[SCHEDULE_1] =  new FormFileTable(SCHEDULE_1, "Schedule 1", "noprint.pdf","s1notused.xmd");

        forms[SCHEDULE_2] = new FormFileTable(SCHEDULE_2, "Schedule 2", "5000-s2-21e.pdf", "s2.xml");
        forms[SCHEDULE_3] = new FormFileTable(SCHEDULE_3, "Schedule 3", "s3-21e.pdf", "s3.xml");
        forms[WORKSHEET_SCHEDULE_4] = new FormFileTable(WORKSHEET_SCHEDULE_4, "Worksheet Schedule 4", "s4-21e.pdf", "s4.xml");
        forms[SCHEDULE_5] = new FormFileTable(SCHEDULE_5, "Schedule 5", "s5-21e.pdf", "s5.xml");
        forms[SCHEDULE_7] = new FormFileTable(SCHEDULE_7, "Schedule 7", "5000-s7-21e.pdf", "s7.xml");
        forms[SCHEDULE_8] = new FormFileTable(SCHEDULE_8, "Schedule 8", "noprint.pdf","noprint.xml");
        forms[SCHEDULE_9] = new FormFileTable(SCHEDULE_9, "Schedule 9", "5000-s9-21e.pdf", "s9.xml");
        // Schedule 10, T5013 and Alberta Credit pass empty strings for both file names, and T2032,
        // COMMISSION and the two older T1-KS entries do so for the XML name only. These codes
        // still get non-null entries, so findForm returns an object for them. Telling such entries
        // apart from full ones is left to whoever reads their fields.
        forms[SCHEDULE_10] = new FormFileTable(SCHEDULE_10, "Schedule 10", "", "");
        forms[SCHEDULE_11] = new FormFileTable(SCHEDULE_11, "Schedule 11", "5000-s11-21e.pdf", "s11.xml");
        forms[T776] = new FormFileTable(T776, "T776", "t776-21e.pdf", "t776.xml");
        forms[T778] = new FormFileTable(T778, "T778", "t778-new-21e.pdf", "t778.xml");
        forms[T929] = new FormFileTable(T929, "T929", "t929-21e.pdf", "t929.xml");
        forms[T1163] = new FormFileTable(T1163, "T1163", "t1163-new-21e.pdf", "t1163.xml");
        forms[T1165] = new FormFileTable(T1165, "T1165", "t1165-21e.pdf", "t1165.xml");
        forms[T1172] = new FormFileTable(T1172, "T1172", "t1172-new-21e.pdf", "t1172.xml");
        forms[T1212] = new FormFileTable(T1212, "T1212", "t1212-11e.pdf", "t1212.xml");
        forms[T2032] = new FormFileTable(T2032, "T2032", "noprint.pdf", "");
        forms[T2038] = new FormFileTable(T2038, "T2038", "t2038-ind-new-21e.pdf", "t2038.xml");
        forms[T2042] = new FormFileTable(T2042, "T2042", "t2042-21e.pdf", "t2042.xml");
        forms[T2124] = new FormFileTable(T2124, "T2124", "t2124-21e.pdf", "t2124.xml");
        forms[T2204] = new FormFileTable(T2204, "T2204", "t2204-21e.pdf", "t2204.xml");

        // Assignment order does not change the result, because each line writes a distinct index.
        // The provincial entries below roughly follow their constants, but some schedules for the
        // same province are set much further down at higher codes.
        forms[ONTARIO_TAX] = new FormFileTable(ONTARIO_TAX, "Ontario Tax", "5006-c-21e.pdf", "on_tax.xml");
        forms[ONTARIO_CREDIT] = new FormFileTable(ONTARIO_CREDIT, "Ontario Credit", "5006-tc-21e.pdf", "on_credit.xml");
        forms[SCHEDULE_ON_2] = new FormFileTable(SCHEDULE_ON_2, "Schedule ON(Schedule 2)", "5006-s2-21e.pdf", "on_s2.xml");
        forms[SCHEDULE_ON_11] = new FormFileTable(SCHEDULE_ON_11, "Schedule ON(Schedule 11)", "5006-s11-21e.pdf", "on_s11.xml");

        forms[GST370] = new FormFileTable(GST370, "GST370", "gst370-21e.pdf", "gst370.xml");
        forms[T1206] = new FormFileTable(T1206, "T1206", "t1206-new-21e.pdf", "t1206.xml");
        // T626 and Schedule 1-A both store "expired.pdf" as the PDF name while keeping their own
        // XML files.
        forms[T626] = new FormFileTable(T626, "T626", "expired.pdf", "t626.xml");
        forms[T691] = new FormFileTable(T691, "T691", "t691-21e.pdf", "t691.xml");
        forms[T936] = new FormFileTable(T936, "T936", "t936-21e.pdf", "t936.xml");
        forms[COMMISSION] = new FormFileTable(COMMISSION, "COMMISSION", "noprint.pdf", "");
        forms[T2036] = new FormFileTable(T2036, "T2036", "noprint.pdf", "t2036.xml");
        forms[T2209] = new FormFileTable(T2209, "T2209", "t22092036-21e.pdf", "t2209.xml");
        forms[T1139] = new FormFileTable(T1139, "T1139", "t1139-09b.pdf", "t1139.xml");
        forms[T2017] = new FormFileTable(T2017, "T2017", "t2017-21e.pdf", "t2017.xml");
        forms[T5013] = new FormFileTable(T5013, "T5013", "", "");
        forms[T1A] = new FormFileTable(T1A, "T1A", "t1a-21e.pdf", "t1a.xml");
        forms[T657] = new FormFileTable(T657, "T657", "t657-21e.pdf", "t657.xml");
        forms[BRITISH_COLUMBIA_TAX] = new FormFileTable(BRITISH_COLUMBIA_TAX, "British Columbia Tax", "5010-c-21e.pdf", "bc_tax.xml");
        forms[BRITISH_COLUMBIA_CREDIT] = new FormFileTable(BRITISH_COLUMBIA_CREDIT, "British Columbia Credit", "5010-tc-21e.pdf", "bc_credit.xml");
        forms[SCHEDULE_BC_2] = new FormFileTable(SCHEDULE_BC_2, "Schedule BC(Schedule 2)", "5010-s2-21e.pdf", "bc_s2.xml");
        forms[SCHEDULE_BC_11] = new FormFileTable(SCHEDULE_BC_11, "Schedule BC(Schedule 11)", "5010-s11-21e.pdf", "bc_s11.xml");
        forms[ALBERTA_TAX_AND_CREDITS] = new FormFileTable(ALBERTA_TAX_AND_CREDITS, "Alberta Tax and Credits", "5009-c-21e.pdf", "ab_tax.xml");
        forms[ALBERTA_CREDIT] = new FormFileTable(ALBERTA_CREDIT, "Alberta Credit", "", "");
        forms[SCHEDULE_AB_2] = new FormFileTable(SCHEDULE_AB_2, "Schedule AB(Schedule 2)", "5009-s2-21e.pdf", "ab_s2.xml");
        forms[SCHEDULE_AB_11] = new FormFileTable(SCHEDULE_AB_11, "Schedule AB(Schedule 11)", "5009-s11-21e.pdf", "ab_s11.xml");

        forms[T2222] = new FormFileTable(T2222, "T2222", "t2222-new-21e.pdf", "t2222.xml");
        forms[T1231] = new FormFileTable(T1231, "T1231", "t1231-21e.pdf", "t1231.xml");
        forms[T2121] = new FormFileTable(T2121, "T2121", "t2121-21e.pdf", "t2121.xml");
        forms[T1DD] = new FormFileTable(T1DD, "T1DD", "t1-dd-1-02e.pdf", "t1dd.xml");
        forms[RC71] = new FormFileTable(RC71, "RC71", "rc71-21e.pdf", "rc71.xml");
        forms[T1238] = new FormFileTable(T1238, "T1238", "noprint.pdf", "t1238.xml");
        forms[T5004] = new FormFileTable(T5004, "T5004", "t5004-21e.pdf", "t5004.xml");
        forms[BCFIN_542] = new FormFileTable(BCFIN_542, "BCFIN 542", "noprint.pdf", "bcfin_542.xml");
        forms[CPT20] = new FormFileTable(CPT20, "CPT20", "cpt20-21e.pdf", "cpt20.xml");

        forms[T1219_ONTARIO] = new FormFileTable(T1219_ONTARIO, "T1219 Ontario", "noprint.pdf", "t1219on.xml");
        forms[T777] = new FormFileTable(T777, "T777", "t777-21e.pdf", "t777.xml");

        // Manitoba tax and credit are set here at 60 and 61, while its schedule entries come after
        // T1219 at 90 and 91 and MB428-A comes at 126. A change to the Manitoba forms has to touch
        // all of these lines.
        forms[MANITOBA_TAX] = new FormFileTable(MANITOBA_TAX, "Manitoba Tax", "5007-c-21e.pdf", "mb_tax.xml");
        forms[MANITOBA_CREDIT] = new FormFileTable(MANITOBA_CREDIT, "Manitoba Credit", "5007-tc-21e.pdf", "mb_credit.xml");
        forms[NEW_BRUNSWICK_TAX_AND_CREDITS] = new FormFileTable(NEW_BRUNSWICK_TAX_AND_CREDITS, "New Brunswick Tax and Credits", "5004-c-21e.pdf", "nb_tax.xml");
        forms[NEWFOUNDLAND_AND_LABRADOR_TAX_AND_CREDITS] = new FormFileTable(NEWFOUNDLAND_AND_LABRADOR_TAX_AND_CREDITS, "Newfoundland and Labrador Tax and Credits", "5001-c-21e.pdf", "nl_tax.xml");
        forms[SCHEDULE_NL_2] = new FormFileTable(SCHEDULE_NL_2, "Schedule NL(Schedule 2)", "5001-s2-21e.pdf", "nl_s2.xml");
        forms[SCHEDULE_NL_11] = new FormFileTable(SCHEDULE_NL_11, "Schedule NL(Schedule 11)", "5001-s11-21e.pdf", "nl_s11.xml");
        forms[NORTHWEST_TERRITORIES_TAX] = new FormFileTable(NORTHWEST_TERRITORIES_TAX, "Northwest Territories Tax", "5012-c-21e.pdf", "nt_tax.xml");
        forms[NORTHWEST_TERRITORIES_CREDIT] = new FormFileTable(NORTHWEST_TERRITORIES_CREDIT, "Northwest Territories Credit", "5012-tc-21e.pdf", "nt_credit.xml");
        forms[SCHEDULE_NT_2] = new FormFileTable(SCHEDULE_NT_2, "Schedule NT(Schedule 2)", "5012-s2-21e.pdf", "nt_s2.xml");
        forms[SCHEDULE_NT_11] = new FormFileTable(SCHEDULE_NT_11, "Schedule NT(Schedule 11)", "5012-s11-21e.pdf", "nt_s11.xml");
        forms[NOVA_SCOTIA_TAX] = new FormFileTable(NOVA_SCOTIA_TAX, "Nova Scotia Tax", "5003-c-21e.pdf", "ns_tax.xml");
        forms[NOVA_SCOTIA_CREDITS] = new FormFileTable(NOVA_SCOTIA_CREDITS, "Nova Scotia Credits", "5003-tc-21e.pdf", "ns_credit.xml");
        forms[SCHEDULE_NS_2] = new FormFileTable(SCHEDULE_NS_2, "Schedule NS(Schedule 2)", "5003-s2-21e.pdf", "ns_s2.xml");
        forms[SCHEDULE_NS_11] = new FormFileTable(SCHEDULE_NS_11, "Schedule NS(Schedule 11)", "5003-s11-21e.pdf", "ns_s11.xml");
        forms[NUNAVUT_TAX_AND_CREDITS] = new FormFileTable(NUNAVUT_TAX_AND_CREDITS, "Nunavut Tax and Credits", "5014-c-21e.pdf", "nu_tax.xml");
        forms[NUNAVUT_CREDIT] = new FormFileTable(NUNAVUT_CREDIT, "Nunavut Credit", "5014-tc-21e.pdf", "nu_credit.xml");
        forms[SCHEDULE_NU_2] = new FormFileTable(SCHEDULE_NU_2, "Schedule NU(Schedule 2)", "5014-s2-21e.pdf", "nu_s2.xml");
        forms[SCHEDULE_NU_11] = new FormFileTable(SCHEDULE_NU_11, "Schedule NU(Schedule 11)", "5014-s11-21e.pdf", "nu_s11.xml");
        forms[PRINCE_EDWARD_ISLAND_TAX_AND_CREDITS] = new FormFileTable(PRINCE_EDWARD_ISLAND_TAX_AND_CREDITS, "Prince Edward Island Tax and Credits", "5002-c-21e.pdf", "pe_tax.xml");
        forms[SCHEDULE_PE_2] = new FormFileTable(SCHEDULE_PE_2, "Schedule PE(Schedule 2)", "5002-s2-21e.pdf", "pe_s2.xml");
        forms[SCHEDULE_PE_11] = new FormFileTable(SCHEDULE_PE_11, "Schedule PE(Schedule 11)", "5002-s11-21e.pdf", "pe_s11.xml");
        forms[SASKATCHEWAN_TAX] = new FormFileTable(SASKATCHEWAN_TAX, "Saskatchewan Tax", "5008-c-21e.pdf", "sk_tax.xml");
        forms[SCHEDULE_SK_2] = new FormFileTable(SCHEDULE_SK_2, "Schedule SK(Schedule 2)", "5008-s2-21e.pdf", "sk_s2.xml");
        forms[SCHEDULE_SK_11] = new FormFileTable(SCHEDULE_SK_11, "Schedule SK(Schedule 11)", "5008-s11-21e.pdf", "sk_s11.xml");
        forms[YUKON_TAX] = new FormFileTable(YUKON_TAX, "Yukon Tax", "5011-c-21e.pdf", "yt_tax.xml");
        forms[YUKON_FIRST_NATIONS_TAX] = new FormFileTable(YUKON_FIRST_NATIONS_TAX, "Yukon First Nations Tax", "5011-c1-21e.pdf", "yt_c1.xml");
        forms[YUKON_CREDITS] = new FormFileTable(YUKON_CREDITS, "Yukon Credits", "5011-tc-21e.pdf", "yt_credit.xml");
        forms[MANITOBA_T1241] = new FormFileTable(MANITOBA_T1241, "Manitoba T1241", "t1241-21e.pdf", "t1241.xml");
        forms[SASKATCHEWAN_T1241] = new FormFileTable(SASKATCHEWAN_T1241, "Saskatchewan T1241", "t1237-21e.pdf", "t1237.xml");

        forms[T1219] = new FormFileTable(T1219, "T1219", "noprint.pdf", "t1219.xml");

        // 90 - Schedule MB
        // 91 - Schedule MB(S11)
        forms[SCHEDULE_MB_2] = new FormFileTable(SCHEDULE_MB_2, "Schedule MB(Schedule 2)", "5007-s2-21e.pdf", "mb_s2.xml");
        forms[SCHEDULE_MB_11] = new FormFileTable(SCHEDULE_MB_11, "Schedule MB(Schedule 11)", "5007-s11-21e.pdf", "mb_s11.xml");

        forms[TL2] = new FormFileTable(TL2, "TL2", "tl2-21e.pdf", "tl2.xml");
        forms[T1_KS] = new FormFileTable(T1_KS, "T1-KS", "summary-00e.pdf","summary.xmd");
        forms[SCHEDULE_NB_2] = new FormFileTable(SCHEDULE_NB_2, "Schedule NB(Schedule 2)", "5004-s2-21e.pdf", "nb_s2.xml");
        forms[SCHEDULE_NB_11] = new FormFileTable(SCHEDULE_NB_11, "Schedule NB(Schedule 11)", "5004-s11-21e.pdf", "nb_s11.xml");
        forms[T183] = new FormFileTable(T183, "T183", "t183-21e.pdf", "t183.xml");
        forms[T1153] = new FormFileTable(T1153, "T1153", "t1153-21e.pdf", "t1153.xml");
        forms[T1256] = new FormFileTable(T1256, "T1256", "t1256-21e.pdf", "t1256.xml");
        forms[T1258] = new FormFileTable(T1258, "T1258", "t1258-21e.pdf", "t1258.xml");
        forms[T79] = new FormFileTable(T79, "T79", "t79-06e.pdf", "t79.xml");
        forms[T1135] = new FormFileTable(T1135, "T1135", "t1135-21e.pdf", "t1135.xml");
        forms[T1_M] = new FormFileTable(T1_M, "T1-M", "t1-m-new-21e.pdf", "t1m.xml");
        forms[T1223] = new FormFileTable(T1223, "T1223", "t1223-21e.pdf", "t1223.xml");
        forms[RC66] = new FormFileTable(RC66, "RC66", "rc66-21e.pdf", "rc66.xml");
        forms[T746] = new FormFileTable(T746, "T746", "t746-21e.pdf", "t746.xml");
        forms[T1221] = new FormFileTable(T1221, "T1221", "t1221-21e.pdf", "t1221.xml");
        forms[T1229] = new FormFileTable(T1229, "T1229", "t1229-14e.pdf", "t1229.xml");
        forms[T1272] = new FormFileTable(T1272, "T1272", "t1272-21e.pdf", "t1272.xml");
        forms[T1273] = new FormFileTable(T1273, "T1273", "t1273-21e.pdf", "t1273.xml");
        forms[SCHEDULE_YT_2] = new FormFileTable(SCHEDULE_YT_2, "Schedule YT(Schedule 2)", "5011-s2-21e.pdf", "yt_s2.xml");
        forms[SCHEDULE_YT_11] = new FormFileTable(SCHEDULE_YT_11, "Schedule YT(Schedule 11)", "5011-s11-21e.pdf", "yt_s11.xml");
        forms[T1285] = new FormFileTable(T1285, "T1285", "t1285-21e.pdf", "t1285.xml");
        forms[T1170] = new FormFileTable(T1170, "T1170", "t1170-21e.pdf", "t1170.xml");
        forms[T4164] = new FormFileTable(T4164, "T4164", "t4164-21e.pdf", "t4164.xml");
        forms[T1284] = new FormFileTable(T1284, "T1284", "t1284-21e.pdf", "t1284.xml");
		forms[T1_ADJ] = new FormFileTable(T1_ADJ, "T1-ADJ", "t1-adj-20e.pdf", "t1adj.xml");

        forms[T1013_ONLINE] = new FormFileTable(T1013_ONLINE, "T1013 Online", "e-auth.pdf", "e-auth.xml");
        forms[T1032] = new FormFileTable(T1032, "T1032", "t1032-21e.pdf", "t1032.xml");
        forms[SCHEDULE_6] = new FormFileTable(SCHEDULE_6, "Schedule 6", "5000-s6-21e.pdf", "s6.xml");
        forms[T1005] = new FormFileTable(T1005, "T1005", "t1005-21e.pdf", "t1005.xml");
        forms[T1014] = new FormFileTable(T1014, "T1014", "t1014-21e.pdf", "t1014.xml");
        forms[T1014_1] = new FormFileTable(T1014_1, "T1014-1", "t1014-1-21e.pdf", "t1014-1.xml");
        forms[T1199] = new FormFileTable(T1199, "T1199", "noprint.pdf", "t1199.xml");
        forms[T2205] = new FormFileTable(T2205, "T2205", "t2205-21e.pdf", "t2205.xml");
        forms[T2125] = new FormFileTable(T2125, "T2125", "t2125-new-21e.pdf", "t2125.xml");


        // This aligned block writes codes 126 to 135 in ascending order.
        forms[MB428_A]             = new FormFileTable(MB428_A, "MB428-A", "5007-a-21e.pdf", "mb428_a.xml");
        forms[SASKATCHEWAN_CREDIT] = new FormFileTable(SASKATCHEWAN_CREDIT, "Saskatchewan Credit", "5008-tc-21e.pdf", "sk_credit.xml");
        forms[T1129]               = new FormFileTable(T1129, "T1129", "t1129-21e.pdf", "t1129.xml");
        forms[T1297]               = new FormFileTable(T1297, "T1297", "t1297-21e.pdf", "t1297.xml");
        forms[T1256_1]             = new FormFileTable(T1256_1, "T1256-1", "t1256-1-21e.pdf", "t1256-1.xml");
        // This entry stores the same PDF and XML names as the T2125 entry at code 125, so both
        // codes lead to one set of files while remaining separate entries.
        forms[COMMISSION_T2125]    = new FormFileTable(COMMISSION_T2125, "COMMISSION", "t2125-new-21e.pdf", "t2125.xml");
        forms[T1299]               = new FormFileTable(T1299, "T1299", "t1299-21e.pdf", "t1299.xml");
        forms[SCHEDULE_12]         = new FormFileTable(SCHEDULE_12, "Schedule 12", "5000-s12-17e.pdf", "s12.xml");
        forms[T1317]               = new FormFileTable(T1317, "T1317", "t1317-21e.pdf", "t1317.xml");
        forms[T1232]               = new FormFileTable(T1232, "T1232", "t1232-21e.pdf", "t1232.xml");

        forms[RC267] = new FormFileTable(RC267, "RC267", "rc267-21e.pdf", "rc267.xml");
        forms[RC268] = new FormFileTable(RC268, "RC268", "rc268-21e.pdf", "rc268.xml");
        forms[RC269] = new FormFileTable(RC269, "RC269", "rc269-21e.pdf", "rc269.xml");
        forms[SCHEDULE_13] = new FormFileTable(SCHEDULE_13, "Schedule 13", "5000-s13-21e.pdf", "s13.xml");
        forms[ON_BEN] = new FormFileTable(ON_BEN, "ON-BEN", "5006-tg-21e.pdf", "on_ben.xml");
        forms[RC310] = new FormFileTable(RC310, "RC310", "rc310-21e.pdf", "rc310.xml");
        forms[SCHEDULE_ON_S12] = new FormFileTable(SCHEDULE_ON_S12, "Schedule ON(S12)", "5006-s12-21e.pdf", "on_s12.xml");
        forms[SCHEDULE_BC_S12] = new FormFileTable(SCHEDULE_BC_S12, "Schedule BC(S12)", "5010-s12-21e.pdf", "bc_s12.xml");
        forms[RC360] = new FormFileTable(RC360, "RC360", "rc360-21e.pdf", "sk_rc360.xml");
        forms[RC359] = new FormFileTable(RC359, "RC359", "rc359-21e.pdf", "rc359.xml");
        forms[T1014_2] = new FormFileTable(T1014_2, "T1014-2", "t1014-2-21e.pdf", "t1014-2.xml");
        forms[T2091] = new FormFileTable(T2091, "T2091", "t2091ind-new-21e.pdf", "t2091.xml");
        forms[RC381] = new FormFileTable(RC381, "RC381", "rc381-21e.pdf", "rc381.xml");
        forms[RC383] = new FormFileTable(RC383, "RC383", "rc383-21e.pdf", "rc383.xml");
        // SCHEDULE_8_2014 and SCHEDULE_8 share the display name "Schedule 8" but store different
        // files: "noprint.pdf" and "noprint.xml" for code 8, and form files for code 150. Only the
        // code tells them apart.
        forms[SCHEDULE_8_2014] = new FormFileTable(SCHEDULE_8_2014, "Schedule 8", "5000-s8-21e.pdf", "s8_14.xml");
        forms[SCHEDULE_1_A] = new FormFileTable(SCHEDULE_1_A, "Schedule 1-A", "expired.pdf", "s1a.xml");
        forms[T1256_2] = new FormFileTable(T1256_2, "T1256-2", "t1256-2-21e.pdf", "t1256-2.xml");
        forms[SCHEDULE_NB_S12] = new FormFileTable(SCHEDULE_NB_S12, "Schedule NB(S12)", "5004-s12-21e.pdf", "nb_s12.xml");
        forms[ON_COOP_EDU_TAX_CREDIT] = new FormFileTable(ON_COOP_EDU_TAX_CREDIT, "ON Co-op Edu Tax Credit", "on_coopedu21e.pdf", "on_coop.xml");
        forms[ON_APPRENTICESHIP_TRAINING_TAX_CREDIT] = new FormFileTable(ON_APPRENTICESHIP_TRAINING_TAX_CREDIT, "ON Apprenticeship Training Tax Credit", "on_apprentice21e.pdf", "on_apprentice.xml");
        forms[T2203] = new FormFileTable(T2203, "T2203", "t2203-21e.pdf", "t2203.xml");
        forms[WORKSHEET_FOR_FIELD_31285] = new FormFileTable(WORKSHEET_FOR_FIELD_31285, "Worksheet for Field 31285", "ws-s12-21e.pdf", "sch12_2016.xml");
        forms[T1161] = new FormFileTable(T1161, "T1161", "t1161-21e.pdf", "t1161.xml");
        forms[T1_KS_OLD] = new FormFileTable(T1_KS_OLD, "T1-KS Old", "noprint.pdf", "");
        forms[T1255] = new FormFileTable(T1255, "T1255", "t1255-21e.pdf", "t1255.xml");
        forms[T1159] = new FormFileTable(T1159, "T1159", "t1159-21e.pdf", "t1159.xml");
        forms[T5013_SCHA] = new FormFileTable(T5013_SCHA, "T5013_SchA", "t1255-21e.pdf", "t1255.xml");
        forms[T5013_SCHB] = new FormFileTable(T5013_SCHB, "T5013_SchB", "t1255-21e.pdf", "t1255.xml");
        forms[T5013_SCHC] = new FormFileTable(T5013_SCHC, "T5013_SchC", "t1255-21e.pdf", "t1255.xml");
        forms[T1_KS_LAST_YEAR] = new FormFileTable(T1_KS_LAST_YEAR, "T1-KS Last Year", "noprint.pdf", "");
        forms[SCHEDULE_14] = new FormFileTable(SCHEDULE_14, "Schedule 14", "5000-s14-21e.pdf", "s14.xml");
        forms[SCHEDULE_A_AND_B] = new FormFileTable(SCHEDULE_A_AND_B, "Schedule A&B", "scha_b-21e.pdf", "scha_b.xml");
        forms[SCHEDULE_C] = new FormFileTable(SCHEDULE_C, "Schedule C", "5013-sc-21e.pdf", "schc.xml");

        forms[ON428_A_TAX_CREDIT] = new FormFileTable(ON428_A_TAX_CREDIT, "ON428-A Tax Credit", "5006-a-21e.pdf", "on_428a.xml");
        forms[ON479_A_TAX_CREDIT] = new FormFileTable(ON479_A_TAX_CREDIT, "ON479-A Tax Credit", "5006-tca-21e.pdf", "on_479a.xml");

        // 171 = T90
        forms[T90] = new FormFileTable(T90, "T90", "t90-21e.pdf", "t90.xml");
        forms[SCHEDULE_S14] = new FormFileTable(SCHEDULE_S14, "Schedule (S14)", "5011-s14-21e.pdf", "yt_sch14.xml");
        forms[T224] = new FormFileTable(T224, "T224", "t224-21e.pdf", "t224.xml");
        forms[T225] = new FormFileTable(T225, "T225", "t225-21e.pdf", "t225.xml");
        forms[T1013_OFFLINE] = new FormFileTable(T1013_OFFLINE, "T1013 Offline", "t1013-new21e.pdf", "t1013.xml");
        // RC59_ONLINE here and RC59_PRINT at 184 store the same display name, "RC59", with
        // different files.
        forms[RC59_ONLINE] = new FormFileTable(RC59_ONLINE, "RC59", "rc59online.pdf", "rc59online.xml");

        // T1134 and its supplement are separate codes, 177 and 178, each with its own files, so
        // looking up one does not return the other.
        forms[T1134] = new FormFileTable(T1134, "T1134", "t1134-17e-new.pdf", "t1134.xml");
        forms[T1134_SUPPLEMENT] = new FormFileTable(T1134_SUPPLEMENT, "T1134 Supplement", "t1134-1-17e-new.pdf", "t1134sup.xml");

        forms[T777_DUE_TO_COVID_19] = new FormFileTable(T777_DUE_TO_COVID_19,  "T777 Due to COVID-19", "t777s-21e.pdf", "t777s.xml");

        forms[T2200_DUE_TO_COVID_19] = new FormFileTable(T2200_DUE_TO_COVID_19, "T2200 Due to COVID-19", "t2200s-21e.pdf", "t2200s.xml");
        forms[T185] = new FormFileTable(T185, "T185", "t185-21e.pdf", "t185.xml");

        forms[T106_SUMMARY] = new FormFileTable(T106_SUMMARY, "T106 Summary", "t106summary-10-17e.pdf", "t106_summary.xml");
        forms[T106_SLIP] = new FormFileTable(T106_SLIP, "T106 Slip", "t106slip-10-17e.pdf", "t106_slip.xml");

        // RC59X at 185 reuses the PDF and XML names stored here, so codes 184 and 185 point at the
        // same files under different display names.
        forms[RC59_PRINT]= new FormFileTable(RC59_PRINT, "RC59", "rc59_print2.pdf", "rc59e.xml");

        // 185 - RC59x
        forms[RC59X]= new FormFileTable(RC59X, "RC59X", "rc59_print2.pdf", "rc59e.xml");
        forms[T1044] = new FormFileTable(T1044, "T1044", "t1044-19e.pdf", "t1044.xml");

        // 187 - T3010
        forms[T3010] = new FormFileTable(T3010, "T3010", "t3010-21e.pdf", "t3010.xml");
        forms[N_L_TAX_CREDIT] = new FormFileTable(N_L_TAX_CREDIT, "N.L Tax Credit", "5001-tc-21e.pdf", "nl_credit.xml");
        // After this line, slots 1 through 189 each hold an entry and slot 0 holds null, which is
        // the state findForm scans. The private constructor is called only from the static
        // instance field, so these entries are built once.
        forms[SCHEDULE_SK_S12] = new FormFileTable(SCHEDULE_SK_S12, "Schedule SK(S12)", "5008-s12-21e.pdf", "sk_s12.xml");
    }

    /**
     * findForm returns the FormFileTable object associated with a pre-defined tax form number.
     *
     * @param code the pre-defined static tax code
     * @return the FormFileTable object associated with the requested tax form
     */
    public static FormFileTable findForm(int code) {
        // The scan walks all 190 slots and compares each entry's stored code, so it does not index
        // the array by code. Because every entry sits at the index equal to its code,
        // findForm(T2125) stops at slot 125 after 126 checks. An unknown code such as 0, a
        // negative number or 190 scans every slot and returns null rather than throwing.
        for (int i = 0; i < instance.forms.length; i++) {
            // The null check is needed because the scan starts at index 0, which holds null.
            // Without it, the first iteration of every call would throw NullPointerException when
            // reading code.
            if (instance.forms[i] != null && instance.forms[i].code == code) {
                // The array element itself is returned, so every caller asking for the same code
                // gets the same object, and any change made through it would be seen by later
                // lookups.
                return instance.forms[i];
            }
        }
        // Null is the only result for a code with no entry and no exception is raised, so callers
        // must test the result before reading its fields.
        return null;
    }
}
