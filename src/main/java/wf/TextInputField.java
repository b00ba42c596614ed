/*
 * Models one template text input as a mutable bean: the fields the UI reads and writes are public,
 * while id, key, value and control sit behind getters and setters. Only id, key and value carry
 * @Expose, so a Gson built to honour that annotation writes just those three. findById scans a
 * list in order to pick out one input.
 */
package wf;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * One text input a template asks for ("textinputs" of the template JSON): its order, label,
 * sample values, control type ("spinner", "spinnerid", ...) and the value the user chose. Its id,
 * key and value go to the server as the request's extra_data.
 */
public class TextInputField {
    public int srNo = 0;
    public boolean active = false;
    public String label = "";
    public String sampleValue = "";
    public boolean filled = false;
    public boolean skippable = false;
    @Expose
    private String id = "";
    @Expose
    private String key = "";
    @Expose
    private String value = "";
    private String control = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getControl() {
        return control;
    }

    public void setControl(String control) {
        this.control = control;
    }

    /** The input whose id equals id, or null. */
    public static TextInputField findById(String id, List<TextInputField> list) {
        // A null list or a null id returns null, the same result as no match.
        if (list == null || id == null) {
            return null;
        }
        for (TextInputField field : list) {
            // Calling equals on the argument keeps a field whose id was set to null from throwing,
            // and with duplicate ids the first match in list order wins.
            if (id.equals(field.getId())) {
                return field;
            }
        }
        return null;
    }
}
