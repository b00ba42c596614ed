/*
 * Loads the mediation config on the default dispatcher, then registers each config named "aps"
 * with the ad registration SDK and sets MAX as the mediating network.
 */
package com.google.sdk_bmik

import android.content.Context
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun apsConfigInitCoroutine(context: Context) {
    withContext(Dispatchers.Default) {
        MediationConfigHolder.initialize(context)
    }
    runCatching {
        MediationConfigHolder.maxConfigs?.let { mConfigs ->
            for (item in mConfigs) {
                if (item.name == "aps") {
                    runCatching {
                        val appKey = item.appKey
                        // Without an app key the registration call is skipped, but the network
                        // info is still set.
                        if (appKey != null) {
                            AdRegistration.getInstance(appKey, context)
                        }
                        AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.MAX))
                    }
                }
            }
        }
    }
}
