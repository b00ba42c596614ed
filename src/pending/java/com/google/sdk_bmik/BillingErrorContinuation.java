package com.google.sdk_bmik;

import analytics.AdsTracker;
import billing.BillingListener;
import billing.PurchaseCache;
import continuation.Continuation2;
import core.UnitValue;
import coroutine.SuspendLambdaBase;
import functions.SuspendFunction2;
import scope.TaskScope;
import suspension.SuspendState;

/**
 * Coroutine body that forwards a billing error to the cache's listener; a null listener is
 * skipped.
 */
public final class BillingErrorContinuation extends SuspendLambdaBase implements SuspendFunction2 {
    public final PurchaseCache purchaseCache;
    public final int errorCode;
    public final Throwable error;

    public BillingErrorContinuation(PurchaseCache purchaseCache, int i2, Throwable th2, Continuation2 continuation) {
        super(2, continuation);
        this.purchaseCache = purchaseCache;
        this.errorCode = i2;
        this.error = th2;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the new continuation before running, so each invocation
        // has its own state.
        return ((BillingErrorContinuation) create((TaskScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override // coroutine.SuspendLambdaBase
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new BillingErrorContinuation(this.purchaseCache, this.errorCode, this.error, continuation2);
    }

    @Override // coroutine.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any listener work is done.
        AdsTracker.rethrowIfFailure(obj);
        PurchaseCache cache = this.purchaseCache;
        int i2 = this.errorCode;
        Throwable th2 = this.error;
        // Any exception from the listener is caught and recorded instead of propagating into the
        // coroutine.
        try {
            BillingListener billingListener = cache.billingListener;
            if (billingListener != null) {
                billingListener.onBillingError(i2, th2);
            }
        } catch (Throwable th3) {
            AdsTracker.toFailure(th3);
        }
        return UnitValue.INSTANCE;
    }
}
