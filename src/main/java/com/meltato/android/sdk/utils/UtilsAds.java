/*
 * Exposes the base SharedPreferences through a static call that delegates to IkmSdkUtils; @Keep
 * stops shrinkers removing it.
 */
package com.meltato.android.sdk.utils;

import android.content.SharedPreferences;

import androidx.annotation.Keep;

public final class UtilsAds {
    @Keep
    public static final SharedPreferences getBasePreferences() {
        return IkmSdkUtils.getBasePreferences();
    }
}
