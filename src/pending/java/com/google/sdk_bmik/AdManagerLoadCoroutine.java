package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import continuations.Continuation;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambdaBase;
import lang.UnitValue;
import scopes.CoroutineScope;
import support.AdsTracker;

/**
 * Coroutine body that issues a single Ad Manager request through the given loader; it never
 * suspends.
 */
public final class AdManagerLoadCoroutine extends SuspendLambdaBase implements SuspendFunction2 {

    public final AdLoader adLoader;

    public AdManagerLoadCoroutine(AdLoader adLoader, Continuation continuation) {
        super(2, continuation);
        this.adLoader = adLoader;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the same loader.
        return new AdManagerLoadCoroutine(this.adLoader, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdManagerLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so no request is made after an upstream
        // error.
        AdsTracker.throwOnFailure(obj);
        // A new empty request is built on every run.
        this.adLoader.loadAd(new AdManagerAdRequest.Builder().build());
        return UnitValue.INSTANCE;
    }
}
