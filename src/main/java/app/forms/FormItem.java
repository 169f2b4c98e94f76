/*
 * Pairs a name with a zone and leaves to subclasses whether the item is enabled.
 */
package app.forms;

public abstract class FormItem {
    final String name;
    final String zone;

    public FormItem(String name, String zone) {
        this.name = name;
        this.zone = zone;
    }

    public abstract boolean isEnabled();
}
