package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import basics.UnitValue;
import continuation.Continuation2;
import coroutinebase.SuspendLambdaBase;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import scope.CoroutineScope;
import tracking.AdsTracker;

/**
 * Coroutine body that sends one Ad Manager load request through the loader it was built with. The
 * arity of 2 matches the (scope, continuation) invoke signature.
 */
public final class AdManagerLoadCoroutine3 extends SuspendLambdaBase implements SuspendFunction2 {
    public final AdLoader adLoader;

    public AdManagerLoadCoroutine3(AdLoader adLoader, Continuation2 continuation) {
        super(2, continuation);
        this.adLoader = adLoader;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new AdManagerLoadCoroutine3(this.adLoader, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AdManagerLoadCoroutine3) create((CoroutineScope) coroutineScope, (Continuation2) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AdsTracker.throwOnFailure(obj);
        // Each run builds a fresh request with no custom targeting. Load results come back through
        // the loader's own listeners, not through this return value.
        this.adLoader.loadAd(new AdManagerAdRequest.Builder().build());
        return UnitValue.INSTANCE;
    }
}
