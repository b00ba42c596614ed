package com.google.sdk_bmik;

import basetypes.UnitValue;
import app.billing.BillingManager;
import billing.Listener;
import com.meltato.android.sdk.billing.dto.PurchaseInfo;
import continuations.Continuation2;
import coroutineimpl.SuspendLambdaBase;
import functions.SuspendFunction2;
import helpers.AdsLogger;
import intrinsics.CoroutineSingletons;
import scope.CoroutineScope;

/**
 * Suspend lambda that reports a finished purchase to the billing manager's listener. It never
 * suspends and always returns UnitValue.INSTANCE.
 */
public final class PurchaseNotifyCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    public final BillingManager listener;
    public final String productId;
    public final PurchaseInfo purchaseInfo;


    public PurchaseNotifyCoroutine(BillingManager targetCallback, PurchaseInfo sourceEntity, String associatedId, Continuation2 continuation) {
        super(2, continuation);
        this.listener = targetCallback;
        this.productId = associatedId;
        this.purchaseInfo = sourceEntity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new PurchaseNotifyCoroutine(this.listener, this.purchaseInfo, this.productId, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PurchaseNotifyCoroutine) create((CoroutineScope) coroutineScope, (Continuation2) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, that failure is rethrown here, before any
        // listener is touched.
        AdsLogger.throwOnFailure(obj);
        BillingManager removeAdsLocal = this.listener;

        String productId = this.productId;

        PurchaseInfo purchaseInfo = this.purchaseInfo;
        try {

            // The listener is read when the body runs, not when the coroutine is built. A listener
            // set or cleared in between is used as it stands, and null means no callback.
            Listener listener2 = removeAdsLocal.purchaseInfo;
            if (listener2 != null) {

                listener2.onProductPurchased(productId, purchaseInfo);
            }
        } catch (Throwable th) {

            // Anything the listener throws is logged and swallowed, so the coroutine still
            // completes normally.
            AdsLogger.logFailure(th);
        }
        return UnitValue.INSTANCE;
    }
}
