package imagine.ai.art.photo.image.generator.Package;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * List of category records with a success flag; Serializable, so CategoriesRecord must also be
 * Serializable for a populated instance to serialize.
 */
public class Categories implements Serializable {

    @Expose
    @SerializedName("sucess")
    private Boolean sucess;
    @Expose
    @SerializedName("records")
    private List<CategoriesRecord> records = null;

    public Boolean getSucess() {
        return sucess;
    }

    public void setSucess(Boolean sucess) {
        this.sucess = sucess;
    }

    public List<CategoriesRecord> getRecords() {
        return records;
    }

    public void setRecords(List<CategoriesRecord> records) {
        this.records = records;
    }

}
