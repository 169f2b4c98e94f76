package app.forms;

import java.io.IOException;

/**
 * A value stored in a page record. FormPage.readFields hands every field the record type, and the
 * field reads its own value from the stream.
 */
public interface StoredField {
    void read(RecordInput in, int type) throws IOException;
}
