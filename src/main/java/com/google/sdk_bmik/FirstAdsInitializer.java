/*
 * Coroutine body that calls initActionFirstAds on the CoreController with the captured activity,
 * then completes with Unit. It never suspends, so the call runs on whichever dispatcher launched
 * the coroutine, and create builds a fresh instance for each start.
 */
package com.google.sdk_bmik;

import android.app.Activity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import core.CoreController;
import kotlin.ResultKt;

public final class FirstAdsInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoreController adsManager;
    public final Activity activity;

    public FirstAdsInitializer(CoreController coreController, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.adsManager = coreController;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FirstAdsInitializer(this.adsManager, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FirstAdsInitializer) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before the controller is called.
        ResultKt.throwOnFailure(obj);
        // This instance holds the activity until the coroutine body returns.
        this.adsManager.initActionFirstAds(this.activity);
        return Unit.INSTANCE;
    }
}
