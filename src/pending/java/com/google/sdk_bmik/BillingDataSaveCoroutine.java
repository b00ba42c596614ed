package com.google.sdk_bmik;

import app.billing.BillingManager;
import billing.PurchaseHistoryListener;

/**
 * Coroutine body that tells the purchase listener billing data was saved, reporting false.
 */
public final class BillingDataSaveCoroutine extends lambdas.SuspendLambdaBase implements functions.SuspendFunction2 {
    public final BillingManager service;

    public BillingDataSaveCoroutine(BillingManager purchaseCache, continuations.Continuation2 continuation2) {
        super(2, continuation2);
        this.service = purchaseCache;
    }

    @Override
    public final continuations.Continuation2 create(Object obj, continuations.Continuation2 continuation2) {
        return new BillingDataSaveCoroutine(this.service, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((BillingDataSaveCoroutine) create((scopes.CoroutineScope) coroutineScope, (continuations.Continuation2) continuation2)).invokeSuspend(runtime.UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a Failure, before the listener is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        BillingManager purchaseCache = this.service;
        try {
            PurchaseHistoryListener purchaseListener = purchaseCache.purchaseInfo;
            if (purchaseListener != null) {
                // The argument is always false here.
                purchaseListener.onBillingDataSave(false);
            }
        } catch (Throwable th) {
            // A listener exception is caught and discarded so the coroutine still finishes
            // normally.
            kotlin.ResultKt.createFailure(th);
        }
        return runtime.UnitValue.INSTANCE;
    }
}
