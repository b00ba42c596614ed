package com.google.sdk_bmik;

import android.app.Activity;

import continuations.Continuation2;
import coroutines.CoroutineScope;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambdaBase;
import lang.UnitValue;
import app.ads.core.CoreController;
import tracking.AdsTracker;

/**
 * Coroutine body that runs initActionFirstAds for the captured activity once per launch. It has no
 * suspension point, so it finishes on the first resume.
 */
public final class FirstAdsInitializer extends SuspendLambdaBase implements SuspendFunction2 {
    public final CoreController adsManager;
    public final Activity activity;

    public FirstAdsInitializer(CoreController coreController, Activity activity, Continuation2 continuation) {
        super(2, continuation);
        this.adsManager = coreController;
        this.activity = activity;
    }

    /**
     * Makes a fresh copy per continuation. The scope argument is not used.
     */
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new FirstAdsInitializer(this.adsManager, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FirstAdsInitializer) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.VALUE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AdsTracker.checkResult(obj);
        this.adsManager.initActionFirstAds(this.activity);
        return UnitValue.VALUE;
    }
}
