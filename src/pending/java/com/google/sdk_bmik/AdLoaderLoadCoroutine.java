package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import basetypes.UnitValue;
import continuations.Continuation2;
import coroutineimpl.SuspendLambdaBase;
import functions.SuspendFunction2;
import helpers.AdsLogger;
import intrinsics.CoroutineSingletons;
import scope.CoroutineScope;

/**
 * Suspend lambda that starts an AdMob load and completes without waiting for the result.
 */
public final class AdLoaderLoadCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    public final AdLoader loader;

    public AdLoaderLoadCoroutine(AdLoader target, Continuation2 continuation) {
        super(2, continuation);
        this.loader = target;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new AdLoaderLoadCoroutine(this.loader, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AdLoaderLoadCoroutine) create((CoroutineScope) coroutineScope, (Continuation2) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AdsLogger.throwOnFailure(obj);
        AdLoader generator = this.loader;
        // A fresh AdRequest with no extras or targeting is built on every run.
        AdRequest build = new AdRequest.Builder().build();
        // The load result arrives through the listeners set on the AdLoader, not through this
        // coroutine's return value.
        generator.loadAd(build);

        return UnitValue.INSTANCE;
    }
}
