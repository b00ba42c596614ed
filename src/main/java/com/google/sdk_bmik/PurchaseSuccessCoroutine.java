/*
 * Coroutine body run after a product purchase succeeds. It informs the general purchase handler on
 * AdsConfig, then calls the callback registered for that product id and removes it from the map,
 * so it fires at most once. invoke builds a fresh instance with the same config, product id and
 * purchase info and runs it at once; it never suspends and returns Unit.
 */
package com.google.sdk_bmik;

import app.billing.AdsConfig;
import billing.PurchaseHistoryListener;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.meltato.android.sdk.billing.dto.PurchaseInfo;

import listeners.PurchaseCallback;

public final class PurchaseSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdsConfig billing;

    public final PurchaseInfo purchaseInfo;
    public final String productId;

    public PurchaseSuccessCoroutine(AdsConfig billingManager, String str, PurchaseInfo purchaseInfo, Continuation continuation2) {
        super(2, continuation2);
        this.billing = billingManager;
        this.productId = str;
        this.purchaseInfo = purchaseInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new PurchaseSuccessCoroutine(this.billing, this.productId, this.purchaseInfo, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((PurchaseSuccessCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PurchaseHistoryListener purchaseListener = this.billing.handler;
        // This call sits outside the try block, so an exception from the handler ends the
        // coroutine and skips the per-product callback.
        if (purchaseListener != null) {
            purchaseListener.onProductPurchased(this.productId, this.purchaseInfo);
        }
        AdsConfig billingManager = this.billing;
        String str = this.productId;
        try {
            PurchaseCallback purchaseCallback = (PurchaseCallback) billingManager.purchaseCallbacks.get(str);
            if (purchaseCallback != null) {
                purchaseCallback.onBillingSuccess(str);
            }
            // Removed even when no callback was found; errors from the callback or the map are
            // caught and discarded.
            PurchaseCallback remove = (PurchaseCallback) billingManager.purchaseCallbacks.remove(str);
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
