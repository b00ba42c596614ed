/*
 * Collects subscription and in-app product ids from the app's IAP config, SDK string lists and
 * Remote Config extras. It keeps only the ids that the billing client recognises and appends them
 * to packages as typed DTOs. The caller's lists and refs are filled in place, so anything they
 * already hold also goes through the check. Subscriptions are handled first, and a failure there
 * is swallowed, while a failure in the in-app part is returned in the Result.
 */
package com.google.sdk_bmik

import core.CoreController
import app.ads.core.SdkApplication
import app.billing.BillingManager
import com.meltato.android.sdk.model.dto.SdkIapPackageDto
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

suspend fun loadIapProducts(
    waitForRemoteConfig: Boolean,
    subscriptionIds: ArrayList<String>,
    inAppIds: ArrayList<String>,
    hasSubscription: Ref.BooleanRef,
    data: BillingManager,
    packages: ArrayList<SdkIapPackageDto>,
    hasInApp: Ref.BooleanRef
): Result<Unit> {
    if (waitForRemoteConfig) {
        // up to five waits while the remote config is still empty
        for (x in 0..4) {
            // All five passes always run, and only passes that find the config empty wait two
            // seconds, so the total wait is at most ten seconds.
            if (CoreController.adsConfig.getInstance().remoteConfigData.isEmpty()) {
                delay(2000)
            }
        }
    }

    // subscription products
    val t =
        SdkApplication.instance?.configIAPData()
            ?.iapProductIds
            ?: listOf()
    subscriptionIds.addAll(t)
    runCatching {
        subscriptionIds.addAll(IkmSdkUtils.getStringList("sdk_other_product_id_sub"))
        runCatching {
            val rawSub = CoreController.adsConfig.getInstance().mOtherConfig.get("other_sub_id") ?: ""
            // A missing or unparsable value adds nothing, and the inner runCatching keeps such a
            // failure from skipping the billing check below.
            val configSub = Gson().fromJson(rawSub.toString(), List::class.java) as? List<String>
            configSub?.let { subscriptionIds.addAll(it) }
        }

        val subsCheck = mutableListOf<String>()
        // distinct drops repeats, so an id that comes from two sources yields one package.
        subscriptionIds.distinct().forEach {
            if (data.billingClient?.isSubscription(it) == true) {
                subsCheck.add(it)
            }
        }
        subsCheck.forEach { packages.add(SdkIapPackageDto(it, "subscription")) }
        hasSubscription.element = subsCheck.isNotEmpty()
    }

    // in-app products
    val t2 =
        SdkApplication.instance?.configIAPData()
            ?.iapProductIds
            ?: arrayListOf()
    inAppIds.addAll(t2)
    return runCatching {
        inAppIds.addAll(IkmSdkUtils.getStringList("sdk_other_product_id_in_app"))
        runCatching {
            val rawPurchase = CoreController.adsConfig.getInstance().mOtherConfig.get("other_pur_id") ?: ""
            val configPurchase = Gson().fromJson(rawPurchase.toString(), List::class.java) as? List<String>
            configPurchase?.let { inAppIds.addAll(it) }
        }

        val inAppCheck = mutableListOf<String>()
        inAppIds.distinct().forEach {
            if (data.billingClient?.isInApp(it) == true) {
                inAppCheck.add(it)
            }
        }
        inAppCheck.forEach { packages.add(SdkIapPackageDto(it, "inapp")) }
        hasInApp.element = inAppCheck.isNotEmpty()
    }
}
