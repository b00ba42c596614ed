/*
 * Mirrors the input_spec object echoed back in a task state reply. It is a wider form of InputSpec
 * that adds an app version and an origin device. It also carries the aspect ratio both as a string
 * and as separate integer width and height. Gson fills each field from its snake_case key, and
 * keys missing from the reply leave fields null.
 */
package imagine.ai.art.photo.image.generator.utils.stateCheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateInputSpec {
    @SerializedName("app_version")
    @Expose
    private String appVersion;
    @SerializedName("aspect_ratio")
    @Expose
    private String aspectRatio;
    /**
     * Height and width arrive as separate integer keys alongside the aspectRatio string. As boxed
     * Integers they are null when absent, and unboxing them into an int then throws
     * NullPointerException.
     */
    @SerializedName("aspect_ratio_height")
    @Expose
    private Integer aspectRatioHeight;
    @SerializedName("aspect_ratio_width")
    @Expose
    private Integer aspectRatioWidth;
    @SerializedName("gen_type")
    @Expose
    private String genType;
    @SerializedName("origin_device")
    @Expose
    private String originDevice;
    @SerializedName("prompt")
    @Expose
    private String prompt;
    /**
     * Boxed like the other numbers, so an absent style reads as null, not 0.
     */
    @SerializedName("style")
    @Expose
    private Integer style;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public Integer getAspectRatioHeight() {
        return aspectRatioHeight;
    }

    public void setAspectRatioHeight(Integer aspectRatioHeight) {
        this.aspectRatioHeight = aspectRatioHeight;
    }

    public Integer getAspectRatioWidth() {
        return aspectRatioWidth;
    }

    public void setAspectRatioWidth(Integer aspectRatioWidth) {
        this.aspectRatioWidth = aspectRatioWidth;
    }

    public String getGenType() {
        return genType;
    }

    public void setGenType(String genType) {
        this.genType = genType;
    }

    public String getOriginDevice() {
        return originDevice;
    }

    public void setOriginDevice(String originDevice) {
        this.originDevice = originDevice;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public Integer getStyle() {
        return style;
    }

    public void setStyle(Integer style) {
        this.style = style;
    }

}
