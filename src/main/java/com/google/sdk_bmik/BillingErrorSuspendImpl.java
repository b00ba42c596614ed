/*
 * Coroutine body that passes a billing error code and its Throwable to the PurchaseHistoryListener
 * in an AdsConfig's handler field, and does nothing when that field is null. There is no try
 * block, so an exception thrown by the listener propagates out of invokeSuspend and fails the
 * coroutine.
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

public final class BillingErrorSuspendImpl extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdsConfig billingManager;
    public final int errorCode;
    public final Throwable error;

    public BillingErrorSuspendImpl(AdsConfig billingManager, int i2, Throwable th2, Continuation continuation) {
        super(2, continuation);
        this.billingManager = billingManager;
        this.errorCode = i2;
        this.error = th2;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        return ((BillingErrorSuspendImpl) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.SuspendLambdaBase
    public final Continuation create(Object obj, Continuation continuation2) {
        return new BillingErrorSuspendImpl(this.billingManager, this.errorCode, this.error, continuation2);
    }

    @Override // coroutine.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The handler is read at run time, so a listener set after this coroutine was created
        // still receives the error.
        PurchaseHistoryListener billingListener = this.billingManager.handler;
        if (billingListener != null) {
            billingListener.onBillingError(this.errorCode, this.error);
        }
        return Unit.INSTANCE;
    }
}
