/*
 * Coroutine body that passes a billing error code and its Throwable to the PurchaseHistoryListener
 * held in a BillingManager's purchaseInfo field, if one is set. The listener is read when the
 * coroutine runs, not when it is created. Anything the listener throws is caught and wrapped in a
 * failure value that is discarded, so a listener exception never escapes and the body returns
 * Unit.
 */
package com.google.sdk_bmik;

import com.google.sdk_bmik.TrackingEventLogger;
import billing.PurchaseHistoryListener;
import app.billing.BillingManager;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BillingErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingManager purchaseCache;
    public final int errorCode;
    public final Throwable error;

    public BillingErrorContinuation(BillingManager purchaseCache, int i2, Throwable th2, Continuation continuation) {
        super(2, continuation);
        this.purchaseCache = purchaseCache;
        this.errorCode = i2;
        this.error = th2;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        return ((BillingErrorContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutine.SuspendLambdaBase
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each start of the coroutine gets a new instance carrying the same manager, code and
        // error.
        return new BillingErrorContinuation(this.purchaseCache, this.errorCode, this.error, continuation2);
    }

    @Override // coroutine.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before the listener is
        // touched.
        kotlin.ResultKt.throwOnFailure(obj);
        BillingManager cache = this.purchaseCache;
        int i2 = this.errorCode;
        Throwable th2 = this.error;
        try {
            PurchaseHistoryListener billingListener = cache.purchaseInfo;
            if (billingListener != null) {
                billingListener.onBillingError(i2, th2);
            }
        } catch (Throwable th3) {
            kotlin.ResultKt.createFailure(th3);
        }
        return Unit.INSTANCE;
    }
}
