package com.google.sdk_bmik;

import android.app.Activity;

import app.ads.core.CoreController;
import basics.UnitValue;
import continuation.Continuation2;
import coroutinebase.SuspendLambdaBase;
import functions.SuspendFunction2;
import intrinsics.CoroutineSingletons;
import scope.CoroutineScope;
import tracking.AdsTracker;

/**
 * Coroutine body that runs the controller's first-action ad setup for one activity. It finishes in
 * a single step and never returns the suspended marker.
 */
public final class InitActionFirstCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    public final CoreController controller;
    public final Activity activity;

    public InitActionFirstCoroutine(CoreController coreController, Activity activity, Continuation2 continuation) {
        super(2, continuation);
        this.controller = coreController;
        this.activity = activity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Each launch gets its own instance holding the same controller and activity references.
        return new InitActionFirstCoroutine(this.controller, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((InitActionFirstCoroutine) create((CoroutineScope) coroutineScope, (Continuation2) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AdsTracker.throwOnFailure(obj);
        this.controller.initActionFirstAds(this.activity);
        return UnitValue.INSTANCE;
    }
}
