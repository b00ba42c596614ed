package imagine.ai.art.photo.image.generator.Package;

import gc.a_2;
import gc.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * List of category records with a success flag; Serializable, so CategoriesRecord must also be
 * Serializable for a populated instance to serialize.
 */
public class Categories implements Serializable {

    @a_2
    @c_2("sucess")
    private Boolean sucess;
    @a_2
    @c_2("records")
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
