/*
 * Coroutine body that hands a product id and its PurchaseInfo to the PurchaseHistoryListener held
 * in a BillingManager's purchaseInfo field. invoke builds a copy through create with the same
 * three values and runs it at once, so each call notifies the listener at most once. If no
 * listener is set, nothing happens, and an exception from the listener is logged instead of
 * thrown.
 */
package com.google.sdk_bmik;

import kotlin.Unit;
import app.billing.BillingManager;
import billing.PurchaseHistoryListener;
import com.meltato.android.sdk.billing.dto.PurchaseInfo;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.google.sdk_bmik.DebugLog;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that reports a finished purchase to the billing manager's listener. It never
 * suspends and always returns Unit.INSTANCE.
 */
public final class PurchaseNotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingManager listener;
    public final String productId;
    public final PurchaseInfo purchaseInfo;


    /**
     * Parameter order differs from field order: PurchaseInfo comes before the id, and create
     * passes them in that same order.
     */
    public PurchaseNotifyCoroutine(BillingManager targetCallback, PurchaseInfo sourceEntity, String associatedId, Continuation continuation) {
        super(2, continuation);
        this.listener = targetCallback;
        this.productId = associatedId;
        this.purchaseInfo = sourceEntity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PurchaseNotifyCoroutine(this.listener, this.purchaseInfo, this.productId, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PurchaseNotifyCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Only a failed resume value escapes this method as an exception; failures inside the
        // listener are caught below.
        kotlin.ResultKt.throwOnFailure(obj);
        BillingManager removeAdsLocal = this.listener;

        String productId = this.productId;

        PurchaseInfo purchaseInfo = this.purchaseInfo;
        try {

            // The field is read on every run, so a listener set or cleared after construction is
            // honoured.
            PurchaseHistoryListener listener2 = removeAdsLocal.purchaseInfo;
            if (listener2 != null) {

                listener2.onProductPurchased(productId, purchaseInfo);
            }
        } catch (Throwable th) {

            // Only the throwable's string form is logged, and the coroutine still completes
            // normally.
            DebugLog.logError(String.valueOf(th));
        }
        return Unit.INSTANCE;
    }
}
