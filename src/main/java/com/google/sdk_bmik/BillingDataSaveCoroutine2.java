/*
 * Coroutine body that tells the billing manager's purchase history listener that billing data has
 * been saved. It never suspends: invokeSuspend runs once, calls onBillingDataSave(true) when the
 * listener is set, and returns Unit.
 */
package com.google.sdk_bmik;

import billing.PurchaseHistoryListener;
import app.billing.BillingManager;

public final class BillingDataSaveCoroutine2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BillingManager holder;

    public BillingDataSaveCoroutine2(BillingManager holder, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.holder = holder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object o, kotlin.coroutines.Continuation completion) {
        return new BillingDataSaveCoroutine2(holder, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Each invoke creates a fresh instance bound to the given continuation and runs it
        // directly, with Unit as the initial result.
        return ((BillingDataSaveCoroutine2) create((kotlinx.coroutines.CoroutineScope) o, (kotlin.coroutines.Continuation) o1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        BillingManager holder = this.holder;
        try {
            PurchaseHistoryListener callback = holder.purchaseInfo;
            if (callback != null) {
                callback.onBillingDataSave(true);
            }
        } catch (Throwable th) {
            // Any exception from the listener is logged and swallowed, so the coroutine still
            // completes normally.
            DebugLog.logError(String.valueOf(th));
        }
        return kotlin.Unit.INSTANCE;
    }
}
