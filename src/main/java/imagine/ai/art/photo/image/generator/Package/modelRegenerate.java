/*
 * Mutable holder of three strings that all start null, since no constructor sets them; callers
 * fill it through the setters.
 */
package imagine.ai.art.photo.image.generator.Package;

/**
 * Settings one result was generated with, kept so the regenerate dialog can start from them:
 * the ratio name, the style name and the template JSON (sd setting) that was sent.
 */
public class modelRegenerate {
    String orientation;
    String styleName;
    String sdSetting;

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public String getSdSetting() {
        return sdSetting;
    }

    public void setSdSetting(String sdSetting) {
        this.sdSetting = sdSetting;
    }

    /** The template JSON the result was generated with. */
    public String getThemeJson() {
        // Returns the same field as getSdSetting, so both getters always agree and setSdSetting
        // changes both.
        return sdSetting;
    }
}
