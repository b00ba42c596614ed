/*
 * A coroutine body that calls the controller's initActionFirstAds with the Activity captured at
 * construction, then completes with Unit. It never suspends, so the whole call runs on the first
 * resume, on the dispatcher of the launching scope.
 */
package com.google.sdk_bmik;

import android.app.Activity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import core.CoreController;
import kotlin.jvm.functions.Function2;

public final class InitFirstAdsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoreController controller;
    public final Activity activity;

    public InitFirstAdsCoroutine(CoreController coreController, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.controller = coreController;

        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create builds a fresh instance from the same controller and Activity, which invoke then
        // runs. The scope argument itself is never read.
        return new InitFirstAdsCoroutine(controller, activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitFirstAdsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        controller.initActionFirstAds(activity);

        return Unit.INSTANCE;
    }
}
