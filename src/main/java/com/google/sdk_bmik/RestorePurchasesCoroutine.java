/*
 * Coroutine body that calls onPurchaseHistoryRestored on the listener held in the BillingManager's
 * purchaseInfo field, if one is set. It runs without suspending and, once past the initial failure
 * check, completes with Unit whatever the listener does.
 */
package com.google.sdk_bmik;

import app.billing.BillingManager;
import billing.PurchaseHistoryListener;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.google.sdk_bmik.TrackingEventLogger;

public final class RestorePurchasesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingManager purchaseCallbackHolder;

    public RestorePurchasesCoroutine(BillingManager purchaseCache, Continuation continuation) {
        super(2, continuation);
        this.purchaseCallbackHolder = purchaseCache;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RestorePurchasesCoroutine(this.purchaseCallbackHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RestorePurchasesCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        BillingManager purchaseCache = this.purchaseCallbackHolder;
        try {
            // The field is read when the body runs, not at construction, so a listener set after
            // launch but before this point is still called.
            PurchaseHistoryListener purchaseHistoryListener = purchaseCache.purchaseInfo;
            if (purchaseHistoryListener != null) {
                purchaseHistoryListener.onPurchaseHistoryRestored();
            }
        } catch (Throwable th) {
            // Any Throwable from the listener is caught and wrapped by createFailure, but that
            // value is discarded, so the error does not propagate.
            kotlin.ResultKt.createFailure(th);
        }
        return Unit.INSTANCE;
    }
}
