/*
 * Process-wide mediation state shared across threads through volatile fields: the parsed MAX
 * configs, a start flag, and the latest Amazon bid or bid error. getAmazonAdResponse gives a bid
 * only while it is fresh and drops a stale one.
 */
package com.google.sdk_bmik

import android.content.Context
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdResponse
import com.google.gson.reflect.TypeToken
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.IKMAXConfig

/**
 * Holder of the AppLovin MAX mediation config (the remote "max_mediation_config", cached in the
 * SDK preferences by the remote-config load). `initialize` is called by ConfigRepository.onCreate:
 * it reads the cached config into [maxConfigs]. Starting the MAX SDK and registering Amazon APS
 * for the "aps" entry (apsConfigInitCoroutine) belong to the MAX mediation, which this build does
 * not carry (AppLovin's and Amazon's SDKs are not on the class path).
 */
object MediationConfigHolder {

    @JvmStatic
    @Volatile
    var maxConfigs: List<IKMAXConfig>? = null

    /** Set once DT Exchange (Fyber) was started with the "dte" entry's app key (AppKeyInitializer). */
    @JvmField
    @Volatile
    var fyberStarted = false

    /** The last Amazon bid with the time it came (ms), for the MAX full-screen loads. */
    @JvmField
    @Volatile
    var cachedResponse: Pair<Long, DTBAdResponse>? = null

    /** The last failed Amazon bid request, attached to a MAX load when no bid is usable. */
    @JvmField
    @Volatile
    var lastError: AdError? = null

    @JvmStatic
    fun clearCache() {
        cachedResponse = null
    }

    /** The cached Amazon bid while it is younger than four minutes; an older one is cleared. */
    @JvmStatic
    fun getAmazonAdResponse(): DTBAdResponse? {
        // Read once into a local, so the age check and the returned bid come from the same pair
        // even if another thread replaces the field meanwhile.
        val cached = cachedResponse
        // Example: a bid stored at 1000 ms is returned up to a read at 240999 ms; at 241000 ms its
        // age equals 240000, which is not below the limit, so it is cleared.
        if (cached != null && System.currentTimeMillis() - cached.first < 240000L) {
            return cached.second
        }
        clearCache()
        return null
    }

    @JvmStatic
    fun initialize(context: Context) {
        // On any failure the assignment is skipped, so maxConfigs keeps its previous value and
        // only a log line is written.
        runCatching {
            // The anonymous TypeToken subclass keeps the List's element type at run time, which
            // getObject needs to build IKMAXConfig items.
            maxConfigs = SDKDataHolder.getObject<List<IKMAXConfig>>(
                AdsPrefs.getString("max_mediation_config", ""),
                object : TypeToken<List<IKMAXConfig>>() {}.type
            )
        }.onFailure {
            DebugLog.log("MediationConfigHolder initialize: " + it.message)
        }
    }
}
