/*
 * Top-level request body that wraps an InputSpec under input_spec and a flag under is_premium.
 * Both are references, so any that are unset stay null and Gson's defaults leave them out.
 */
package imagine.ai.art.photo.image.generator.utils.TaskRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskRequest {
    @SerializedName("input_spec")
    @Expose
    private InputSpec inputSpec;
    @SerializedName("is_premium")
    @Expose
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
