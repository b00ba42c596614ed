package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import continuation.Continuation2;
import coroutines.CoroutineScope;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import lang.UnitValue;
import results.AdsTracker;
import suspending.SuspendLambdaBase;

/**
 * Starts one ad load with a default AdRequest. Nothing here suspends, and the coroutine finishes
 * without waiting for the load.
 */
public final class LoadAdCoroutine3 extends SuspendLambdaBase implements SuspendFunction2 {
    public final AdLoader adLoader;

    public LoadAdCoroutine3(AdLoader adLoader, Continuation2 continuation) {
        super(2, continuation);
        this.adLoader = adLoader;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        return new LoadAdCoroutine3(this.adLoader, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadAdCoroutine3) create((CoroutineScope) p1, (Continuation2) p2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AdsTracker.throwOnFailure(obj);
        // Results arrive later through the listeners registered on the AdLoader. Each run builds a
        // fresh request.
        this.adLoader.loadAd(new AdRequest.Builder().build());
        return UnitValue.INSTANCE;
    }
}
