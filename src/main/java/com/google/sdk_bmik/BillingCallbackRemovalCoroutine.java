/*
 * Coroutine body that fails and unregisters a pending purchase callback for one product key. It
 * looks up the key in the config's callback map and calls onBillingFail with code 101 if a
 * callback is registered. It then removes the entry whether or not one was found.
 */
package com.google.sdk_bmik;

import listeners.PurchaseCallback;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.billing.AdsConfig;

public final class BillingCallbackRemovalCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdsConfig manager;
    public final String key;

    public BillingCallbackRemovalCoroutine(AdsConfig manager, String key, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.key = key;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets a fresh instance bound to the same config and key.
        return new BillingCallbackRemovalCoroutine(this.manager, this.key, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BillingCallbackRemovalCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure, before the map is touched.
        ResultKt.throwOnFailure(result);
        AdsConfig adsConfig = this.manager;
        String productKey = this.key;
        try {
            PurchaseCallback purchaseCallback = (PurchaseCallback) adsConfig.purchaseCallbacks.get(productKey);
            if (purchaseCallback != null) {
                // The callback is notified before removal, so it is still in the map while
                // onBillingFail runs.
                purchaseCallback.onBillingFail(productKey, 101);
            }
            adsConfig.purchaseCallbacks.remove(productKey);
            return Unit.INSTANCE;
        } catch (Throwable error) {
            // An exception from the callback or the map is caught, and the coroutine still
            // completes with Unit.
            ResultKt.createFailure(error);
            return Unit.INSTANCE;
        }
    }
}
