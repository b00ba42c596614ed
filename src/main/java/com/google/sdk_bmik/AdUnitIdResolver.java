/*
 * Resolves an ad unit ID by asking the AdsDetail for the ID stored under the network's value and
 * trimming surrounding whitespace; buildKey simply delegates to getAdUnitId.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsName;

import kotlin.text.StringsKt;

public abstract class AdUnitIdResolver {
    public static String buildKey(AdsName adsName, AdsDetail adsDetail) {
        return getAdUnitId(adsName, adsDetail);
    }

    static public String getAdUnitId(AdsName adsName, AdsDetail adsDetail) {
        String adsIdByType = adsDetail.adUnitId(adsName.getValue());
        return StringsKt.trim((CharSequence) adsIdByType).toString();
    }
}
