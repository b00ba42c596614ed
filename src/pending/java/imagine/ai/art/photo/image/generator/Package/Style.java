package imagine.ai.art.photo.image.generator.Package;

import gc.AdsListener;
import gc.ApiField;

import java.io.Serializable;

/**
 * Serializable style entry. isSelected is UI state only, with no API key.
 */
public class Style implements Serializable {

    @AdsListener
    @ApiField("Id")
    private  String id;

    @AdsListener
    @ApiField("StyleName")
    private  String styleName;


    @AdsListener
    @ApiField("DisplayName")
    private  String displayName;

    @AdsListener
    public boolean isSelected = false;

    @AdsListener
    @ApiField("ImageUrl")
    private  String imageUrl = "";

    @AdsListener
    @ApiField("Prompt")
    private  String Prompt;

    @AdsListener
    @ApiField("Status")
    private  String status;

    @AdsListener
    @ApiField("IsPro")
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
