package app.forms;

import java.util.Properties;

/**
 * Print switches, and the "logo", "name" and "version" texts as properties.
 */
public class PrintOptions extends Properties {
    public boolean showLogo = false;
    public boolean showName = false;
    public boolean debug = false;
    public boolean summaryForms = false;
    public boolean condensed = false;
    public boolean excludeProvincial = false;

    public boolean isCondensed() {
        return this.condensed;
    }

    public boolean excludesProvincial() {
        return this.excludeProvincial;
    }
}
