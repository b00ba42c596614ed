package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

/**
 * Coroutine body that starts one Ad Manager load with a default request on the given loader; the
 * scope argument is not used.
 */
public final class LoadAdCoroutine2 extends lambdas.SuspendLambdaBase implements functions.SuspendFunction2 {
    public final AdLoader adLoader;

    public LoadAdCoroutine2(AdLoader loader, continuations.Continuation2 completion) {
        super(2, completion);
        this.adLoader = loader;
    }

    @Override
    public final continuations.Continuation2 create(Object o, continuations.Continuation2 completion) {
        return new LoadAdCoroutine2(adLoader, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((LoadAdCoroutine2) create((scopes.CoroutineScope) o, (continuations.Continuation2) o1)).invokeSuspend(kotlinbase.UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        tracking.AdsTracker.throwOnFailure(o);
        // Loading here only starts the request; results arrive through the loader's own callbacks,
        // not through this return value.
        adLoader.loadAd(new AdManagerAdRequest.Builder().build());
        return kotlinbase.UnitValue.INSTANCE;
    }
}
