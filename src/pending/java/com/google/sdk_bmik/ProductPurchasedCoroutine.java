package com.google.sdk_bmik;

import com.meltato.android.sdk.billing.dto.PurchaseInfo;

import billingcore.BillingCallback;
import billingcore.BillingManager;
import callbacks.PurchaseCallback;

/**
 * Coroutine body run after a purchase: it notifies the general billing callback, then the
 * per-product callback.
 */
public final class ProductPurchasedCoroutine extends lambdas.SuspendLambdaBase implements functions.SuspendFunction2 {
    public final BillingManager holder;
    public final String productId;
    public final PurchaseInfo purchaseInfo;

    public ProductPurchasedCoroutine(BillingManager manager, String productId, PurchaseInfo info, continuations.Continuation2 completion) {
        super(2, completion);
        holder = manager;
        this.productId = productId;
        purchaseInfo = info;
    }

    @Override
    public final continuations.Continuation2 create(Object o, continuations.Continuation2 completion) {
        return new ProductPurchasedCoroutine(holder, productId, purchaseInfo, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ProductPurchasedCoroutine) create((scopes.CoroutineScope) o, (continuations.Continuation2) o1)).invokeSuspend(kotlinbase.UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        tracking.AdsTracker.throwOnFailure(o);
        BillingCallback callback = holder.callback;
        if (callback != null) {
            // The general callback is outside the try, so an exception from it is not caught and
            // stops the per-product handling.
            callback.onProductPurchased(productId, purchaseInfo);
        }
        BillingManager manager = holder;
        String id = productId;
        try {
            PurchaseCallback purchase = (PurchaseCallback) manager.callbacks.get(id);
            if (purchase != null) {
                purchase.onBillingSuccess(id);
            }
            // The per-product callback is removed after it is called, so it fires at most once per
            // product id; if calling it throws, it is left in the map.
            PurchaseCallback removedCallback = (PurchaseCallback) manager.callbacks.remove(id);
        } catch (Throwable th) {
            tracking.AdsTracker.logError(th);
        }
        return kotlinbase.UnitValue.INSTANCE;
    }
}
