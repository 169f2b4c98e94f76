package app.forms;

/**
 * TaxFormRegistry's codes by group, in the order they print. The T1 and its summaries are in no
 * group.
 */
public class FormCatalog {
    static int[] federalSchedules = { 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 119, 133, 139, 150, 151, 166, 167, 168 };

    static int[] forms = { 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37,
            38, 39, 40, 49, 50, 51, 52, 53, 54, 55, 57, 59, 92, 96, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107,
            108, 109, 112, 113, 114, 115, 116, 117, 118, 120, 121, 122, 123, 124, 125, 128, 129, 130, 131, 132, 134,
            135, 136, 137, 138, 141, 145, 146, 147, 148, 149, 152, 156, 157, 158, 160, 161, 162, 163, 164, 171, 173,
            174, 175, 176, 177, 178, 179, 180, 181, 182, 183, 184, 185, 186, 187 };

    static int[] provincialScheduleCodes = { 26, 27, 43, 44, 47, 48, 64, 65, 68, 69, 72, 73, 76, 77, 79, 80, 82, 83, 90,
            91, 94, 95, 110, 111, 142, 143, 153, 172, 189 };

    /**
     * Tax and credit forms and worksheets.
     */
    static int[] provincialFormCodes = { 24, 25, 41, 42, 45, 46, 56, 58, 60, 61, 62, 63, 66, 67, 70, 71, 74, 75, 78, 81,
            84, 85, 86, 87, 88, 89, 126, 127, 140, 144, 154, 155, 169, 170, 188 };

    static int[] form428 = { 24, 41, 45, 60, 62, 63, 66, 70, 74, 78, 81, 84 };

    static int[] form479 = { 25, 42, 46, 61, 67, 71, 75, 86, 127, 188 };

    /**
     * The same list every year.
     */
    static int[] provincialSchedules(int taxYear) {
        return provincialScheduleCodes;
    }

    static int[] provincialForms(int taxYear) {
        return provincialFormCodes;
    }

    /**
     * Provincial tax forms.
     */
    static boolean isForm428(int code) {
        return contains(form428, code);
    }

    /**
     * Provincial credit forms.
     */
    static boolean isForm479(int code) {
        return contains(form479, code);
    }

    private static boolean contains(int[] codes, int code) {
        for (int i = 0; i < codes.length; i++) {
            if (codes[i] == code) {
                return true;
            }
        }

        return false;
    }
}
