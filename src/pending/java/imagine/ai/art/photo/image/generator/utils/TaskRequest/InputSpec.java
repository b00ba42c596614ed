package imagine.ai.art.photo.image.generator.utils.TaskRequest;

import gc.a_2;
import gc.c_2;

/**
 * Request payload for one generation task. Every field is a boxed or reference type, so any of
 * them may be null when left unset.
 */
public class InputSpec {
    @c_2("aspect_ratio")
    @a_2
    private String aspectRatio;
    @c_2("gen_type")
    @a_2
    private String genType;
    @c_2("prompt")
    @a_2
    private String prompt;
    /**
     * Style is an Integer rather than an int, so "not set" (null) stays distinct from style 0.
     */
    @c_2("style")
    @a_2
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
