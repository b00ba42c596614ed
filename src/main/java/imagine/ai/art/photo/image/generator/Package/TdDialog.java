/*
 * Gson model of four dialog strings whose getters never return null.
 */
package imagine.ai.art.photo.image.generator.Package;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Texts and images of the gift dialog, from the "td_dialog" object of the Appinfo JSON. Image and
 * icon are file names under GiftUrl; an empty value means "use the default".
 */
public class TdDialog implements Serializable {

    @SerializedName("icon")
    @Expose
    private String tdDialogIcon = "";

    @SerializedName("image")
    @Expose
    private String tdDialogImage = "";

    @SerializedName("header")
    @Expose
    private String tdDialogHeader = "";

    @SerializedName("message")
    @Expose
    private String tdDialogMessage = "";

    public String getTdDialogIcon() {
        return tdDialogIcon == null ? "" : tdDialogIcon;
    }

    public String getTdDialogImage() {
        return tdDialogImage == null ? "" : tdDialogImage;
    }

    public String getTdDialogHeader() {
        return tdDialogHeader == null ? "" : tdDialogHeader;
    }

    public String getTdDialogMessage() {
        return tdDialogMessage == null ? "" : tdDialogMessage;
    }
}
