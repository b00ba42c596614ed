/*
 * Coroutine body that delivers a completed purchase of one product. It never suspends.
 * invokeSuspend notifies the AdsConfig's purchase history listener with the product ID and
 * purchase info, then calls and removes the per-product purchase callback registered under that
 * ID, and returns Unit.
 */
package com.google.sdk_bmik;

import app.billing.AdsConfig;
import billing.PurchaseHistoryListener;
import listeners.PurchaseCallback;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.meltato.android.sdk.billing.dto.PurchaseInfo;


public final class ProductPurchasedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdsConfig holder;
    public final String productId;
    public final PurchaseInfo purchaseInfo;

    public ProductPurchasedCoroutine(AdsConfig manager, String productId, PurchaseInfo info, Continuation completion) {
        super(2, completion);
        holder = manager;
        this.productId = productId;
        purchaseInfo = info;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        return new ProductPurchasedCoroutine(holder, productId, purchaseInfo, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ProductPurchasedCoroutine) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        PurchaseHistoryListener callback = holder.handler;
        if (callback != null) {
            callback.onProductPurchased(productId, purchaseInfo);
        }
        AdsConfig manager = holder;
        String id = productId;
        try {
            // The per-product callback is looked up by product ID; when none is registered, only
            // the remove runs.
            PurchaseCallback purchase = (PurchaseCallback) manager.purchaseCallbacks.get(id);
            if (purchase != null) {
                purchase.onBillingSuccess(id);
            }
            // Removing after the call means each registered callback fires at most once; a later
            // purchase of the same ID finds no callback.
            PurchaseCallback removedCallback = (PurchaseCallback) manager.purchaseCallbacks.remove(id);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
