package com.google.sdk_bmik;

import analytics.AdsTracker;
import billing.BillingListener;
import billing.BillingManager;
import continuation.Continuation2;
import core.UnitValue;
import coroutine.SuspendLambdaBase;
import functions.SuspendFunction2;
import scope.TaskScope;
import suspension.SuspendState;

/**
 * Coroutine body that forwards a billing error to the manager's listener; unlike the cache
 * variant, listener exceptions are not caught here.
 */
public final class BillingErrorSuspendImpl extends SuspendLambdaBase implements SuspendFunction2 {
    public final BillingManager billingManager;
    public final int errorCode;
    public final Throwable error;

    public BillingErrorSuspendImpl(BillingManager billingManager, int i2, Throwable th2, Continuation2 continuation) {
        super(2, continuation);
        this.billingManager = billingManager;
        this.errorCode = i2;
        this.error = th2;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        return ((BillingErrorSuspendImpl) create((TaskScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override // coroutine.SuspendLambdaBase
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new BillingErrorSuspendImpl(this.billingManager, this.errorCode, this.error, continuation2);
    }

    @Override // coroutine.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before the listener is called.
        AdsTracker.rethrowIfFailure(obj);
        BillingListener billingListener = this.billingManager.billingListener;
        if (billingListener != null) {
            billingListener.onBillingError(this.errorCode, this.error);
        }
        return UnitValue.INSTANCE;
    }
}
