/*
 * Holds one decoded template response. Gson fills each field from the key named in its
 * SerializedName annotation, and callers read the lists, flags and token through the getters.
 * Nothing is computed here. Each getter returns the stored reference, so a change made to a
 * returned list is seen by every later caller. Boxed Boolean fields stay null when their key is
 * absent.
 */
package imagine.ai.art.photo.image.generator.Package;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Data holder for one template response; each field is filled from the JSON key named in its SerializedName
 * annotation, so the key, not the field name, must match the payload, including the spelling
 * "sucess".
 */
public class AITemplateResponse {

    @Expose
    @SerializedName("acknowledge")
    private String acknowledge;
    @Expose
    @SerializedName("CategoryArray")
    private ArrayList<CategoryArray> CategoryArray;
    @Expose
    @SerializedName("notification")
    private ArrayList<Records> notification = new ArrayList<>();
    @Expose
    @SerializedName("records")
    private ArrayList<Records> records;
    @Expose
    @SerializedName("Style")
    private ArrayList<Style> Style;
    @Expose
    @SerializedName("sucess")
    private Boolean sucess;
    @Expose
    @SerializedName("isThirdServer")
    private Boolean isThirdServer;

    public String getAcknowledge() {
        return acknowledge;
    }

    public ArrayList<CategoryArray> getCategoryArray() {
        return CategoryArray;
    }

    public ArrayList<Records> getNotification() {
        return notification;
    }

    public ArrayList<Records> getRecords() {
        return records;
    }

    public ArrayList<Style> getStyle() {
        return Style;
    }

    public Boolean getSucess() {
        return sucess;
    }

    /**
     * Returns the value read from the "isThirdServer" key, which can be null in the same way as
     * the success flag.
     */
    public Boolean getThirdServer() {
        return isThirdServer;
    }

    public String getToken() {
        return token;
    }

    /**
     * Declared after the getters but mapped like the other fields, because Gson matches by
     * annotation key and not by where the field is declared.
     */
    @Expose
    @SerializedName("token")
    private String token;

    public void setAcknowledge(String str) {
        this.acknowledge = str;
    }

    public void setCategoryArray(ArrayList<CategoryArray> arrayList) {
        this.CategoryArray = arrayList;
    }

    /**
     * Writes the same CategoryArray field as setCategoryArray, so a call through either name has
     * the same effect.
     */
    public void setCategoryArrray(ArrayList<CategoryArray> arrayList) {
        this.CategoryArray = arrayList;
    }

    public void setNotification(ArrayList<Records> arrayList) {
        this.notification = arrayList;
    }

    public void setRecords(ArrayList<Records> arrayList) {
        this.records = arrayList;
    }

    public void setStyle(ArrayList<Style> arrayList) {
        this.Style = arrayList;
    }

    public void setSucess(Boolean bool) {
        this.sucess = bool;
    }

    public void setThirdServer(Boolean bool) {
        this.isThirdServer = bool;
    }

    public void setToken(String str) {
        this.token = str;
    }
}
