/*
 * Holds a success flag and a list of category rows decoded by Gson from the "sucess" and "records"
 * keys. It is Serializable, so Java serialization also writes the records list, and that list's
 * element type must be serializable too.
 */
package imagine.ai.art.photo.image.generator.Package;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * List of category records with a success flag; Serializable, like its CategoryArray rows.
 */
public class Categories implements Serializable {

    @Expose
    @SerializedName("sucess")
    private Boolean sucess;
    @Expose
    @SerializedName("records")
    private List<CategoryArray> records = null;

    public Boolean getSucess() {
        return sucess;
    }

    public void setSucess(Boolean sucess) {
        this.sucess = sucess;
    }

    public List<CategoryArray> getRecords() {
        return records;
    }

    public void setRecords(List<CategoryArray> records) {
        this.records = records;
    }

}
