/*
 * Models the task record returned when a task's state is checked. It holds identifiers, raw
 * timestamp strings, the echoed StateInputSpec, flags, a Result, and generated photo keys and
 * URLs. Gson fills it by key name, and fields whose keys are absent stay null. Every field here
 * carries Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation reads the same fields.
 */
package imagine.ai.art.photo.image.generator.utils.stateCheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StateTaskRequest {
    /**
     * Timestamps stay as the strings the server sent; nothing parses them here.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("generated_photo_keys")
    @Expose
    private List<String> generatedPhotoKeys;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("input_spec")
    @Expose
    private StateInputSpec inputSpec;
    @SerializedName("is_nsfw")
    @Expose
    private Boolean isNsfw;
    /**
     * Declared as ArrayList rather than List; Gson builds an ArrayList for either, and the getter
     * and setter keep the concrete type.
     */
    @SerializedName("photo_url_list")
    @Expose
    private ArrayList<String> photoUrlList;
    @SerializedName("premium")
    @Expose
    private Boolean premium;
    @SerializedName("result")
    @Expose
    private Result result;
    /**
     * state is a free string; no set of allowed values is checked here.
     */
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("user_id")
    @Expose
    private String userId;

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public List<String> getGeneratedPhotoKeys() {
        return generatedPhotoKeys;
    }

    public void setGeneratedPhotoKeys(List<String> generatedPhotoKeys) {
        this.generatedPhotoKeys = generatedPhotoKeys;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public StateInputSpec getInputSpec() {
        return inputSpec;
    }

    public void setInputSpec(StateInputSpec inputSpec) {
        this.inputSpec = inputSpec;
    }

    public Boolean getIsNsfw() {
        return isNsfw;
    }

    public void setIsNsfw(Boolean isNsfw) {
        this.isNsfw = isNsfw;
    }

    /**
     * getNsfw and setNsfw read and write the same isNsfw field as getIsNsfw and setIsNsfw, so both
     * pairs always agree.
     */
    public Boolean getNsfw() {
        return isNsfw;
    }

    public void setNsfw(Boolean nsfw) {
        isNsfw = nsfw;
    }

    public ArrayList<String> getPhotoUrlList() {
        return photoUrlList;
    }

    public void setPhotoUrlList(ArrayList<String> photoUrlList) {
        this.photoUrlList = photoUrlList;
    }

    public Boolean getPremium() {
        return premium;
    }

    public void setPremium(Boolean premium) {
        this.premium = premium;
    }

    /**
     * Returns the Result field typed as Object, so a caller must cast it to Result before calling
     * getFinal.
     */
    public Object getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
