package imagine.ai.art.photo.image.generator.utils.TaskRequest;

import gc.a_2;
import gc.c_2;

/**
 * Wraps an InputSpec with the premium flag for a single task request.
 */
public class TaskRequest {
    @c_2("input_spec")
    @a_2
    private InputSpec inputSpec;
    /**
     * Boolean rather than boolean: null means unset, which callers must treat apart from false.
     */
    @c_2("is_premium")
    @a_2
    private Boolean isPremium;

    public InputSpec getInputSpec() {
        return inputSpec;
    }

    public void setInputSpec(InputSpec inputSpec) {
        this.inputSpec = inputSpec;
    }

    public Boolean getIsPremium() {
        return isPremium;
    }

    public void setIsPremium(Boolean isPremium) {
        this.isPremium = isPremium;
    }

}
