package app.forms;

import java.io.DataInputStream;
import java.io.InputStream;

/**
 * Stream of a stored page record.
 */
public class RecordInput extends DataInputStream {

    public RecordInput(InputStream in) {
        super(in);
    }
}
