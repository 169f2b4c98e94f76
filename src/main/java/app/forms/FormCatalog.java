/*
 * Groups form codes into static arrays: federal schedules, other forms, and provincial schedules
 * and forms. Two subsets of the provincial forms are used for membership tests. The
 * provincialSchedules and provincialForms lookups return the arrays themselves, and the membership
 * tests scan form428 or form479 with a linear search. The arrays are package-visible and not
 * final. Any change to them, or to a returned array, is seen by every later caller.
 */
package app.forms;

/**
 * TaxFormRegistry's codes by group, in the order they print. The T1 and its summaries are in no
 * group.
 */
public class FormCatalog {
    /**
     * The order is not by number: SCHEDULE_6 follows SCHEDULE_11, and SCHEDULE_8_2014 follows
     * SCHEDULE_13.
     */
    static int[] federalSchedules = { TaxFormRegistry.SCHEDULE_1, TaxFormRegistry.SCHEDULE_2,
            TaxFormRegistry.SCHEDULE_3, TaxFormRegistry.WORKSHEET_SCHEDULE_4, TaxFormRegistry.SCHEDULE_5,
            TaxFormRegistry.SCHEDULE_7, TaxFormRegistry.SCHEDULE_8, TaxFormRegistry.SCHEDULE_9,
            TaxFormRegistry.SCHEDULE_10, TaxFormRegistry.SCHEDULE_11, TaxFormRegistry.SCHEDULE_6,
            TaxFormRegistry.SCHEDULE_12, TaxFormRegistry.SCHEDULE_13, TaxFormRegistry.SCHEDULE_8_2014,
            TaxFormRegistry.SCHEDULE_1_A, TaxFormRegistry.SCHEDULE_14, TaxFormRegistry.SCHEDULE_A_AND_B,
            TaxFormRegistry.SCHEDULE_C };

    /**
     * A flat list in which the position of each code sets its place relative to the others.
     * Inserting a code moves every code after it.
     */
    static int[] forms = { TaxFormRegistry.T776, TaxFormRegistry.T778, TaxFormRegistry.T929, TaxFormRegistry.T1163,
            TaxFormRegistry.T1165, TaxFormRegistry.T1172, TaxFormRegistry.T1212, TaxFormRegistry.T2032,
            TaxFormRegistry.T2038, TaxFormRegistry.T2042, TaxFormRegistry.T2124, TaxFormRegistry.T2204,
            TaxFormRegistry.GST370, TaxFormRegistry.T1206, TaxFormRegistry.T626, TaxFormRegistry.T691,
            TaxFormRegistry.T936, TaxFormRegistry.COMMISSION, TaxFormRegistry.T2036, TaxFormRegistry.T2209,
            TaxFormRegistry.T1139, TaxFormRegistry.T2017, TaxFormRegistry.T5013, TaxFormRegistry.T1A,
            TaxFormRegistry.T657, TaxFormRegistry.T2222, TaxFormRegistry.T1231, TaxFormRegistry.T2121,
            TaxFormRegistry.T1DD, TaxFormRegistry.RC71, TaxFormRegistry.T1238, TaxFormRegistry.T5004,
            TaxFormRegistry.CPT20, TaxFormRegistry.T777, TaxFormRegistry.TL2, TaxFormRegistry.T183,
            TaxFormRegistry.T1153, TaxFormRegistry.T1256, TaxFormRegistry.T1258, TaxFormRegistry.T79,
            TaxFormRegistry.T1135, TaxFormRegistry.T1_M, TaxFormRegistry.T1223, TaxFormRegistry.RC66,
            TaxFormRegistry.T746, TaxFormRegistry.T1221, TaxFormRegistry.T1229, TaxFormRegistry.T1272,
            TaxFormRegistry.T1273, TaxFormRegistry.T1285, TaxFormRegistry.T1170, TaxFormRegistry.T4164,
            TaxFormRegistry.T1284, TaxFormRegistry.T1_ADJ, TaxFormRegistry.T1013_ONLINE, TaxFormRegistry.T1032,
            TaxFormRegistry.T1005, TaxFormRegistry.T1014, TaxFormRegistry.T1014_1, TaxFormRegistry.T1199,
            TaxFormRegistry.T2205, TaxFormRegistry.T2125, TaxFormRegistry.T1129, TaxFormRegistry.T1297,
            TaxFormRegistry.T1256_1, TaxFormRegistry.COMMISSION_T2125, TaxFormRegistry.T1299, TaxFormRegistry.T1317,
            TaxFormRegistry.T1232, TaxFormRegistry.RC267, TaxFormRegistry.RC268, TaxFormRegistry.RC269,
            TaxFormRegistry.RC310, TaxFormRegistry.RC359, TaxFormRegistry.T1014_2, TaxFormRegistry.T2091,
            TaxFormRegistry.RC381, TaxFormRegistry.RC383, TaxFormRegistry.T1256_2, TaxFormRegistry.T2203,
            TaxFormRegistry.WORKSHEET_FOR_FIELD_31285, TaxFormRegistry.T1161, TaxFormRegistry.T1255,
            TaxFormRegistry.T1159, TaxFormRegistry.T5013_SCHA, TaxFormRegistry.T5013_SCHB, TaxFormRegistry.T5013_SCHC,
            TaxFormRegistry.T90, TaxFormRegistry.T224, TaxFormRegistry.T225, TaxFormRegistry.T1013_OFFLINE,
            TaxFormRegistry.RC59_ONLINE, TaxFormRegistry.T1134, TaxFormRegistry.T1134_SUPPLEMENT,
            TaxFormRegistry.T777_DUE_TO_COVID_19, TaxFormRegistry.T2200_DUE_TO_COVID_19, TaxFormRegistry.T185,
            TaxFormRegistry.T106_SUMMARY, TaxFormRegistry.T106_SLIP, TaxFormRegistry.RC59_PRINT,
            TaxFormRegistry.RC59X, TaxFormRegistry.T1044, TaxFormRegistry.T3010 };

    /**
     * For each province or territory, the _2 and _11 schedules come as a pair, giving twenty-four
     * codes. These are followed by the S12 schedules and SCHEDULE_S14.
     */
    static int[] provincialScheduleCodes = { TaxFormRegistry.SCHEDULE_ON_2, TaxFormRegistry.SCHEDULE_ON_11,
            TaxFormRegistry.SCHEDULE_BC_2, TaxFormRegistry.SCHEDULE_BC_11, TaxFormRegistry.SCHEDULE_AB_2,
            TaxFormRegistry.SCHEDULE_AB_11, TaxFormRegistry.SCHEDULE_NL_2, TaxFormRegistry.SCHEDULE_NL_11,
            TaxFormRegistry.SCHEDULE_NT_2, TaxFormRegistry.SCHEDULE_NT_11, TaxFormRegistry.SCHEDULE_NS_2,
            TaxFormRegistry.SCHEDULE_NS_11, TaxFormRegistry.SCHEDULE_NU_2, TaxFormRegistry.SCHEDULE_NU_11,
            TaxFormRegistry.SCHEDULE_PE_2, TaxFormRegistry.SCHEDULE_PE_11, TaxFormRegistry.SCHEDULE_SK_2,
            TaxFormRegistry.SCHEDULE_SK_11, TaxFormRegistry.SCHEDULE_MB_2, TaxFormRegistry.SCHEDULE_MB_11,
            TaxFormRegistry.SCHEDULE_NB_2, TaxFormRegistry.SCHEDULE_NB_11, TaxFormRegistry.SCHEDULE_YT_2,
            TaxFormRegistry.SCHEDULE_YT_11, TaxFormRegistry.SCHEDULE_ON_S12, TaxFormRegistry.SCHEDULE_BC_S12,
            TaxFormRegistry.SCHEDULE_NB_S12, TaxFormRegistry.SCHEDULE_S14, TaxFormRegistry.SCHEDULE_SK_S12 };

    /**
     * Tax and credit forms and worksheets.
     */
    static int[] provincialFormCodes = { TaxFormRegistry.ONTARIO_TAX, TaxFormRegistry.ONTARIO_CREDIT,
            TaxFormRegistry.BRITISH_COLUMBIA_TAX, TaxFormRegistry.BRITISH_COLUMBIA_CREDIT,
            TaxFormRegistry.ALBERTA_TAX_AND_CREDITS, TaxFormRegistry.ALBERTA_CREDIT, TaxFormRegistry.BCFIN_542,
            TaxFormRegistry.T1219_ONTARIO, TaxFormRegistry.MANITOBA_TAX, TaxFormRegistry.MANITOBA_CREDIT,
            TaxFormRegistry.NEW_BRUNSWICK_TAX_AND_CREDITS, TaxFormRegistry.NEWFOUNDLAND_AND_LABRADOR_TAX_AND_CREDITS,
            TaxFormRegistry.NORTHWEST_TERRITORIES_TAX, TaxFormRegistry.NORTHWEST_TERRITORIES_CREDIT,
            TaxFormRegistry.NOVA_SCOTIA_TAX, TaxFormRegistry.NOVA_SCOTIA_CREDITS,
            TaxFormRegistry.NUNAVUT_TAX_AND_CREDITS, TaxFormRegistry.NUNAVUT_CREDIT,
            TaxFormRegistry.PRINCE_EDWARD_ISLAND_TAX_AND_CREDITS, TaxFormRegistry.SASKATCHEWAN_TAX,
            TaxFormRegistry.YUKON_TAX, TaxFormRegistry.YUKON_FIRST_NATIONS_TAX, TaxFormRegistry.YUKON_CREDITS,
            TaxFormRegistry.MANITOBA_T1241, TaxFormRegistry.SASKATCHEWAN_T1241, TaxFormRegistry.T1219,
            TaxFormRegistry.MB428_A, TaxFormRegistry.SASKATCHEWAN_CREDIT, TaxFormRegistry.ON_BEN,
            TaxFormRegistry.RC360, TaxFormRegistry.ON_COOP_EDU_TAX_CREDIT,
            TaxFormRegistry.ON_APPRENTICESHIP_TRAINING_TAX_CREDIT, TaxFormRegistry.ON428_A_TAX_CREDIT,
            TaxFormRegistry.ON479_A_TAX_CREDIT, TaxFormRegistry.N_L_TAX_CREDIT };

    /**
     * Every entry here is also in provincialFormCodes. YUKON_FIRST_NATIONS_TAX is not included, so
     * it is not treated as a 428 form.
     */
    static int[] form428 = { TaxFormRegistry.ONTARIO_TAX, TaxFormRegistry.BRITISH_COLUMBIA_TAX,
            TaxFormRegistry.ALBERTA_TAX_AND_CREDITS, TaxFormRegistry.MANITOBA_TAX,
            TaxFormRegistry.NEW_BRUNSWICK_TAX_AND_CREDITS, TaxFormRegistry.NEWFOUNDLAND_AND_LABRADOR_TAX_AND_CREDITS,
            TaxFormRegistry.NORTHWEST_TERRITORIES_TAX, TaxFormRegistry.NOVA_SCOTIA_TAX,
            TaxFormRegistry.NUNAVUT_TAX_AND_CREDITS, TaxFormRegistry.PRINCE_EDWARD_ISLAND_TAX_AND_CREDITS,
            TaxFormRegistry.SASKATCHEWAN_TAX, TaxFormRegistry.YUKON_TAX };

    /**
     * Every entry here is also in provincialFormCodes. The order differs from form428; for
     * example, YUKON_CREDITS comes before SASKATCHEWAN_CREDIT.
     */
    static int[] form479 = { TaxFormRegistry.ONTARIO_CREDIT, TaxFormRegistry.BRITISH_COLUMBIA_CREDIT,
            TaxFormRegistry.ALBERTA_CREDIT, TaxFormRegistry.MANITOBA_CREDIT,
            TaxFormRegistry.NORTHWEST_TERRITORIES_CREDIT, TaxFormRegistry.NOVA_SCOTIA_CREDITS,
            TaxFormRegistry.NUNAVUT_CREDIT, TaxFormRegistry.YUKON_CREDITS, TaxFormRegistry.SASKATCHEWAN_CREDIT,
            TaxFormRegistry.N_L_TAX_CREDIT };

    /**
     * The same list every year.
     */
    static int[] provincialSchedules(int taxYear) {
        // taxYear is ignored, and the shared array is returned rather than a copy.
        return provincialScheduleCodes;
    }

    static int[] provincialForms(int taxYear) {
        // As with provincialSchedules, the year plays no part and the array itself is returned.
        return provincialFormCodes;
    }

    /**
     * Provincial tax forms.
     */
    static boolean isForm428(int code) {
        // The test compares values, so a code matches whenever it equals any constant listed in
        // form428.
        return contains(form428, code);
    }

    /**
     * Provincial credit forms.
     */
    static boolean isForm479(int code) {
        return contains(form479, code);
    }

    /**
     * Stops at the first equal entry. An empty array gives false, and duplicate entries change
     * nothing.
     */
    private static boolean contains(int[] codes, int code) {
        for (int i = 0; i < codes.length; i++) {
            if (codes[i] == code) {
                return true;
            }
        }

        return false;
    }
}
