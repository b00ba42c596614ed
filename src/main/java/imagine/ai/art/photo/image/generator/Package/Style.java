/*
 * Holds one art style: an id, internal and display names, a preview image URL, a prompt, a status
 * and a pro marker, each mapped from the key named in its annotation, plus a selection flag for
 * the UI. Accessors read and write the fields directly.
 */
package imagine.ai.art.photo.image.generator.Package;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Style implements Serializable {

    @Expose
    @SerializedName("Id")
    private  String id;

    @Expose
    @SerializedName("StyleName")
    private  String styleName;


    @Expose
    @SerializedName("DisplayName")
    private  String displayName;

    /**
     * Public and without SerializedName, so Gson maps it under its field name isSelected; it can
     * be set directly as well as through setSelected.
     */
    @Expose
    public boolean isSelected = false;

    /**
     * Starts as an empty string, while the other strings stay null when their key is missing.
     */
    @Expose
    @SerializedName("ImageUrl")
    private  String imageUrl = "";

    @Expose
    @SerializedName("Prompt")
    private  String Prompt;

    @Expose
    @SerializedName("Status")
    private  String status;

    @Expose
    @SerializedName("IsPro")
    private  String isPro;


    public String getDisplayName() {
        return displayName;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIsPro() {
        return isPro;
    }

    public String getPrompt() {
        return Prompt;
    }

    public String getStatus() {
        return status;
    }

    public String getStyleName() {
        return styleName;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsPro(String isPro) {
        this.isPro = isPro;
    }

    public void setPrompt(String prompt) {
        Prompt = prompt;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }
}
