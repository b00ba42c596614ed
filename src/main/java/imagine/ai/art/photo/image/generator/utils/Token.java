/*
 * A Gson model for a token response. The annotations map JSON keys onto seven String fields, which
 * callers read and write through plain getters and setters.
 */
package imagine.ai.art.photo.image.generator.utils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Token {

    @SerializedName("expiresIn")
    @Expose
    private String expiresIn;
    @SerializedName("idToken")
    @Expose
    private String idToken;
    @SerializedName("service")
    @Expose
    private String service;
    /**
     * The JSON key contains hyphens, which a Java identifier cannot hold, so this annotation is
     * the only link between that key and the field.
     */
    @SerializedName("X-API-Version")
    @Expose
    private String xAPIVersion;
    @SerializedName("app_version")
    @Expose
    private String appVersion;
    @SerializedName("tasks_api")
    @Expose
    private String tasksApi;
    @SerializedName("tasks_batch_api")
    @Expose
    private String tasksBatchApi;

    public String getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getXAPIVersion() {
        return xAPIVersion;
    }

    public void setXAPIVersion(String xAPIVersion) {
        this.xAPIVersion = xAPIVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getTasksApi() {
        return tasksApi;
    }

    public void setTasksApi(String tasksApi) {
        this.tasksApi = tasksApi;
    }

    public String getTasksBatchApi() {
        return tasksBatchApi;
    }

    public void setTasksBatchApi(String tasksBatchApi) {
        this.tasksBatchApi = tasksBatchApi;
    }

}
