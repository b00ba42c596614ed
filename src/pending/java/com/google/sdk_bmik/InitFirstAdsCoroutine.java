package com.google.sdk_bmik;

import android.app.Activity;

import scope.CoroutineScope;
import helpers.AdsLogger;
import continuation.Continuation2;
import intrinsics.CoroutineSingletons;
import suspension.SuspendLambdaBase;
import basic.UnitValue;
import functions.SuspendFunction2;

/**
 * Calls controller.initActionFirstAds once with the activity captured at construction. create
 * copies both into each new instance.
 */
public final class InitFirstAdsCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    public final CoreController controller;
    public final Activity activity;

    public InitFirstAdsCoroutine(CoreController coreController, Activity activity, Continuation2 continuation) {
        this.controller = coreController;

        this.activity = activity;
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new InitFirstAdsCoroutine(controller, activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitFirstAdsCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume failure is rethrown before the activity is touched.
        AdsLogger.throwOnFailure(obj);

        controller.initActionFirstAds(activity);

        return UnitValue.INSTANCE;
    }
}
