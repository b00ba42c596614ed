package imagine.ai.art.photo.image.generator.Package;

import gc.a_2;
import gc.c_2;

import java.util.ArrayList;

/**
 * Data holder for one template response; each field is filled from the JSON key named in its c_2
 * annotation, so the key, not the field name, must match the payload, including the spelling
 * "sucess".
 */
public class AITemplateResponse {

    @a_2
    @c_2("acknowledge")
    private String acknowledge;
    @a_2
    @c_2("CategoryArray")
    private ArrayList<CategoryArray> CategoryArray;
    @a_2
    @c_2("notification")
    private ArrayList<Records> notification = new ArrayList<>();
    @a_2
    @c_2("records")
    private ArrayList<Records> records;
    @a_2
    @c_2("Style")
    private ArrayList<Style> Style;
    /**
     * Boxed Boolean, so it stays null when the key is absent; callers must check for null before
     * unboxing.
     */
    @a_2
    @c_2("sucess")
    private Boolean sucess;
    @a_2
    @c_2("isThirdServer")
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

    public Boolean getThirdServer() {
        return isThirdServer;
    }

    public String getToken() {
        return token;
    }

    @a_2
    @c_2("token")
    private String token;

    public void setAcknowledge(String str) {
        this.acknowledge = str;
    }

    public void setCategoryArray(ArrayList<CategoryArray> arrayList) {
        this.CategoryArray = arrayList;
    }

    /**
     * Sets the same field as setCategoryArray; both names stay so either caller keeps compiling.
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
