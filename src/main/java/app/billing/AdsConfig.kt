/*
 * Wraps one BillingClient and receives its purchase updates in onPurchasesUpdated. Ownership is
 * kept in maps filled from Play's replies. queryPurchases replaces ownedProducts and
 * purchaseHistory for each product type, but it only adds to orderIds. A purchase takes two steps:
 * launchPurchase looks up the product details, records the listener and product type, and starts a
 * flow coroutine on the main-dispatcher scope. onPurchasesUpdated later acknowledges each
 * purchased item, files it under the recorded type and reports it, or it fails every pending
 * listener. queryPurchases and launchPurchase need a ready client; without one they report
 * SERVICE_DISCONNECTED at once.
 */
package app.billing

import android.app.Activity
import android.content.Context
import billing.PurchaseHistoryListener
import com.google.sdk_bmik.BillingConnectionListener
import com.google.sdk_bmik.BillingErrorSuspendImpl
import com.google.sdk_bmik.BillingInitCoroutine
import com.google.sdk_bmik.ForwardingCallback
import com.google.sdk_bmik.SubsFailureCallback
import com.google.sdk_bmik.SubscriptionCallback
import com.google.sdk_bmik.PurchaseFlowCoroutine
import com.google.sdk_bmik.PurchaseLaunchCoroutine
import com.google.sdk_bmik.PurchaseStatusListener
import callbacks.ProductCallback
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.sdk_bmik.DebugLog
import com.google.sdk_bmik.PurchaseInfoCallback
import com.google.sdk_bmik.RetryCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import com.meltato.android.sdk.billing.dto.PurchaseData
import com.meltato.android.sdk.billing.dto.PurchaseInfo
import com.meltato.android.sdk.billing.dto.PurchaseState
import com.meltato.android.sdk.billing.dto.SdkProductDetails
import java.util.Date
import listeners.PurchaseCallback

/**
 * The SDK's wrapper of the Play Billing client. It connects, keeps the products the user owns
 * (only what Play returns as purchased), reads prices and launches purchases. Billing events go to
 * the handler given at creation (BillingManager's BillingEventHandler).
 */
class AdsConfig(context: Context, @JvmField val handler: PurchaseHistoryListener?) : PurchasesUpdatedListener {

    /**
     * The application context is kept instead of context, so this object holds no activity alive.
     */
    private val appContext = context.applicationContext

    /**
     * This object is its own PurchasesUpdatedListener, so every purchase result arrives in
     * onPurchasesUpdated. Pending one-time purchases are enabled, but only PURCHASED states are
     * counted anywhere below.
     */
    @JvmField
    val client: BillingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /** Product ids owned by the user, by product type ("subs" / "inapp"), as Play last reported. */
    private val ownedProducts = HashMap<String, MutableSet<String>>()

    /** Owned subscriptions: the cache that SubscriptionCallback has Play read again. */
    @JvmField
    val productIds: MutableSet<String> = ownedProducts.getOrPut(BillingClient.ProductType.SUBS) { HashSet() }

    /** Order id of the user's purchase of each owned product, as Play last reported. */
    private val orderIds = HashMap<String, String>()

    /** The user's purchase of each owned product, by product id, as Play last reported. */
    @JvmField
    val purchaseHistory = HashMap<String, PurchaseInfo>()

    /** Reconnect delay in ms, which BillingConnectionListener resets to 2000 on a connection (reconnects here start at once). */
    @JvmField
    var reconnectDelay = 2000L

    /** The reconnect delay as the SDK's backoff (RetryBackoffCoroutine) names it; retry() reconnects. */
    var retryDelayMs: Long
        get() = reconnectDelay
        set(value) { reconnectDelay = value }

    fun retry() = connect()

    /** Set by BillingInitCoroutine once the first connection restored the history and reported it. */
    @JvmField
    var billingInitialized = false
    val setupDone: Boolean
        get() = billingInitialized
    val billingHandler: PurchaseHistoryListener?
        get() = handler

    /** Failed connections retried so far (BillingConnectionListener retries five times). */
    private val retries = Ref.IntRef()

    /** Listener of the purchase flow in progress, by product id. */
    @JvmField
    val purchaseCallbacks = HashMap<String, PurchaseCallback>()

    /** Scope of the SDK's purchase coroutines (PurchaseInfoCallback). */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Product type of each purchase flow launched, by product id. */
    private val launchTypes = HashMap<String, String>()

    /**
     * Set by startConnection and never cleared in this class, so getRawClient keeps returning the
     * client after a disconnect.
     */
    private var connecting = false

    val isConnected: Boolean
        get() = client.isReady

    fun isReady(): Boolean = client.isReady

    /** The underlying client once a connection was started, else null. */
    fun getRawClient(): BillingClient? = if (connecting || client.isReady) client else null

    /**
     * The public entry point: it marks the connection as started and then connects. A bare connect
     * skips that mark, so getRawClient stays null until the client is ready.
     */
    fun startConnection() {
        connecting = true
        connect()
    }

    /**
     * Every connect, retry included, hands the same retries counter to a new listener, so that
     * count is shared across calls instead of starting over on each one.
     */
    fun connect() = client.startConnection(BillingConnectionListener(this, retries))

    /** After a connection: restores the purchase history once per install and reports the client ready. */
    suspend fun onConnected() = BillingInitCoroutine(this).run()

    /**
     * The error is handed to a coroutine on the main-dispatcher scope, so callers on any thread
     * can use this. The SupervisorJob keeps one failed coroutine from cancelling the others.
     */
    fun notifyError(code: Int, error: Throwable) {
        scope.launch(block = BillingErrorSuspendImpl(this, code, error, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * The file name is the package name plus "_preferences", the same name the platform uses for
     * an app's default shared preferences.
     */
    fun getPreferencesBaseKey(): String = appContext.packageName + "_preferences"

    fun loadBoolean(key: String, default: Boolean): Boolean =
        appContext.getSharedPreferences(getPreferencesBaseKey(), Context.MODE_PRIVATE).getBoolean(key, default)

    /**
     * A missing key yields the default. apply writes in the background, but a read right after it
     * already sees the new value in memory.
     */
    fun saveBoolean(key: String, value: Boolean) =
        appContext.getSharedPreferences(getPreferencesBaseKey(), Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()

    /** Reads the owned purchases from Play again (the restore of the purchase history). */
    fun restorePurchases(callback: RetryCallback?) = queryPurchases(callback)

    /** After a paid purchase: reads the owned purchases again, then callback. */
    fun purchase(productId: String, callback: RetryCallback?) = queryPurchases(callback)

    /** Play says the user already owns productId: its purchase is read again and reported as bought. */
    fun purchaseDone(productId: String, listener: PurchaseCallback?) {
        // The listener is stored before the query. A later launchPurchase with a listener for this
        // id then gets onProductIsBilling until the entry is removed.
        if (listener != null) purchaseCallbacks[productId] = listener
        // purchaseHistory is read now, before the re-query rebuilds it, so the callback gets the
        // entry as it was, or null when the product was not yet known.
        queryPurchases(PurchaseInfoCallback(this, productId, purchaseHistory[productId]))
    }

    /**
     * This does not open Play's purchase screen; like purchaseDone, it only reads ownership again
     * and reports it.
     */
    fun startPurchase(productId: String, listener: PurchaseCallback?) = purchaseDone(productId, listener)

    companion object {
        @JvmField
        val purchaseStatusListener = PurchaseStatusListener()

        // The same object under a second name: one instance shared by every AdsConfig.
        @JvmField
        val statusListener = purchaseStatusListener

        // An identity mapping: for example, SERVICE_DISCONNECTED comes back unchanged.
        @JvmStatic
        fun codeToError(responseCode: Int): Int = responseCode

        @JvmStatic
        fun getPurchaseInfo(productId: String?, history: Map<String, PurchaseInfo>): PurchaseInfo? = history[productId]
    }

    /**
     * ?.contains together with == true turns a product type with no set yet into false instead of
     * null.
     */
    fun hasSubscription(productId: String): Boolean =
        ownedProducts[BillingClient.ProductType.SUBS]?.contains(productId) == true

    fun hasInAppPurchase(productId: String): Boolean =
        ownedProducts[BillingClient.ProductType.INAPP]?.contains(productId) == true

    fun hasPurchase(productId: String): Boolean = hasSubscription(productId) || hasInAppPurchase(productId)

    /** Same as hasSubscription (the name the IAP package loader uses). */
    fun isSubscription(productId: String): Boolean = hasSubscription(productId)

    /** Same as hasInAppPurchase (the name the IAP package loader uses). */
    fun isInApp(productId: String): Boolean = hasInAppPurchase(productId)

    /** Order id of the user's purchase of productId, or null when Play reported none. */
    fun getOrderId(productId: String): String? = orderIds[productId]

    /**
     * Reads the owned in-app products, then (SubscriptionCallback) the subscriptions again;
     * callback.onDone when both were read, onStep(code) when Play answered with an error.
     */
    fun queryPurchases(callback: RetryCallback?) {
        // Without a ready client nothing is queried, and the callback gets SERVICE_DISCONNECTED at
        // once, on the calling thread.
        if (!client.isReady) {
            callback?.onStep(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
            return
        }
        // getOrPut creates the INAPP set on first use and reuses it afterwards, so the cache
        // filled here is the same set that hasInAppPurchase reads.
        queryPurchases(
            BillingClient.ProductType.INAPP, ownedProducts.getOrPut(BillingClient.ProductType.INAPP) { HashSet() },
            SubscriptionCallback(this, ForwardingCallback(this, callback), SubsFailureCallback(this, callback))
        )
    }

    fun handleDone(callback: RetryCallback?) = callback?.onDone()

    fun handleStep(code: Int, callback: RetryCallback?) = callback?.onStep(code)

    /** Reads the owned products of one type into cache; then callback.onDone, or onStep(code) on an error. */
    fun queryPurchases(productType: String, cache: MutableSet<String>, callback: RetryCallback?) {
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        client.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                DebugLog.logError("BillingHelper queryPurchases $productType: ${result.responseCode}")
                // On an error the cache and purchaseHistory stay as they were, so the earlier
                // ownership still holds.
                callback?.onStep(result.responseCode)
                return@queryPurchasesAsync
            }
            val owned = HashSet<String>()
            // History entries for products cached before are dropped first. A product no longer
            // owned loses its entry, and one still owned gets a fresh entry below.
            cache.forEach { purchaseHistory.remove(it) }
            for (purchase in purchases) {
                // Pending and unspecified purchases are skipped, so they neither count as owned
                // nor get a history entry.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    owned.addAll(purchase.products)
                    // One purchase can hold several products, and each one gets that purchase's
                    // order id. A purchase without an order id leaves any older ids in place.
                    purchase.orderId?.let { id -> purchase.products.forEach { orderIds[it] = id } }
                    purchase.products.forEach { purchaseHistory[it] = purchaseInfo(purchase, it) }
                }
            }
            // The set is cleared and refilled in place instead of being replaced, because for
            // subscriptions productIds refers to this same set object.
            cache.clear()
            cache.addAll(owned)
            callback?.onDone()
        }
    }

    /** Reads the price of one product ("subs" or "inapp") and hands an SdkProductDetails to callback. */
    fun queryProductDetails(productId: String, productType: String, callback: ProductCallback?) {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(productType)
                        .build()
                )
            )
            .build()
        client.queryProductDetailsAsync(params) { result, detailsList ->
            val details = detailsList.firstOrNull { it.productId == productId }
            if (result.responseCode != BillingClient.BillingResponseCode.OK || details == null) {
                callback?.onError(result.debugMessage)
                return@queryProductDetailsAsync
            }
            callback?.onSuccess(toSdkDetails(details))
        }
    }

    private fun toSdkDetails(details: ProductDetails): SdkProductDetails {
        // A subscription's price is the last pricing phase of its first offer (the base price
        // after any trial); a one-time product has a single price.
        val subsPhase = details.subscriptionOfferDetails?.firstOrNull()
            ?.pricingPhases?.pricingPhaseList?.lastOrNull()
        return if (subsPhase != null) {
            // The price is micros divided by a million, so 4990000 micros gives 4.99 in the
            // product's currency.
            SdkProductDetails(
                details.productId, details.productType, subsPhase.priceAmountMicros / 1_000_000.0,
                subsPhase.formattedPrice, subsPhase.priceCurrencyCode, subsPhase.priceAmountMicros
            )
        } else {
            // A product with neither kind of offer still gets details, with price 0 and a null
            // formatted price and currency.
            val oneTime = details.oneTimePurchaseOfferDetails
            SdkProductDetails(
                details.productId, details.productType, (oneTime?.priceAmountMicros ?: 0L) / 1_000_000.0,
                oneTime?.formattedPrice, oneTime?.priceCurrencyCode, oneTime?.priceAmountMicros ?: 0L
            )
        }
    }

    /** Starts Play's purchase screen for productId; the outcome goes to listener. */
    fun launchPurchase(activity: Activity, productId: String, productType: String, listener: PurchaseCallback?) {
        if (!client.isReady) {
            listener?.onBillingFail(productId, BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
            return
        }
        // Only one flow runs per product id: while a listener is recorded for it, a new request
        // with a listener gets onProductIsBilling and nothing is launched. A null listener skips
        // this check.
        if (listener != null && purchaseCallbacks.containsKey(productId)) {
            listener.onProductIsBilling(productId)
            return
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(productType)
                        .build()
                )
            )
            .build()
        client.queryProductDetailsAsync(params) { result, detailsList ->
            val details = detailsList.firstOrNull { it.productId == productId }
            if (result.responseCode != BillingClient.BillingResponseCode.OK || details == null) {
                listener?.onBillingFail(productId, result.responseCode)
                return@queryProductDetailsAsync
            }
            // The listener and type are recorded only after the details are found, so a failed
            // lookup leaves no entry that would block the next launch.
            if (listener != null) purchaseCallbacks[productId] = listener
            launchTypes[productId] = productType
            // A subscription goes through the flow that can replace an old one (none here), a product through the plain launch.
            val launch = if (productType == BillingClient.ProductType.SUBS) {
                PurchaseFlowCoroutine(listOf(details), this, null, 0, activity, listener, null)
            } else {
                PurchaseLaunchCoroutine(listOf(details), this, activity, listener, null)
            }
            // The flow object is cast to a suspend block and started on the main-dispatcher scope.
            scope.launch(block = launch as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // A null purchase list counts as a failure even when the response code is OK.
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            // Canceled or failed: every purchase flow in progress ends without a purchase.
            val pending = HashMap(purchaseCallbacks)
            purchaseCallbacks.clear()
            launchTypes.clear()
            for ((productId, listener) in pending) {
                listener.onBillingFail(productId, result.responseCode)
            }
            // A user cancellation reaches only the listeners; any other failure code also goes to
            // handler.
            if (result.responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
                handler?.onBillingError(result.responseCode, Throwable(result.debugMessage))
            }
            return
        }
        for (purchase in purchases) {
            // Pending purchases are neither acknowledged nor recorded here; they are recorded only
            // when a later update or queryPurchases sees them as PURCHASED.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
            // The acknowledgement is sent without waiting for its result. A failure is only
            // logged, and the product is recorded as owned either way.
            if (!purchase.isAcknowledged) {
                client.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                ) { ack ->
                    if (ack.responseCode != BillingClient.BillingResponseCode.OK) {
                        DebugLog.logError("BillingHelper acknowledge: ${ack.responseCode}")
                    }
                }
            }
            for (productId in purchase.products) {
                // The type recorded at launch wins and is removed once used. With no recorded
                // type, a product already known as in-app stays INAPP and anything else is filed
                // as SUBS, so an unknown id bought elsewhere lands in the subscription set.
                val type = launchTypes.remove(productId)
                    ?: if (hasInAppPurchase(productId)) BillingClient.ProductType.INAPP else BillingClient.ProductType.SUBS
                ownedProducts.getOrPut(type) { HashSet() }.add(productId)
                purchase.orderId?.let { orderIds[productId] = it }
                val info = purchaseInfo(purchase, productId)
                purchaseHistory[productId] = info
                // Each product is reported through PurchaseInfoCallback with its new info, the
                // same class purchaseDone hands to its re-query.
                PurchaseInfoCallback(this, productId, info).onDone()
            }
        }
    }

    /**
     * Every PurchaseInfo is stamped PurchasedSuccessfully, since only PURCHASED purchases reach
     * this method; purchaseTime, in epoch milliseconds, becomes the Date.
     */
    private fun purchaseInfo(purchase: Purchase, productId: String) = PurchaseInfo(
        purchase.originalJson, purchase.signature,
        PurchaseData(
            purchase.orderId, purchase.packageName, productId, Date(purchase.purchaseTime),
            PurchaseState.PurchasedSuccessfully, purchase.developerPayload,
            purchase.purchaseToken, purchase.isAutoRenewing
        )
    )
}
