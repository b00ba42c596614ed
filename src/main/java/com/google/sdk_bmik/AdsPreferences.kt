package com.google.sdk_bmik

import android.content.Context
import android.content.SharedPreferences

import com.meltato.android.sdk.utils.IkmSdkUtils
import app.ads.core.SdkApplication
import iap.IapDataConfig
import com.meltato.android.sdk.model.dto.SdkIapPackageDto

class AdsPreferences {
    private var preferences: SharedPreferences? = null

    private var cachedIapList: Pair<Long, List<String>> = Pair(0L, emptyList())
    fun isAdsRemovedByIap(): Boolean {
        SdkApplication.instance?.configIAPData() ?: return false

        val currentTime = System.currentTimeMillis()
        // Cache hits only when under 50 seconds old and not empty; an empty list (read before Remote
        // Config had its values) is rebuilt on the next call.
        val iap = if (currentTime - cachedIapList.first < 50000 && cachedIapList.second.isNotEmpty()) {
            DebugLog.log("cache_cache isRemoveShowAds:use cache")
            cachedIapList.second
        } else {
            // Without an IapDataConfig the list is empty and no package matches, so ads count as
            // not removed.
            val adRemoveList = (SdkApplication.instance?.configIAPData() as IapDataConfig?)
                ?.config?.removeAdsProductIds
                ?.apply { addAll(IkmSdkUtils.getStringList("sdk_other_product_id_will_remove_ads")) }
                ?: arrayListOf()
            cachedIapList = Pair(currentTime, adRemoveList)
            adRemoveList
        }

        // True when any known IAP package's product id is in the remove-ads list; an empty list
        // gives false.
        return AdsPrefs.getIapPackageList().any { iap.contains(it.productId) }
    }

    companion object {
        /**
         * Must be assigned before any companion call; before that the getters return their
         * defaults and the setters do nothing.
         */
        @JvmField
        var INSTANCE: AdsPreferences? = null

        var instance: AdsPreferences?
            get() = INSTANCE
            set(value) {
                INSTANCE = value
            }

        @JvmStatic
        fun getPreferences(): SharedPreferences? = instance?.preferences

        @JvmStatic
        fun init(context: Context) {
            // Only the first context opens the file; later calls keep the existing preferences.
            val instance = instance ?: return
            if (instance.preferences == null) {
                instance.preferences = context.getSharedPreferences("common_sdk_ads_app_sf", Context.MODE_PRIVATE)
            }
        }

        @JvmStatic
        fun getBoolean(key: String, defaultValue: Boolean): Boolean {
            // Before init the getters return their defaults and the setters do nothing.
            return getPreferences()?.getBoolean(key, defaultValue) ?: defaultValue
        }

        @JvmStatic
        fun setBoolean(key: String, value: Boolean) {
            getPreferences()?.edit()?.apply {
                putBoolean(key, value)
                apply()
            }
        }

        @JvmStatic
        fun getLong(key: String, defaultValue: Long): Long {
            return getPreferences()?.getLong(key, defaultValue) ?: defaultValue
        }

        @JvmStatic
        fun setLong(key: String, value: Long) {
            getPreferences()?.edit()?.apply {
                putLong(key, value)
                apply()
            }
        }

        @JvmStatic
        fun getString(key: String, defaultValue: String?): String {
            // A missing key with a null default yields an empty string, never null.
            return getPreferences()?.getString(key, defaultValue).orEmpty()
        }

        @JvmStatic
        fun setString(key: String, value: String) {
            getPreferences()?.edit()?.apply {
                putString(key, value)
                apply()
            }
        }

        /** The purchased packages that the billing sync stored (sdk_iap_package). */
        @JvmStatic
        fun getPurchases(): List<SdkIapPackageDto> = AdsPrefs.getIapPackageList()

        @JvmStatic
        fun clearIapPackage() {
            getPreferences()?.edit()?.remove("sdk_iap_package")?.apply()
        }
    }
}
