/*
 * Holds one entry of the IAP1 list read by IapSetting. It keeps four values exactly as the JSON
 * strings that arrive, session_count included. Nothing is parsed here, so callers turn them into
 * numbers themselves and must handle null when a key is absent.
 */
package imagine.ai.art.photo.image.generator.utils.iapModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Iap1 {
    /**
     * The key is matched character for character against the JSON, so it keeps the spelling
     * fisrt_iap_session_show; changing it would stop this field from being filled.
     */
    @SerializedName("fisrt_iap_session_show")
    @Expose
    private String fisrtIapSessionShow;
    @SerializedName("iap_design_type")
    @Expose
    private String iapDesignType;
    @SerializedName("session_count")
    @Expose
    private String sessionCount;
    @SerializedName("status")
    @Expose
    private String status;

    public String getFisrtIapSessionShow() {
        return fisrtIapSessionShow;
    }

    public void setFisrtIapSessionShow(String fisrtIapSessionShow) {
        this.fisrtIapSessionShow = fisrtIapSessionShow;
    }

    public String getIapDesignType() {
        return iapDesignType;
    }

    public void setIapDesignType(String iapDesignType) {
        this.iapDesignType = iapDesignType;
    }

    public String getSessionCount() {
        return sessionCount;
    }

    public void setSessionCount(String sessionCount) {
        this.sessionCount = sessionCount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
