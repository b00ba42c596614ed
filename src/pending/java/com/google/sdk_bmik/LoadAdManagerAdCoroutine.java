package com.google.sdk_bmik;

import basetypes.UnitValue;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import continuations.Continuation;
import coroutinebase.SuspendLambdaBase;
import coroutinescope.CoroutineScope;
import functions.SuspendFunction2;
import helpers.AdsLogger;
import intrinsics.CoroutineSingletons;

/**
 * Coroutine body that starts an Ad Manager load on the given loader and completes at once with
 * unit.
 */
public final class LoadAdManagerAdCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    public final AdLoader adLoader;

    public LoadAdManagerAdCoroutine(AdLoader adLoader, Continuation continuation) {
        super(2, continuation);
        this.adLoader = adLoader;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadAdManagerAdCoroutine(this.adLoader, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create, so one instance is not reused across
        // runs.
        return ((LoadAdManagerAdCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AdsLogger.checkResult(obj);
        // A fresh empty request is built per call; results arrive through the loader's own
        // callbacks, not this return value.
        this.adLoader.loadAd(new AdManagerAdRequest.Builder().build());
        return UnitValue.INSTANCE;
    }
}
