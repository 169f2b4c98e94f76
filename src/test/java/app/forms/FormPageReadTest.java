/*
 * Tests how form pages load their values from a stored record: either typed binary values read
 * field by field, or a length-prefixed XML block XORed with a key. The record helper builds the
 * binary form from a spec string, one letter per value, and each value encodes its own position,
 * so a misread field shows where the order slipped. Every built stream ends with END, and the
 * tests read it back to prove that the page consumed exactly its share. The type given to
 * readFields decides which fields are read, and at recordLimit the page reads the XML block
 * instead.
 */
package app.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.Test;

/**
 * Reading a page from a stored record: field by field, or as a keyed XML block.
 */
public class FormPageReadTest {
    /**
     * Written after every built record; reading it as the next int shows that the page stopped
     * exactly after its last value.
     */
    static final int END = 0x5E5E5E5E;

    // T text, D amount, X amount written only when x is set, B checkbox, C choice.
    // Amounts hold their position plus 0.5, texts "t" and the position, choices the position.
    static final String CLERGY = "TTTTTT B T B TT B T CC T TTT CC BBB TT TTT C TT T T C DDDDDDDDDDDD";
    static final String REDUCTION = "TDDDDD TDDDDD TDDDDD DDDDD DD DDD DD DDD TDDD DDD DD D D DDD TDDD"
            + " DDD DDD DDD DDD DDD D D X D B DDDDDD";

    /**
     * Texts go through writeUTF as "t" plus the index, amounts as the index plus 0.5, checkboxes
     * as true and choices as the index, so "TDB" writes t0, 1.5 and true.
     */
    static RecordInput record(String spec, boolean x) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Spaces are only there for readability; stripping them first makes i the position among
        // the values, so positions count only letters.
        spec = spec.replaceAll(" ", "");
        for (int i = 0; i < spec.length(); i++) {
            char c = spec.charAt(i);
            if (c == 'T') {
                out.writeUTF("t" + i);
            } else if (c == 'D' || (c == 'X' && x)) {
                out.writeDouble(i + 0.5);
            } else if (c == 'B') {
                out.writeBoolean(true);
            } else if (c == 'C') {
                out.writeInt(i);
            }
        }
        // The marker follows the last value directly, with no count in front, so a page that reads
        // too few or too many values misses END.
        out.writeInt(END);
        return new RecordInput(new ByteArrayInputStream(bytes.toByteArray()));
    }

    // The length, the XML XORed with the key (done here, not by DataCipher), then END.
    static RecordInput block(String xml, String key) throws IOException {
        // Each byte is XORed with the key's characters in turn: with a 7-character key, byte 8
        // uses character 1. Only the low 8 bits of each character survive the byte cast.
        byte[] data = xml.getBytes("UTF-8");
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ key.charAt(i % key.length()));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The prefix is the UTF-8 byte count, which can differ from the string's character count.
        out.writeInt(data.length);
        out.write(data);
        out.writeInt(END);
        return new RecordInput(new ByteArrayInputStream(bytes.toByteArray()));
    }

    /**
     * The helpers below cast findField's result to the expected field class, so a name of another
     * type fails the test with a ClassCastException.
     */
    static String text(FormPage page, String name) {
        return ((TextCell) page.findField(name)).getText();
    }

    static double amount(FormPage page, String name) {
        return ((AmountField) page.findField(name)).getAmount();
    }

    static boolean checked(FormPage page, String name) {
        return ((CheckBoxField) page.findField(name)).isChecked();
    }

    static int choice(FormPage page, String name) {
        return ((ChoiceField) page.findField(name)).getSelectedIndex();
    }

    @Test
    public void readsRecordFieldByFieldInListOrder() throws IOException {
        ClergyResidenceForm page = new ClergyResidenceForm();
        RecordInput in = record(CLERGY, false);
        // Type 0x10000 is the lowest type at which the page's fields are read. The record is not
        // encrypted, so this path reads the values without applying the key.
        page.readFields(in, 0x10000, "key");
        assertEquals("t0", text(page, "fld_lastname"));
        assertTrue(checked(page, "fld_member_clergy"));
        // fld_outsideactivity is the second of the two adjacent choices, at stripped position 14,
        // so its stored int is 14.
        assertEquals(14, choice(page, "fld_outsideactivity"));
        assertEquals("t32", text(page, "fld_certdate"));
        // fld_line11 is the last of the twelve amounts at positions 35 to 46, so it holds 46.5,
        // and END comes right after it.
        assertEquals(46.5, amount(page, "fld_line11"), 0);
        assertEquals(END, in.readInt());
    }

    @Test
    public void readsOnlyFieldsWhoseRangeHoldsTheType() throws IOException {
        ReductionForm before = new ReductionForm();
        RecordInput in = record(REDUCTION, false);
        // At type 0x101C2 fld_other_expense is skipped, which matches the X that record leaves out
        // when x is false, so fld_part3_4 reads the double from position 69.
        before.readFields(in, 0x101C2, "key");
        assertEquals(0, amount(before, "fld_other_expense"), 0);
        assertEquals(69.5, amount(before, "fld_part3_4"), 0);
        assertEquals(END, in.readInt());

        // the last type of the binary path; otherExpense is stored
        ReductionForm after = new ReductionForm();
        in = record(REDUCTION, true);
        // Here the X is written and is read into fld_other_expense as 68.5, and the last of the
        // six trailing amounts, fld_part5_1, reads 76.5.
        after.readFields(in, FormPage.recordLimit - 1, "key");
        assertEquals(68.5, amount(after, "fld_other_expense"), 0);
        assertEquals("t47", text(after, "fld_line_10_spec"));
        assertEquals(76.5, amount(after, "fld_part5_1"), 0);
        assertEquals(END, in.readInt());

        // below 0x10000 no field of the page is stored
        in = record(REDUCTION, true);
        // Nothing is read at 0xFFFF, so the stream's first value, the text at position 0, is still
        // the next readUTF.
        new ReductionForm().readFields(in, 0xFFFF, "key");
        assertEquals("t0", in.readUTF());

        // the last type is included too
        AmountField field = new AmountField("a", null, 0, 5, 7);
        // At type 7 the field reads the first double, 0.5.
        field.read(record("DD", false), 7);
        assertEquals(0.5, field.getAmount(), 0);
        // Only 1.5 is written here because x is false; at type 8 the field reads nothing and keeps
        // the 0.5 from before.
        field.read(record("XD", false), 8);
        assertEquals(0.5, field.getAmount(), 0);
    }

    @Test
    public void readsKeyedXmlBlockByName() throws IOException {
        ClergyResidenceForm page = new ClergyResidenceForm();
        ((TextCell) page.findField("fld_firstname")).setText("Marie");
        // Elements are matched by their n attribute and their text is trimmed, so " Tremblay\n"
        // gives the plain name. An unknown name and an element without n are passed over without
        // error.
        RecordInput in = block("<page><x n=\"fld_lastname\" p=\"1\"> Tremblay\n</x>"
                + "<x n=\"fld_member_clergy\" p=\"1\">true</x>"
                + "<x n=\"fld_fulltime_byorder\" p=\"1\">2</x>"
                + "<x n=\"fld_certdate\" p=\"2\">2023-12-31</x>"
                + "<x n=\"fld_income\" p=\"2\">52000.50</x>"
                + "<x n=\"fld_no_such_field\" p=\"1\">9</x>"
                + "<x p=\"1\">7</x>"
                + "<x n=\"fld_firstname\" p=\"1\"/></page>", "T1-2023");
        // recordLimit selects the keyed XML path, and the key must match the one the block was
        // XORed with.
        page.readFields(in, FormPage.recordLimit, "T1-2023");
        assertEquals("Tremblay", text(page, "fld_lastname"));
        assertTrue(checked(page, "fld_member_clergy"));
        assertEquals(2, choice(page, "fld_fulltime_byorder"));
        assertEquals("2023-12-31", text(page, "fld_certdate"));
        // The amount text "52000.50" is parsed to the double 52000.5.
        assertEquals(52000.5, amount(page, "fld_income"), 0);
        assertEquals("", text(page, "fld_firstname"));
        // END comes next, so the reader took only the length prefix and exactly that many bytes.
        assertEquals(END, in.readInt());
    }

    @Test
    public void xmlBlockReturnCodes() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // A length of 0 and then -3: each is returned as read and no payload follows, so the two
        // calls consume one int each.
        out.writeInt(0);
        out.writeInt(-3);
        out.writeInt(END);
        RecordInput in = new RecordInput(new ByteArrayInputStream(bytes.toByteArray()));
        ReductionForm page = new ReductionForm();
        assertEquals(0, page.readXmlFieldValues(in, 66032, "k"));
        assertEquals(-3, page.readXmlFieldValues(in, 66032, "k"));
        assertEquals(END, in.readInt());

        String xml = "<p><x n=\"fld_part5_1\">5</x></p>";
        in = block(xml, "right");
        // With the wrong key the decoded bytes are not XML and the call gives -10, but the stream
        // still stands at END, so the whole payload was consumed.
        assertEquals(-10, page.readXmlFieldValues(in, 66032, "wrong"));
        assertEquals(END, in.readInt());
        in = block("no markup", "k");
        // Correctly decoded text that is not XML also gives -10.
        assertEquals(-10, page.readXmlFieldValues(in, 66032, "k"));

        // a block longer than one 8192-byte chunk
        StringBuffer pad = new StringBuffer();
        // 3 + 20000 + 28 gives 20031 bytes, more than two 8192-byte chunks; all of it is ASCII, so
        // the byte length equals xml.length().
        for (int i = 0; i < 20000; i++) {
            pad.append(' ');
        }
        xml = "<p>" + pad + "<x n=\"fld_part5_1\">5</x></p>";
        in = block(xml, "k");
        // On success the call returns the block length, and the field named in the block is set.
        assertEquals(xml.length(), page.readXmlFieldValues(in, 66032, "k"));
        assertEquals(5, amount(page, "fld_part5_1"), 0);
        assertEquals(END, in.readInt());
    }

    @Test
    public void readExtraFollowsBothPaths() throws IOException {
        // Schedule 3 appendix: a count, then that many share lines
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // At recordLimit the page first reads this 0 as the length of an empty XML block, so the
        // appendix count 1 is read after it.
        out.writeInt(0);
        out.writeInt(1);
        // One share line: an amount, two texts, then four amounts, in the order the line reads
        // them.
        out.writeDouble(100);
        out.writeUTF("Acme");
        out.writeUTF("2019");
        for (int i = 0; i < 4; i++) {
            out.writeDouble(i);
        }
        // The trailing 0 is left for the second call, which at 0xFFFF reads it directly as the
        // count.
        out.writeInt(0);
        RecordInput in = new RecordInput(new ByteArrayInputStream(bytes.toByteArray()));
        ReturnData data = new ReturnData();
        data.readFields(in, FormPage.recordLimit, "k");
        // shareLineTotal is a boxed number, hence intValue.
        assertEquals(1, data.shareLineTotal.intValue());
        assertEquals("Acme", data.shareLines[0].corpName.getText());

        // no field is stored below 0x10000, so the count comes first
        data.readFields(in, 0xFFFF, "k");
        assertEquals(0, data.shareLineTotal.intValue());
    }

    @Test
    public void setValueParsesByType() {
        ClergyResidenceForm page = new ClergyResidenceForm();
        FormLine box = page.findField("fld_minister");
        // "1" checks the box and "yes" leaves it unchecked; the state after "true" is not
        // asserted, only that "" ends unchecked.
        box.setValue("1", null);
        assertTrue(checked(page, "fld_minister"));
        box.setValue("yes", null);
        assertFalse(checked(page, "fld_minister"));
        box.setValue("true", null);
        box.setValue("", null);
        assertFalse(checked(page, "fld_minister"));

        FormLine choice = page.findField("fld_iMethodAorB");
        // For a choice, "0" selects index 0 and an empty value gives -1, meaning nothing is
        // selected.
        choice.setValue("0", "1");
        assertEquals(0, choice(page, "fld_iMethodAorB"));
        choice.setValue("", "1");
        assertEquals(-1, choice(page, "fld_iMethodAorB"));

        FormLine line = page.findField("fld_line11");
        // An empty value resets an amount to 0, even though 12.5 was set just before.
        line.setValue("12.5", "2");
        line.setValue("", "2");
        assertEquals(0, amount(page, "fld_line11"), 0);
    }
}
