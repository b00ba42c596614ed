/*
 * Serializable bean for the chosen template that can be put into an Intent or Bundle as an extra.
 * Every string starts null and fromTxt2Img starts false until a setter runs.
 */
package imagine.ai.art.photo.image.generator.Package;

import java.io.Serializable;

/**
 * The template the user picked: output file name, effect id (the template's imageUrl), template
 * JSON, name, style and whether it came from the text-to-image tab.
 */
public class modelSelectedItem implements Serializable {
    /**
     * GetPhotosActivity.confirmSelection uses this as the name of the crop output file in the
     * cache directory, so it must be set before a template photo is confirmed.
     */
    private String fileName;
    private String fxId;
    private String json;
    private String name;
    private String style;
    private boolean fromTxt2Img;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFxId() {
        return fxId;
    }

    public void setFxId(String fxId) {
        this.fxId = fxId;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public boolean isFromTxt2Img() {
        return fromTxt2Img;
    }

    public void setFromTxt2Img(boolean fromTxt2Img) {
        this.fromTxt2Img = fromTxt2Img;
    }
}
