package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import tracking.AdsTracker;

/**
 * Coroutine body that fires one AdMob load with a default AdRequest.
 */
public final class AdLoadRequestCoroutine extends lambdas.SuspendLambdaBase implements functions.SuspendFunction2 {
    public final AdLoader adLoader;

    public AdLoadRequestCoroutine(AdLoader adLoader, continuations.Continuation2 continuation2) {
        super(2, continuation2);
        this.adLoader = adLoader;
    }

    @Override
    public final continuations.Continuation2 create(Object obj, continuations.Continuation2 continuation2) {
        // The scope argument is ignored since the body does not need it.
        return new AdLoadRequestCoroutine(this.adLoader, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((AdLoadRequestCoroutine) create((scopes.CoroutineScope) coroutineScope, (continuations.Continuation2) continuation2)).invokeSuspend(runtime.UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a Failure, so no load happens after an error.
        AdsTracker.throwOnFailure(obj);
        // Starts the load asynchronously; results go to the AdLoader's own listeners, not to this
        // coroutine.
        this.adLoader.loadAd(new AdRequest.Builder().build());
        return runtime.UnitValue.INSTANCE;
    }
}
