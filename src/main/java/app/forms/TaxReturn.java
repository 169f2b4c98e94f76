package app.forms;

import java.util.Hashtable;

/**
 * The pages of a return file, by return (the filer, a spouse, ...) and form code.
 */
public class TaxReturn {
    Hashtable pages = new Hashtable();

    public FormPage getForm(int formId, int code) {
        return (FormPage) this.pages.get(formId + "/" + code);
    }

    public void putForm(int formId, int code, FormPage page) {
        this.pages.put(formId + "/" + code, page);
    }
}
