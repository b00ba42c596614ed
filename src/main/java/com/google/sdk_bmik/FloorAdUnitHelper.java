/*
 * Looks up a network's ad unit in a floor detail and trims it; getAdUnitId and createId both
 * return exactly what getFloorAdUnitId returns.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;
import com.meltato.android.sdk.model.dto.AdsName;

public abstract class FloorAdUnitHelper {
    public static String getAdUnitId(AdsName adsName, AdsFloorDetail adsFloorDetail) {
        return getFloorAdUnitId(adsName, adsFloorDetail);
    }

    public static String createId(AdsName adsName, AdsFloorDetail adsFloorDetail) {
        return getFloorAdUnitId(adsName, adsFloorDetail);
    }

    public static String getFloorAdUnitId(AdsName adsName, AdsFloorDetail adsFloorDetail) {
        // Surrounding whitespace is stripped, e.g. "  abc " becomes "abc".
        return kotlin.text.StringsKt.trim((CharSequence) adsFloorDetail.adUnitId(adsName.getValue())).toString();
    }
}
