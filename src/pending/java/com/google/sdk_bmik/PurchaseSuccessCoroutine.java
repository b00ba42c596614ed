package com.google.sdk_bmik;

import com.meltato.android.sdk.billing.dto.PurchaseInfo;

import billing.BillingManager;
import billing.PurchaseListener;
import listeners.PurchaseCallback;
import tracking.AdsTracker;

/**
 * Coroutine body that reports a completed purchase to the global listener, then to the one-shot
 * callback for that product.
 */
public final class PurchaseSuccessCoroutine extends lambdas.SuspendLambdaBase implements functions.SuspendFunction2 {
    public final BillingManager billing;

    public final PurchaseInfo purchaseInfo;
    public final String productId;

    public PurchaseSuccessCoroutine(BillingManager billingManager, String str, PurchaseInfo purchaseInfo, continuations.Continuation2 continuation2) {
        super(2, continuation2);
        this.billing = billingManager;
        this.productId = str;
        this.purchaseInfo = purchaseInfo;
    }

    @Override
    public final continuations.Continuation2 create(Object obj, continuations.Continuation2 continuation2) {
        return new PurchaseSuccessCoroutine(this.billing, this.productId, this.purchaseInfo, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((PurchaseSuccessCoroutine) create((scopes.CoroutineScope) coroutineScope, (continuations.Continuation2) continuation2)).invokeSuspend(runtime.UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        AdsTracker.throwOnFailure(obj);
        PurchaseListener purchaseListener = this.billing.purchaseListener;
        if (purchaseListener != null) {
            // The global listener is called outside the try, so its exceptions do propagate.
            purchaseListener.onProductPurchased(this.productId, this.purchaseInfo);
        }
        BillingManager billingManager = this.billing;
        String str = this.productId;
        try {
            // The callback is looked up before removal, so success reaches it even if it throws,
            // and it is removed on normal exit.
            PurchaseCallback purchaseCallback = (PurchaseCallback) billingManager.purchaseCallbacks.get(str);
            if (purchaseCallback != null) {
                purchaseCallback.onBillingSuccess(str);
            }
            // Removal makes the per-product callback fire at most once per registration.
            PurchaseCallback remove = (PurchaseCallback) billingManager.purchaseCallbacks.remove(str);
        } catch (Throwable th) {
            // Callback errors are swallowed; note that removal is skipped if the callback itself
            // threw.
            AdsTracker.createFailure(th);
        }
        return runtime.UnitValue.INSTANCE;
    }
}
