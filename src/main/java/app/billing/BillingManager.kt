/*
 * Keeps one shared billing manager that owns a billing client (AdsConfig) and a supervisor
 * coroutine scope on the main dispatcher. init creates the client with a BillingEventHandler that
 * points back at this manager, then starts its connection. Until init has set billingClient,
 * isPurchased returns false and purchase does nothing. isPurchased also skips any order id stored
 * by ignoreUsers. refreshData, handleMessage and purchase hand their work to helper coroutine or
 * action objects, and queryBillingHistory runs ExpiredPurchaseCollector over the user billing list
 * from CoreController.
 */
package app.billing

import android.content.Context
import core.CoreController
import billing.PurchaseHistoryListener
import callbacks.RefreshCallback
import com.google.sdk_bmik.BillingEventHandler
import com.google.sdk_bmik.DeferredAdsAction
import com.google.sdk_bmik.ExpiredPurchaseCollector
import com.google.sdk_bmik.IapPackageSyncCoroutine
import com.meltato.android.sdk.model.dto.SdkIapPackageDto
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.sdk_bmik.DebugLog

class BillingManager {
    @JvmField
    var purchaseInfo: PurchaseHistoryListener? = null
    @JvmField
    var billingClient: AdsConfig? = null

    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    companion object {
        private var instance: BillingManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): BillingManager {
            // Synchronized on the companion, so threads racing on the first call still get a
            // single instance.
            if (instance == null) {
                instance = BillingManager()
            }
            return instance!!
        }

        /** The instance, as the application reads it; the same object getInstance() returns. */
        @JvmField
        val shared: BillingManager = getInstance()
    }

    /**
     * Called by the application before init(context). Nothing has to be made ready at that point:
     * the client is created and connected by init.
     */
    fun prepare() {
    }

    /**
     * Returns a fresh empty list when CoreController reports no billing entries. Otherwise it
     * returns whatever ExpiredPurchaseCollector.run produces from the empty list and the
     * day/month/year US-locale formatter it is given.
     */
    suspend fun queryBillingHistory(
        subscriptionItemIdList: ArrayList<String>,
        iapItemIdList: ArrayList<String>
    ): ArrayList<SdkIapPackageDto> {
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val list = ArrayList<SdkIapPackageDto>()
        val actionResult = CoreController.getInstance().getListUserBilling()
        if (actionResult.isEmpty()) return ArrayList<SdkIapPackageDto>()

        // The collector runs on Default, off the main thread, and receives the iap id list before
        // the subscription id list.
        return withContext(Dispatchers.Default) {
            ExpiredPurchaseCollector(actionResult, list, sdf, iapItemIdList, subscriptionItemIdList, this@BillingManager).run()
        }
    }

    /**
     * Rounds to a whole number with comma grouping, so 1234567.89 gives "1,234,568". If formatting
     * throws, the plain Double text is returned instead.
     */
    fun formatNumber(num: Double): String {
        return try {
            val symbols = DecimalFormatSymbols(Locale.US)
            val decimalFormat = DecimalFormat("#,##0", symbols)
            decimalFormat.format(num)
        } catch (e: Exception) {
            num.toString()
        }
    }

    fun refreshData(callback: RefreshCallback?, onlyFetch: Boolean) {
        scope.launch(Dispatchers.Main) {
            IapPackageSyncCoroutine(this@BillingManager, callback, onlyFetch).run()
        }
    }

    /** A purchase-read step or its end, passed on to the wrapped callback (IkRemindUIShowAdCallbackWrapper). */
    fun retryStep(code: Int, callback: com.google.sdk_bmik.RetryCallback?) = callback?.onStep(code)

    fun retryDone(callback: com.google.sdk_bmik.RetryCallback?) = callback?.onDone()

    /** A list query's message, handed to its callback on the manager's scope (ListCallbackWrapper). */
    fun handleMessage(message: String, callback: com.google.sdk_bmik.StringListCallback?) {
        callback ?: return
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = com.google.sdk_bmik.ForwardStringCoroutine(callback, message, null) as suspend CoroutineScope.() -> Unit)
    }

    fun init(context: Context) {
        // A client that exists but is disconnected gets replaced by a new one, not reconnected.
        if (billingClient != null && billingClient!!.isConnected) return
        billingClient = AdsConfig(context, BillingEventHandler(this))
        try {
            // Connect only when no underlying client exists yet.
            if (billingClient?.getRawClient() == null) {
                billingClient?.startConnection()
            }
        } catch (t: Throwable) {
            // Connection errors are only logged, so init doesn't throw and billingClient stays set
            // to the new client.
            DebugLog.logError(t.toString())
        }
    }

    /** Order ids whose purchases don't count (Remote Config purchase_user_ignore, set by PurchaseIgnoreListSync). */
    private val ignoredOrders = HashSet<String>()

    fun ignoreUsers(list: List<String>) {
        // Clearing first makes each call replace the set, and an empty list removes every ignore.
        ignoredOrders.clear()
        ignoredOrders.addAll(list)
    }

    fun isPurchased(productId: String): Boolean {
        // With ignoredOrders {"A"}, a product whose purchase has order id "A" reads as not
        // purchased.
        return billingClient?.let { it.hasPurchase(productId) && it.getOrderId(productId) !in ignoredOrders } ?: false
    }

    fun purchase(iapListener: RefreshCallback?, autoShow: Boolean) {
        try {
            // When init hasn't set a client, the safe call skips the query, so the listener is
            // never reached.
            billingClient?.queryPurchases(
                DeferredAdsAction(this@BillingManager, iapListener, autoShow)
            )
        } catch (t: Throwable) {
            DebugLog.logError(t.toString())
        }
    }
}
