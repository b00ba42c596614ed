/*
 * Filters an incoming push message through country, ad-removal purchase and two day-count checks,
 * then shows it, loading "ikn_image" through Glide when it is present. The day limits are read
 * from the message map under keys supplied by SDKDataHolder.FFun. The "sodaCc" flag lets a message
 * through even when those checks fail. A tracking event is logged only after the message has been
 * handed off for display.
 */
package com.google.sdk_bmik

import android.graphics.Bitmap
import android.os.Bundle
import com.bumptech.glide.request.target.CustomTarget
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import com.meltato.android.sdk.core.fcm.BaseIkFirebaseMessagingService

class AdLaunchSuspendLambda(
    private val params: Map<String, String>?,
    private val activity: BaseIkFirebaseMessagingService,
    private val shouldShowRef: Ref.BooleanRef,
    private val extras: Bundle?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (params == null) return
            if (params["ikn_title"].isNullOrBlank()) return
            val af = SDKDataHolder.FFun
            var eligible = !af.isExcluded(IkmSdkUtils.getCountry(activity).lowercase())
            // The shared ref receives only the country result; the later purchase and day checks
            // never change it.
            shouldShowRef.element = eligible
            if (eligible) {
                val prefs = AdsPreferences.instance ?: AdsPreferences().also { AdsPreferences.instance = it }
                eligible = !prefs.isAdsRemovedByIap()
            }
            if (eligible) {
                // Hidden until the app has been installed for the configured number of days.
                val installDays = try {
                    val pkgInfo = AppUtils.getPackageInfo(activity)
                    // Missing package info counts as installed just now, which gives 0 days; an
                    // exception below also gives 0.
                    val firstInstall = pkgInfo?.firstInstallTime ?: System.currentTimeMillis()
                    TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - firstInstall)
                } catch (e: Exception) { 0L }
                val days = installDays.toInt()
                val numInstall = params[af.getInstallDaysKey()]?.toIntOrNull() ?: 0
                eligible = if (numInstall != 0 && days >= 0) {
                    // Hidden once the install age passes the limit: numInstall 3 with days 5 gives
                    // 1 <= 3 < 5, so the message is ineligible, while days 2 keeps it eligible.
                    !(1 <= numInstall && numInstall < days)
                } else true
            }
            if (eligible) {
                // Hidden until enough days have passed since the stored "h_f_l_t" time.
                runCatching {
                    if (AdsPreferences.instance == null) {
                        AdsPreferences.instance = AdsPreferences()
                    }
                    val now = System.currentTimeMillis()
                    // A missing stored time defaults to now, so floatDays is 0 and the check below
                    // passes.
                    val cachedTime = AdsPreferences.getPreferences()?.getLong("h_f_l_t", now) ?: now
                    val floatDays = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - cachedTime)
                    val numDate = params!![af.getLastTimeDaysKey()]?.toIntOrNull()?.toLong() ?: 0L
                    eligible = if (numDate != 0L) !(1 <= numDate && numDate < floatDays) else true
                }
            }
            val adEligible = AdsPrefs.getFlag("sodaCc")
            // Passing the checks or having the "sodaCc" flag set is enough to continue.
            if (!eligible && !adEligible) return
            activity.removeFirebaseDefaultNotifications()
            val imageUrl = params["ikn_image"]
            if (imageUrl != null && imageUrl.isNotBlank()) {
                // The image request has a 5000 ms timeout, and its result goes to BitmapLoadTarget
                // along with the same params and extras.
                Glide.with(activity)
                    .asBitmap()
                    .load(imageUrl)
                    .timeout(5000)
                    .into(BitmapLoadTarget(activity, params, extras) as CustomTarget<Bitmap>)
            } else {
                activity.handleNotification(params, null, extras)
            }
        } catch (e: Exception) {
            // Any failure skips the tracking event below, and so does each early return above.
            return
        }
        try {
            TrackingEventLogger.trackEvent(activity, "ikn_f_tr", "act" to "ikn_gf")
        } catch (e: Exception) {}
    }
}
