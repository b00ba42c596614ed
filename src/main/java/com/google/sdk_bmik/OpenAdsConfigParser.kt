/*
 * Parses the open_ads_config string from the given JSON into OpenAdsDetails, publishes it through
 * the shared reference and saves it to adsDataRepository.
 */
package com.google.sdk_bmik

import core.CoreController
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.OpenAdsDetails
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class OpenAdsConfigParser(
    private val detailsRef: Ref.ObjectRef<OpenAdsDetails?>,
    private val configJson: JSONObject?,
    private val owner: CoreController
) {
    suspend operator fun invoke() {
        // A missing key makes getString throw, and that is swallowed like a parse error, so the
        // reference keeps its earlier value.
        try {
            val rawConfig = configJson?.getString("open_ads_config")
            val normalizedConfig = rawConfig?.let { it.trim().toString() }
            detailsRef.element = SDKDataHolder.getObject(
                normalizedConfig,
                OpenAdsDetails::class.java
            )
        } catch (_: Throwable) {
            // suppress parsing errors
        }
        // After a failure, this saves whatever value the reference already held.
        detailsRef.element?.let { details ->
            owner.adsDataRepository?.saveOpenAds(details)
        }
    }
}
