package imagine.ai.art.photo.image.generator.utils.stateCheck;

import gc.a_2;
import gc.c_2;

/**
 * Input spec as reported back by a state check. It extends InputSpec's fields but is a separate
 * class, so changes to one are not copied to the other.
 */
public class StateInputSpec {
    /**
     * Version and device are kept as free-form Strings; no format is checked here.
     */
    @c_2("app_version")
    @a_2
    private String appVersion;
    @c_2("aspect_ratio")
    @a_2
    private String aspectRatio;
    /**
     * Width and height are boxed Integers and may be null even when aspectRatio is set. Check both
     * before dividing, e.g. 16 by 9 gives about 1.78.
     */
    @c_2("aspect_ratio_height")
    @a_2
    private Integer aspectRatioHeight;
    @c_2("aspect_ratio_width")
    @a_2
    private Integer aspectRatioWidth;
    @c_2("gen_type")
    @a_2
    private String genType;
    @c_2("origin_device")
    @a_2
    private String originDevice;
    @c_2("prompt")
    @a_2
    private String prompt;
    @c_2("style")
    @a_2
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
