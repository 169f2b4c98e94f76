package app.forms;

/**
 * A date held as its text.
 */
public class DateField extends TextCell {

    public DateField(String name, int first, int last) {
        super(name, 0, first, last);
        this.type = 5;
    }
}
