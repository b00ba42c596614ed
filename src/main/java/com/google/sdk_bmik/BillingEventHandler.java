/*
 * Turns billing client events into work on the shared BillingManager: logging, coroutines launched
 * in the manager's scope, and purchase refreshes. Errors, initialization and restored history each
 * call purchase(null, true). A completed purchase instead refreshes data and launches two
 * coroutines that receive the purchase info and product id. When the manager's own listener is
 * set, it is told about initialization.
 */
package com.google.sdk_bmik;

import app.billing.BillingManager;
import billing.PurchaseHistoryListener;
import kotlin.jvm.internal.Intrinsics;
import com.meltato.android.sdk.billing.dto.PurchaseInfo;
import com.google.sdk_bmik.DebugLog;
import kotlinx.coroutines.BuildersKt;

public final class BillingEventHandler implements PurchaseHistoryListener {

    public final BillingManager manager;

    public BillingEventHandler(BillingManager billingManager) {
        this.manager = billingManager;
    }

    @Override
    public final void onBillingDataSave(boolean flag) {
    }

    @Override
    public final void onBillingError(int num, Throwable errorTh) {
        DebugLog.logError("BillingHelper:onBillingError,errorCode=" + num + ",error=" + (errorTh != null ? errorTh.getMessage() : null));
        // The error coroutine is only launched in the manager's scope, so purchase(null, true)
        // below runs without waiting for it.
        BuildersKt.launch(this.manager.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BillingErrorContinuation(this.manager, num, errorTh, null));
        this.manager.purchase(null, true);
    }

    @Override
    public final void onBillingInitialized() {
        // The refresh runs before the manager's listener is notified. An exception thrown by that
        // listener is logged and swallowed, so it does not propagate back to the caller of this
        // callback.
        this.manager.purchase(null, true);
        BillingManager billingManager = this.manager;
        try {
            PurchaseHistoryListener purchaseHistoryListener = billingManager.purchaseInfo;
            if (purchaseHistoryListener != null) {
                purchaseHistoryListener.onBillingInitialized();
                return;
            }
            return;
        } catch (Throwable th) {
            DebugLog.logError(String.valueOf(th));
            return;
        }
    }

    @Override
    public final void onProductPurchased(String productId, PurchaseInfo purchaseInfo) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        DebugLog.logDebug("BillingHelper:onProductPurchased,productId=".concat(productId));
        // Both coroutines below are launched without waiting on this refresh, so they may run
        // before its result arrives.
        this.manager.refreshData(
                new BillingResultListener(this.manager),
                false
        );
        BuildersKt.launch(this.manager.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PurchaseEventJob(this.manager, purchaseInfo, productId, null));
        BuildersKt.launch(this.manager.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PurchaseNotifyCoroutine(this.manager, purchaseInfo, productId, null));
    }

    @Override
    public final void onPurchaseHistoryRestored() {
        DebugLog.logError("BillingHelper:onPurchaseHistoryRestored");
        BuildersKt.launch(this.manager.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RestorePurchasesCoroutine(this.manager, null));
        this.manager.purchase(null, true);
    }
}
