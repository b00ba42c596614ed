/*
 * Holds one catalog entry with ids, name, image URL, category, status, priority, pro and NSFW
 * markers, a JSON string and a version. It also carries per-item UI and ad state: a loading flag,
 * an interstitial flag, an ad-item flag, shown flags and a native ad view. Accessors read and
 * write fields directly, except getAdItem, which also checks the app's pro status.
 */
package imagine.ai.art.photo.image.generator.Package;

import com.meltato.android.sdk.widgets.IkmNativeAdView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;

import java.io.Serializable;

/**
 * Serializable catalog item. Fields marked SerializedName map to the named keys. Fields without
 * SerializedName, such as the loading, ad and interstitial flags, are only held locally.
 */
public class Records implements Serializable {

    @Expose
    @SerializedName("Id")
    private String id;
    /**
     * Gson builds this class through its implicit no-argument constructor, so initial values like
     * this one stay when the key is absent from the input.
     */
    @Expose
    @SerializedName("Name")
    private String name = "Default";


    public Boolean getLoading() {
        return Loading;
    }

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl = "SD111111";

    @Expose
    @SerializedName("cat_id")
    private String catId ;

    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("data_code")
    private String dataCode;

    /**
     * Defaults to 1, as old_sample does; isnsfw has no initializer and starts at 0.
     */
    @Expose
    @SerializedName("isAnimated")
    private int isAnimated = 1;

    @Expose
    @SerializedName("old_sample")
    private int old_sample = 1;

    public void setLoading(Boolean loading) {
        Loading = loading;
    }

    /**
     * Boxed Boolean: setLoading(null) makes getLoading return null, which throws if unboxed.
     */
    @Expose
    private Boolean Loading=false;
    @Expose
    @SerializedName("CategoryName")
    private String categoryName;

    public Boolean getIsInter() {
        return IsInter;
    }

    public void setIsInter(Boolean inter) {
        IsInter = inter;
    }

    @Expose
    private Boolean IsInter=false;

    @Expose
    @SerializedName("Priority")
    private String priority;

    @Expose
    @SerializedName("IsPro")
    private String isPro;

    /**
     * Starts as an empty string rather than null.
     */
    @Expose
    @SerializedName("Json")
    private  String Json= "";


    public String getJson() {
        return Json;
    }

    public void setJson(String json) {
        Json = json;
    }

    private String type = "";
    public void setType(String Type){
        type=Type;
    }
    public String getType(){
        return type;
    }

    @Expose
    @SerializedName("version")
    private String version;
    @Expose
    private Boolean isAdItem = false;
    @Expose
    private IkmNativeAdView ikmNativeAdView = null;
    /**
     * Separate from the int IsAdShown: getAdShown and setAdShown use this Boolean, getIsAdShown
     * and setIsAdShown use the int, and neither updates the other.
     */
    @Expose
    private Boolean isAdShown = false;
    @Expose
    @SerializedName("isnsfw")
    private int isnsfw;
    @Expose
    private final Boolean isAdLoading = false;


    public String getDataCode() {
        return dataCode;
    }

    public void setDataCode(String dataCode) {
        this.dataCode = dataCode;
    }

    public int getOld_sample() {
        return old_sample;
    }

    public void setOld_sample(int oldSample) {
        this.old_sample = oldSample;
    }

    @Expose
    private int IsAdShown;


    public int getIsAdShown() {
        return IsAdShown;
    }

    public void setIsAdShown(int isAdShown) {
        IsAdShown = isAdShown;

    }


    public int getAnimated() {
        return isAnimated;
    }

    public void setAnimated(int animated) {
        isAnimated = animated;
    }




    public Boolean getAdShown() {
        return isAdShown;
    }

    public void setAdShown(Boolean adShown) {
        isAdShown = adShown;
    }




    public void setAdItem(Boolean adItem) {
        isAdItem = adItem;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }


    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getIsPro() {
        return isPro;
    }


    public void setIsPro(String isPro) {
        this.isPro = isPro;
    }

    public int getIsnsfw() {
        return isnsfw;
    }

    public void setIsnsfw(int isnsfw) {
        this.isnsfw = isnsfw;
    }


    /**
     * Returns false while IAPHelper reports pro status for MyApp.instance, whatever setAdItem
     * stored; the stored value applies again once that check is false.
     */
    public Boolean getAdItem() {
        if(IAPHelper.getIsPro(MyApp.instance)){
            return false;
        }
        return isAdItem;
    }

    public IkmNativeAdView getIkmNativeAdView() {
        return ikmNativeAdView;
    }

    public void setIkmNativeAdView(IkmNativeAdView ikmNativeAdView) {
        this.ikmNativeAdView = ikmNativeAdView;
    }



    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
