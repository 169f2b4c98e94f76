/*
 * Form item that keeps a fixed default string given at construction and reports itself enabled
 * unconditionally.
 */
package app.forms;

public class DefaultValueField extends FormItem {
    final String defaultValue;
    public DefaultValueField(String itemName, String zone,String defaultValue){
    	super(itemName,zone);
    	this.defaultValue=defaultValue;
    }
    
    public boolean isEnabled(){
        return true;
    }

}
