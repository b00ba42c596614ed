/*
 * Refreshes the in-app purchase package list and reports the outcome to an optional callback.
 * Packages come from a loader run on the IO dispatcher, then from a billing history query that
 * receives the existing and removed id lists. Loaded packages not already in the JSON list stored
 * in preferences are placed ahead of it. The merged list is saved and cached with the current
 * time, and an analytics user type is set. When nothing loaded and neither loader flag was set,
 * the stored packages are cleared and onBillingFail fires; otherwise onBillingSuccess fires.
 */
package com.google.sdk_bmik

import android.content.Context
import app.billing.BillingManager
import com.meltato.android.sdk.model.dto.SdkIapPackageDto
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.ads.core.SdkApplication
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import callbacks.RefreshCallback

internal class IapPackageSyncCoroutine(
    private val billingService: BillingManager,
    private val callback: RefreshCallback?,
    private val forceRefresh: Boolean
) {

    suspend fun run() {
        // These flags and lists are handed to loadIapProducts, and the flags and existing and
        // removed id lists are read after it returns.
        val isProductsLoaded = Ref.BooleanRef()
        val isLoadFailed = Ref.BooleanRef()
        val iapPackages = ArrayList<SdkIapPackageDto>()
        val removedPackages = ArrayList<String>()
        val existingPackages = ArrayList<String>()

        withContext(Dispatchers.IO) {
            loadIapProducts(
                forceRefresh,
                existingPackages,
                removedPackages,
                isProductsLoaded,
                billingService,
                iapPackages,
                isLoadFailed
            )
        }

        iapPackages.addAll(billingService.queryBillingHistory(existingPackages, removedPackages))

        val loadedPackages = iapPackages.toList()

        if (iapPackages.isNotEmpty()) {
            runCatching {
                if (AdsPreferences.instance == null) {
                    AdsPreferences.instance = AdsPreferences()
                }
                val gson = Gson()
                var oldPackages: ArrayList<SdkIapPackageDto> = ArrayList()
                // Any failure while reading or parsing the stored JSON is swallowed and leaves
                // oldPackages as the empty list, so every loaded package then counts as new.
                runCatching {
                    oldPackages = gson.fromJson(
                        AdsPreferences.getString("sdk_iap_package", ""),
                        object : TypeToken<ArrayList<SdkIapPackageDto>>() {}.type
                    )
                }
                val newOnlyPackages = ArrayList<SdkIapPackageDto>()
                runCatching {
                    for (i in iapPackages) {
                        // This check relies on SdkIapPackageDto equality. With loaded [A,B] and
                        // stored [B,C], newOnlyPackages becomes [A], and then [A,B,C] once the
                        // stored list is appended.
                        if (!oldPackages.contains(i)) {
                            newOnlyPackages.add(i)
                        }
                    }
                    // Nothing is written or cached when every loaded package was already stored.
                    if (newOnlyPackages.isNotEmpty()) {
                        newOnlyPackages.addAll(oldPackages)
                        val json = gson.toJson(newOnlyPackages)
                        AdsPreferences.setString("sdk_iap_package", json)
                        AdsPrefs.cachedIapList = Pair(System.currentTimeMillis(), newOnlyPackages)
                    }
                }
                // The user type is recomputed only when new packages were found.
                if (newOnlyPackages.isEmpty()) return@runCatching
                runCatching {
                    var userType = "normal"
                    var removeAdsPackage: SdkIapPackageDto? = null
                    // The type is judged from oldPackages, the list as it stood before this merge.
                    // A match against the remove-ads ids gives "remove_ads", any other stored
                    // package gives "premium", and an empty list keeps "normal". Without an
                    // application instance or IAP config, every package is skipped.
                    for (oldPkg in oldPackages) {
                        val listener = SdkApplication.instance
                        val removeAdsIds = listener?.configIAPData()?.getRemoveAdsProductIds() ?: continue
                        removeAdsIds.addAll(IkmSdkUtils.getStringList("sdk_other_product_id_will_remove_ads"))
                        if (removeAdsIds.contains(oldPkg.productId)) {
                            removeAdsPackage = oldPkg
                            break
                        }
                    }
                    if (removeAdsPackage != null) {
                        userType = "remove_ads"
                    } else if (oldPackages.isNotEmpty()) {
                        userType = "premium"
                    }

                    val context: Context? = SdkApplication.instance
                    context?.let {
                        FirebaseAnalytics.getInstance(it).setUserProperty("user_property_type", userType)
                    }
                }
            }
        }

        // Failure only when the loader set neither flag and nothing was found. Then the cache is
        // reset to time 0 with an empty list, AdsPreferences is cleared and the user type goes back to
        // "normal".
        if (!isProductsLoaded.element && !isLoadFailed.element && loadedPackages.isEmpty()) {
            AdsPrefs.cachedIapList = Pair(0L, ArrayList<SdkIapPackageDto>())
            // Each cleanup step runs in its own runCatching, so a failure in one does not stop the
            // other step or the callback.
            runCatching {
                if (AdsPreferences.instance == null) {
                    AdsPreferences.instance = AdsPreferences()
                }
                AdsPreferences.clearIapPackage()
            }
            runCatching {
                val context: Context? = SdkApplication.instance
                context?.let {
                    FirebaseAnalytics.getInstance(it).setUserProperty("user_property_type", "normal")
                }
            }
            callback?.onBillingFail()
        } else {
            callback?.onBillingSuccess()
        }
    }

}
