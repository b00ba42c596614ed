/*
 * Gson model of one category entry, mapping the JSON keys "Id" and "Name" onto fields; being
 * Serializable, it can be put into a Bundle or Intent.
 */
package imagine.ai.art.photo.image.generator.Package;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One template category (a tab) of the template API's "CategoryArray".
 */
public class CategoryArray implements Serializable {

    @Expose
    @SerializedName("Id")
    private String Id;
    @Expose
    @SerializedName("Name")
    private String Name;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
