/*
 * Carries the generation input sent under the input_spec key of a task request. Each field is
 * mapped to its snake_case JSON key by SerializedName. Fields left unset stay null, and Gson's
 * default settings leave null fields out of the output, so only values that were set are sent.
 */
package imagine.ai.art.photo.image.generator.utils.TaskRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InputSpec {
    @SerializedName("aspect_ratio")
    @Expose
    private String aspectRatio;
    @SerializedName("gen_type")
    @Expose
    private String genType;
    @SerializedName("prompt")
    @Expose
    private String prompt;
    /**
     * style is a boxed Integer, so an unset style stays null and is omitted instead of being sent
     * as 0.
     */
    @SerializedName("style")
    @Expose
    private Integer style;

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }


    public String getGenType() {
        return genType;
    }

    public void setGenType(String genType) {
        this.genType = genType;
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
