/*
 * Restores purchases through AdsConfig when the restored preference is still false, returning
 * true; otherwise it returns false. run executes the body directly on the calling thread with no
 * continuation. create and invoke let it run as a coroutine with the same AdsConfig.
 */
package com.google.sdk_bmik;

import app.billing.AdsConfig;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class RestoreProductsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdsConfig store;

    public RestoreProductsCoroutine(AdsConfig billingManager, Continuation continuation) {
        super(2, continuation);
        this.store = billingManager;
    }

    /**
     * Builds an instance with no continuation, for calling run directly.
     */
    public RestoreProductsCoroutine(AdsConfig billingManager) {
        this(billingManager, null);
    }

    /** The body, run in the caller's coroutine (it never suspends). */
    public final boolean run() {
        return (Boolean) invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new RestoreProductsCoroutine(this.store, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((RestoreProductsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AdsConfig preferenceUtil = this.store;
        PurchaseStatusListener baseListener = AdsConfig.purchaseStatusListener;
        // The key is the store's base preference key plus ".products.restored.v2_6". A missing
        // value counts as false, so a first run triggers the restore.
        if (!preferenceUtil.loadBoolean(preferenceUtil.getPreferencesBaseKey() + ".products.restored.v2_6", false)) {
            // This body never writes the flag itself, so repeated calls keep restoring and
            // returning true until that preference is set to true.
            this.store.restorePurchases(null);
            return true;
        }
        return false;
    }
}
