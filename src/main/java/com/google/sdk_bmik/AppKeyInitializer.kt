/*
 * Starts FairBid from mediation settings. If MediationConfigHolder has no configs yet, it
 * initializes them on Dispatchers.Default, then takes the config named "dte" and starts FairBid
 * with that config's app key.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.IKMAXConfig
import com.fyber.fairbid.ads.FairBid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppKeyInitializer(
    private val activity: Activity,
) {
    suspend fun CoroutineScope.run() {

        var keyData: IKMAXConfig? = null
        if (MediationConfigHolder.maxConfigs == null) {
            withContext(Dispatchers.Default) {
                MediationConfigHolder.initialize(activity)
            }
        }
        // runCatching swallows any failure in the lookup or the start, so a missing key or a
        // FairBid error never reaches the caller.
        runCatching {
            MediationConfigHolder.maxConfigs?.let { list ->
                keyData = list.find {
                    it.name == "dte"
                }
            }
            if ( keyData != null && !keyData!!.appKey.isNullOrBlank()) {
                MediationConfigHolder.fyberStarted = true
                FairBid.configureForAppId(keyData!!.appKey).start(activity)
            }
        }
    }
}
