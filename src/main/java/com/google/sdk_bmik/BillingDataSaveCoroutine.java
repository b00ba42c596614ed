/*
 * Coroutine body that calls onBillingDataSave with false on the BillingManager's purchase listener
 * when one is set. invoke creates a fresh instance with the same manager and runs it at once; it
 * never suspends and returns Unit.
 */
package com.google.sdk_bmik;

import app.billing.BillingManager;
import billing.PurchaseHistoryListener;

public final class BillingDataSaveCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BillingManager service;

    public BillingDataSaveCoroutine(BillingManager purchaseCache, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.service = purchaseCache;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new BillingDataSaveCoroutine(this.service, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((BillingDataSaveCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        BillingManager purchaseCache = this.service;
        // Any exception from the listener is caught and wrapped by createFailure, the wrapped
        // result is not returned, and the coroutine still completes with Unit.
        try {
            PurchaseHistoryListener purchaseListener = purchaseCache.purchaseInfo;
            if (purchaseListener != null) {
                purchaseListener.onBillingDataSave(false);
            }
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
        return kotlin.Unit.INSTANCE;
    }
}
