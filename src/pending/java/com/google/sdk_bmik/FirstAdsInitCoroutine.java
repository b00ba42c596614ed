package com.google.sdk_bmik;

import android.app.Activity;

import scopes.CoroutineScope;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambdaBase;
import basics.UnitValue;
import functions.SuspendFunction2;
import tracking.AdsTracker;

/**
 * Coroutine body that runs initActionFirstAds for the given activity once and returns Unit. It has
 * no suspension point.
 */
public final class FirstAdsInitCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    public final core.AdsConfigHolder sdkInitializer;
    public final Activity activity;

    public FirstAdsInitCoroutine(core.AdsConfigHolder sdkInitializer, Activity activity, continuations.Continuation2 continuation) {
        super(2, continuation);
        this.sdkInitializer = sdkInitializer;
        this.activity = activity;
    }

    @Override
    public final continuations.Continuation2 create(Object obj, continuations.Continuation2 continuation) {
        return new FirstAdsInitCoroutine(this.sdkInitializer, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance, so no state carries over between runs.
        return ((FirstAdsInitCoroutine) create((CoroutineScope) obj, (continuations.Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the result is rethrown before any init work starts.
        AdsTracker.throwOnFailure(result);
        this.sdkInitializer.initActionFirstAds(this.activity);
        return UnitValue.INSTANCE;
    }
}
