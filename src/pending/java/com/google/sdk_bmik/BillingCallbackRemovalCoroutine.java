package com.google.sdk_bmik;

import app.billing.AdsConfig;
import common.UnitValue;
import continuations.Continuation2;
import coroutineimpl.SuspendLambdaBase;
import coroutinestate.CoroutineSingletons;
import functions.SuspendFunction2;
import purchase.PurchaseCallback;
import scope.CoroutineScope;
import tracking.AdsTracker;

/**
 * Coroutine body that fails the pending purchase callback for key and then removes it from
 * purchaseCallbacks.
 */
public final class BillingCallbackRemovalCoroutine extends SuspendLambdaBase implements SuspendFunction2 {

    public final AdsConfig manager;
    public final String key;

    public BillingCallbackRemovalCoroutine(AdsConfig manager, String key, Continuation2 continuation) {
        super(2, continuation);
        this.manager = manager;
        this.key = key;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new BillingCallbackRemovalCoroutine(this.manager, this.key, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke runs a fresh instance created with the given completion.
        return ((BillingCallbackRemovalCoroutine) create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AdsTracker.throwOnFailure(result);
        AdsConfig adsConfig = this.manager;
        String productKey = this.key;
        try {
            PurchaseCallback purchaseCallback = (PurchaseCallback) adsConfig.purchaseCallbacks.get(productKey);
            if (purchaseCallback != null) {
                // Notified before removal, with code 101.
                purchaseCallback.onBillingFail(productKey, 101);
            }
            // Runs even when no callback was registered. It is skipped if onBillingFail throws.
            adsConfig.purchaseCallbacks.remove(productKey);
            return UnitValue.INSTANCE;
        } catch (Throwable error) {
            AdsTracker.createFailure(error);
            return UnitValue.INSTANCE;
        }
    }
}
