/*
 * Static accessors for persisted SDK settings: ad configuration JSON, the cache timestamp, the
 * first ad type, boolean flags and an IAP package list. Most methods first create the
 * AdsPreferences singleton if it is null, then read or write through its static helpers. The two
 * block-time methods instead use the Context's own KEY_APP preferences file. The IAP list is
 * parsed from JSON with Gson and held in cachedIapList together with the time it was loaded.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltato.android.sdk.utils.PreferUtils$getIapPackage$1$list$1;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.meltato.android.sdk.model.dto.SdkIapPackageDto;

public final class AdsPrefs {

    /**
     * Cached IAP package list and its time. It starts at time 0 with an empty list; first is read as
     * the time and second as the list.
     */
    public static Pair cachedIapList = new Pair(0L, new ArrayList<>());

    /**
     * Creates the AdsPreferences singleton on first use, the same step each accessor below repeats
     * before touching storage.
     */
    public static String getBackupFullAdsDto() {
        if (AdsPreferences.INSTANCE == null) {
            AdsPreferences.INSTANCE = new AdsPreferences();
        }
        return AdsPreferences.getString("BACKUP_FULL_ADS_DTO", "");
    }

    public static String getCacheAdsDto() {
        if (AdsPreferences.INSTANCE == null) {
            AdsPreferences.INSTANCE = new AdsPreferences();
        }
        return AdsPreferences.getString("CACHE_ADS_DTO", "");
    }

    /**
     * Returns -1 when the preferences object is unavailable or the key was never written, so
     * callers can tell "no cache time" apart from any real timestamp.
     */
    public static long getCacheAdsTime() {
        if (AdsPreferences.INSTANCE == null) {
            AdsPreferences.INSTANCE = new AdsPreferences();
        }
        SharedPreferences preferences = AdsPreferences.getPreferences();
        if (preferences != null) {
            return preferences.getLong("CACHE_ADS_TIME", -1L);
        }
        return -1L;
    }

    /**
     * Defaults to open until setFirstAdsType stores another value.
     */
    public static String getFirstAdsType() {
        if (AdsPreferences.INSTANCE == null) {
            AdsPreferences.INSTANCE = new AdsPreferences();
        }
        return AdsPreferences.getString("FIRST_ADS_TYPE", "open");
    }

    /**
     * Every path past the cache check stores its result in cachedIapList with the current time, so
     * an empty result is cached as well.
     */
    public static ArrayList<SdkIapPackageDto> getIapPackageList() {
        ArrayList<SdkIapPackageDto> arrayList = new ArrayList<>();
        if (System.currentTimeMillis() - ((Number) cachedIapList.getFirst()).longValue() > 20000L
                && !((Collection) cachedIapList.getSecond()).isEmpty()) {
            return (ArrayList<SdkIapPackageDto>) cachedIapList.getSecond();
        }
        try {
            if (AdsPreferences.INSTANCE == null) {
                AdsPreferences.INSTANCE = new AdsPreferences();
            }
            String string = AdsPreferences.getString("sdk_iap_package", "");
            // A blank or absent entry yields a fresh empty list, which is recorded in the cache
            // with the current time.
            if (StringsKt.isBlank(string)) {
                cachedIapList = new Pair(System.currentTimeMillis(), new ArrayList<>());
                return new ArrayList<>();
            }
            // The anonymous type token supplies the generic list type that Gson needs to build
            // elements. A null parse result fails the check below and lands in the catch.
            ArrayList list = (ArrayList) new Gson().fromJson(string, new PreferUtils$getIapPackage$1$list$1().getType());
            Intrinsics.checkNotNullExpressionValue(list, "list");
            arrayList = list;
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        cachedIapList = new Pair(System.currentTimeMillis(), arrayList);
        return arrayList;
    }

    public static String getOtherConfigData() {
        if (AdsPreferences.INSTANCE == null) {
            AdsPreferences.INSTANCE = new AdsPreferences();
        }
        return AdsPreferences.getString("KEY_OTHER_CONFIG_DATA", "");
    }

    public static String getRemoteVersion() {
        return getString("remote_version", "");
    }

    /**
     * Absent keys read as false.
     */
    public static boolean getFlag(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (AdsPreferences.INSTANCE == null) {
            AdsPreferences.INSTANCE = new AdsPreferences();
        }
        return AdsPreferences.getBoolean(key, false);
    }

    /**
     * Both key and value must be non-null; the checks throw before anything is written.
     */
    public static void putString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        if (AdsPreferences.INSTANCE == null) {
            AdsPreferences.INSTANCE = new AdsPreferences();
        }
        AdsPreferences.setString(key, value);
    }

    public static void setFirstAdsType(String adsType) {
        Intrinsics.checkNotNullParameter(adsType, "adsType");
        if (AdsPreferences.INSTANCE == null) {
            AdsPreferences.INSTANCE = new AdsPreferences();
        }
        AdsPreferences.setString("FIRST_ADS_TYPE", adsType);
    }

    public static void setOtherConfigData(String otherConfigJson) {
        Intrinsics.checkNotNullParameter(otherConfigJson, "json");
        if (AdsPreferences.INSTANCE == null) {
            AdsPreferences.INSTANCE = new AdsPreferences();
        }
        AdsPreferences.setString("KEY_OTHER_CONFIG_DATA", otherConfigJson);
    }

    public static String getString(String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "default");
        if (AdsPreferences.INSTANCE == null) {
            AdsPreferences.INSTANCE = new AdsPreferences();
        }
        return AdsPreferences.getString(key, defaultValue);
    }

    public static void setBackupFullAdsDto(String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        if (AdsPreferences.INSTANCE == null) {
            AdsPreferences.INSTANCE = new AdsPreferences();
        }
        AdsPreferences.setString("BACKUP_FULL_ADS_DTO", json);
    }

    public static void putBoolean(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (AdsPreferences.INSTANCE == null) {
            AdsPreferences.INSTANCE = new AdsPreferences();
        }
        AdsPreferences.setBoolean(key, value);
    }

    public static void setCacheAdsTime(long time) {
        if (AdsPreferences.INSTANCE == null) {
            AdsPreferences.INSTANCE = new AdsPreferences();
        }
        AdsPreferences.setLong("CACHE_ADS_TIME", time);
    }

    public static void setAdsDisableShowFirstAds(boolean disabled) {
        if (AdsPreferences.INSTANCE == null) {
            AdsPreferences.INSTANCE = new AdsPreferences();
        }
        AdsPreferences.setBoolean("ADS_KEY_DISABLE_SHOW_FIRST_ADS", disabled);
    }

    /**
     * Writes to the separate KEY_APP file in private mode (0) and saves with apply, which persists
     * asynchronously. AdsPreferences is not involved.
     */
    public static void setBlockTimeFillAds(Context mContext, long blockTime) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        SharedPreferences.Editor editor = mContext.getSharedPreferences("KEY_APP", 0).edit();
        editor.putLong("BLOCK_TIME_FILL_ADS", blockTime);
        editor.apply();
    }

    /**
     * Returns 100 when the key is unset.
     */
    public static long getBlockTimeFillAds(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("KEY_APP", 0);
        if (sharedPreferences != null) {
            return sharedPreferences.getLong("BLOCK_TIME_FILL_ADS", 100L);
        }
        return 100L;
    }
}
