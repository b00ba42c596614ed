/*
 * Builds a table from AdsName ordinal to a case number, 1 to 3 for the three constants set below,
 * that switch statements can index; the slot of any other constant stays 0.
 */
package app.ads.banner;

import com.meltato.android.sdk.model.dto.AdsName;

public abstract class AdsNameSwitchMap {
    public static final int[] $SwitchMap$com$bmik$android$sdk$model$dto$AdsName;

    static {
        int[] iArr = new int[AdsName.values().length];
        try {
            // Each write is guarded, so a constant missing at run time leaves its slot 0 instead
            // of failing class loading.
            iArr[AdsName.AD_MOB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AdsName.AD_MANAGER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[AdsName.AD_MAX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bmik$android$sdk$model$dto$AdsName = iArr;
    }
}
