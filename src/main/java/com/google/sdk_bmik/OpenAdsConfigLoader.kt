/*
 * Fills detailsRef with open-ads settings, preferring the remote-config JSON under open_ads_config
 * over the locally stored details. It then saves the chosen details and marks the manager as
 * loaded.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import com.meltato.android.sdk.utils.IkmSdkUtils
import core.CoreController

internal suspend fun loadOpenAdsConfig(
    adManagerInput: CoreController,
    openAdsStrRef: kotlin.jvm.internal.Ref.ObjectRef<String>,
    detailsRef: kotlin.jvm.internal.Ref.ObjectRef<OpenAdsDetails?>
): Result<Unit> {
    // The Result is a failure only when a step outside the inner runCatching blocks throws, and
    // then openAdsLoaded stays unchanged.
    return runCatching {
        val openAdsDetails =
            adManagerInput.getAdData()?.loadOtherAds() as OpenAdsDetails?
        openAdsStrRef.element = adManagerInput.remoteConfig?.getString("open_ads_config") ?: ""
        // A parse failure is swallowed and leaves detailsRef holding whatever it held before.
        runCatching {
            detailsRef.element = SDKDataHolder.getObject(
                openAdsStrRef.element, OpenAdsDetails::class.java
            )
        }

        // Remote config wins; the locally stored details are only a fallback.
        if (detailsRef.element == null) {
            detailsRef.element = openAdsDetails
        } else {
            AdsPrefs.putString(
                "last_time_get_remote_config_pf", IkmSdkUtils.getCurrentTime()
            )
        }
        detailsRef.element?.let {
            // Save errors are swallowed, so they cannot stop openAdsLoaded from being set.
            runCatching { adManagerInput.getAdData()?.saveOpenAds(it) }
        }

        adManagerInput.openAdsLoaded = true
    }
}
