package app.forms;

/**
 * One slot per page a layout can describe.
 */
public class PageTable {
    public static final int[] pages = new int[20];
}
