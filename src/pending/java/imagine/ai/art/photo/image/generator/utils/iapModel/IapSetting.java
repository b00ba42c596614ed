package imagine.ai.art.photo.image.generator.utils.iapModel;

import gc.a_2;
import gc.c_2;

import java.util.List;

/**
 * Holder for the list of Iap1 entries; the list is null when never set, not empty.
 */
public class IapSetting {
    @c_2("IAP1")
    @a_2
    private List<Iap1> iap1;

    public List<Iap1> getIap1() {
        return iap1;
    }

    public void setIap1(List<Iap1> iap1) {
        this.iap1 = iap1;
    }

}
