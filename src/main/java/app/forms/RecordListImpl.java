package app.forms;

/**
 * A page with no lines of its own, for forms without a class here; lines may be added to it.
 */
public class RecordListImpl extends FormPage {
}
