package app.forms;

/**
 * Where and how one field is drawn.
 */
public class CellStyle {
    /**
     * 1-based page of the template.
     */
    public int page;
    /**
     * 6200 and 2100 match every page; 3000-3999 mark computed fields.
     */
    public int type;
    public boolean standalone;
    public boolean enabled;
    public int mode;
    public float x;
    public float y;
    public int align;
    public int flags;
    public String format;
    public float fontSize = 10;
}
