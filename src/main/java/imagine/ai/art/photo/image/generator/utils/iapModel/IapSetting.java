/*
 * Maps the IAP1 array of a settings object into a list of Iap1 entries, null when the key is
 * absent.
 */
package imagine.ai.art.photo.image.generator.utils.iapModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IapSetting {
    @SerializedName("IAP1")
    @Expose
    private List<Iap1> iap1;

    public List<Iap1> getIap1() {
        return iap1;
    }

    public void setIap1(List<Iap1> iap1) {
        this.iap1 = iap1;
    }

}
