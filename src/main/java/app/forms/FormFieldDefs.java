/*
 * Declares twenty-three AmountField instances for one form page and adds each one to the fields
 * collection inherited from FormPage whenever an instance is built. Every argument is fixed at
 * declaration, so each page instance has its full field set once construction finishes.
 */
package app.forms;

/**
 * Each FormFieldDefs instance creates its own AmountField objects, because they are instance
 * fields rather than static ones.
 */
public class FormFieldDefs extends FormPage {

    /**
     * Every entry passes the same last two arguments and differs only in its name, its second
     * argument and its third argument of 0 or 1.
     */
    AmountField field1 = new AmountField("fld_1", "1", 0, 65536, 268435455);
    /**
     * Fields 2, 3, 4 and 20 are the only ones whose third argument is 1 and whose second argument
     * is a five-digit string rather than the field's number.
     */
    AmountField field2 = new AmountField("fld_2", "59140", 1, 65536, 268435455);
    /**
     * Both column month fields pass null as their second argument.
     */
    AmountField colBEduMonth = new AmountField("fld_ColB_Edu_Month", null, 0, 65536, 268435455);
    AmountField field3 = new AmountField("fld_3", "59160", 1, 65536, 268435455);
    AmountField colCEduMonth = new AmountField("fld_ColC_Edu_Month", null, 0, 65536, 268435455);
    AmountField field4 = new AmountField("fld_4", "59180", 1, 65536, 268435455);
    AmountField field5 = new AmountField("fld_5", "5", 0, 65536, 268435455);
    AmountField field6 = new AmountField("fld_6", "6", 0, 65536, 268435455);
    AmountField field7 = new AmountField("fld_7", "7", 0, 65536, 268435455);
    AmountField field8 = new AmountField("fld_8", "8", 0, 65536, 268435455);
    AmountField field9 = new AmountField("fld_9", "9", 0, 65536, 268435455);
    AmountField field10 = new AmountField("fld_10", "10", 0, 65536, 268435455);
    AmountField field11 = new AmountField("fld_11", "11", 0, 65536, 268435455);
    AmountField field12 = new AmountField("fld_12", "12", 0, 65536, 268435455);
    AmountField field13 = new AmountField("fld_13", "13", 0, 65536, 268435455);
    AmountField field14 = new AmountField("fld_14", "14", 0, 65536, 268435455);
    AmountField field15 = new AmountField("fld_15", "15", 0, 65536, 268435455);
    AmountField field16 = new AmountField("fld_16", "16", 0, 65536, 268435455);
    AmountField field17 = new AmountField("fld_17", "17", 0, 65536, 268435455);
    AmountField field18 = new AmountField("fld_18", "18", 0, 65536, 268435455);
    AmountField field19 = new AmountField("fld_19", "19", 0, 65536, 268435455);
    AmountField field20 = new AmountField("fld_20", "59200", 1, 65536, 268435455);
    AmountField field21 = new AmountField("fld_21", "21", 0, 65536, 268435455);

    // Registers every field with the page, in declaration order.
    {
        // Java runs field initializers and this block in textual order, after the superclass
        // constructor, so every field added here is already assigned; moving the block above the
        // declarations would add nulls.
        fields.add(field1);
        fields.add(field2);
        fields.add(colBEduMonth);
        fields.add(field3);
        fields.add(colCEduMonth);
        fields.add(field4);
        fields.add(field5);
        fields.add(field6);
        fields.add(field7);
        fields.add(field8);
        fields.add(field9);
        fields.add(field10);
        fields.add(field11);
        fields.add(field12);
        fields.add(field13);
        fields.add(field14);
        fields.add(field15);
        fields.add(field16);
        fields.add(field17);
        fields.add(field18);
        fields.add(field19);
        fields.add(field20);
        fields.add(field21);
    }
}
