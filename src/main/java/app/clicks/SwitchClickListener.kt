/*
 * Dispatches a view click to one of several actions chosen by _version, casting the untyped target
 * and args fields to whatever that action needs. Case 0 asks an IkmASideC to open the class held
 * in an ObjectRef. Case 5 runs the purchase flow for a PurchaseActivity through a BillingManager:
 * it logs an event for the selected product, stops with a toast when purchases are not possible,
 * and otherwise either reports a failure code to a BillingResultCallback or launches the purchase.
 * Any other case dismisses a gift dialog through FloatingAdsView.
 */
package app.clicks

import com.google.sdk_bmik.TrackingEventLogger
import android.view.View
import app.billing.BillingManager
import com.meltato.android.sdk.activity.IkmASideC
import imagine.ai.art.photo.image.generator.Activity.PurchaseActivity
import imagine.ai.art.photo.image.generator.Activity.BillingResultCallback
import imagine.ai.art.photo.image.generator.Package.ModelGift
import imagine.ai.art.photo.image.generator.utils.FloatingAdsView
import kotlin.jvm.internal.Ref.ObjectRef
import imagine.ai.art.photo.image.generator.R

/**
 * The types of target and args depend on _version, so a pair that does not match the case fails
 * with ClassCastException only when the view is clicked.
 */
class SwitchClickListener(
    @JvmField val _version: Int, @JvmField val target: Any?, @JvmField val args: Any?
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (_version) {
            0 -> openEndpoint()
            // 1-4 (Material snackbar action, InMobi, ironSource, Smaato image ad) are library
            // cases, kept in SwitchClickListener.library-cases.kt
            5 -> onPurchaseClick()
            else -> onGiftClick(p0)
        }
    }


    private fun openEndpoint() {
        val navigateHome = target as IkmASideC
        val intentAsset = args as ObjectRef<*>
        navigateHome.d(intentAsset.element as Class<*>?)
    }

    private fun onPurchaseClick() {
        val activity = target as PurchaseActivity
        val callback = args as BillingManager?
        if (activity.selectedProductId == "ai_pro_month") {
            TrackingEventLogger.trackCustomEvent(
                activity.applicationContext,
                "OneMonth"
            )

        } else if (activity.selectedProductId == "ai.pro.year") {
            TrackingEventLogger.trackCustomEvent(
                activity.applicationContext,
                "OneYear"
            )

        } else if (activity.selectedProductId == "ai.pro.week") {
            TrackingEventLogger.trackCustomEvent(
                activity.applicationContext,
                "OneWeek"
            )
        } else {
            TrackingEventLogger.trackCustomEvent(
                activity.applicationContext,
                "OneTime"
            )
        }

        var notConnected = false
        // When canPurchase is false the user only sees the billing-not-ready message, and no
        // billing call is made.
        if (!activity.canPurchase) {
            val content =
                activity.resources.getString(R.string.billing_not_ready)
            activity.showToast(content)
            notConnected = true
        }

        if (!notConnected) {
            // Only these three ids are bought as subscriptions ("subs") with callback mode 0; any
            // other id goes to the in-app branch with mode 1.
            if (activity.selectedProductId == "ai_pro_month" || activity.selectedProductId == "ai.pro.year" || activity.selectedProductId == "ai.pro.week") {
                val sku = activity.selectedProductId
                val listener = BillingResultCallback(activity, 0)
                // callback is forced non-null here, so a null BillingManager throws
                // NullPointerException, while a null billingClient reports code 401 to the
                // listener instead.
                val billing_manager = callback!!.billingClient
                if (billing_manager != null) {
                    val isIkmAlproAvailable = billing_manager.hasSubscription(sku)
                    // An id that the client already reports as owned is not bought again, and the
                    // listener receives code 405.
                    if (isIkmAlproAvailable) {
                        listener.onBillingFail(
                            sku,
                            405
                        )
                    } else {
                        callback.billingClient?.launchPurchase(activity, sku, "subs", listener)
                    }
                } else {
                    listener.onBillingFail(
                        sku,
                        401
                    )
                }
            } else {
                val sku = activity.selectedProductId
                val listener = BillingResultCallback(activity, 1)
                val billing_manager = callback!!.billingClient
                if (billing_manager != null) {
                    // This is the same ownership check for one-time products, done through
                    // hasInAppPurchase instead of hasSubscription.
                    val isIkmAlproAvailable = billing_manager.hasInAppPurchase(sku)
                    if (isIkmAlproAvailable) {
                        listener.onBillingFail(
                            sku,
                            405
                        )
                    } else {
                        callback.billingClient?.launchPurchase(activity, sku, "inapp", listener)
                    }
                } else {
                    listener.onBillingFail(
                        sku,
                        401
                    )
                }
            }
        }
    }

    private fun onGiftClick(p0: View?) {
        // target and args may both be null here, and they are passed on unchanged together with
        // the clicked view.
        val view = target as FloatingAdsView?
        return FloatingAdsView.dismissGiftDialogForView(
            view,
            args as ModelGift?, p0
        )
    }
}
