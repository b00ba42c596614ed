package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import tracking.AdsTracker;

/**
 * Coroutine body that asks the AdLoader for several Ad Manager ads in one request.
 */
public final class AdManagerLoadCoroutine2 extends lambdas.SuspendLambdaBase implements functions.SuspendFunction2 {
    public final int adCount;
    public final AdLoader adLoader;

    public AdManagerLoadCoroutine2(AdLoader adLoader, int i, continuations.Continuation2 continuation2) {
        super(2, continuation2);
        this.adLoader = adLoader;
        // Number of ads requested from loadAds; the loader enforces its own valid range.
        this.adCount = i;
    }

    @Override
    public final continuations.Continuation2 create(Object obj, continuations.Continuation2 continuation2) {
        return new AdManagerLoadCoroutine2(this.adLoader, this.adCount, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((AdManagerLoadCoroutine2) create((scopes.CoroutineScope) coroutineScope, (continuations.Continuation2) continuation2)).invokeSuspend(runtime.UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a Failure, so no request is made after an error.
        AdsTracker.throwOnFailure(obj);
        // Starts the load asynchronously; ads arrive through the AdLoader's listeners.
        this.adLoader.loadAds(new AdManagerAdRequest.Builder().build(), this.adCount);
        return runtime.UnitValue.INSTANCE;
    }
}
