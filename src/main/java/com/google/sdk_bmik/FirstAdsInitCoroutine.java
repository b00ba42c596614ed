/*
 * A Kotlin coroutine body with no suspension points that runs the first-ads setup of the
 * CoreController for the stored activity. create builds a new instance bound to the given
 * continuation, and invoke runs that new instance at once with Unit.
 */
package com.google.sdk_bmik;

import android.app.Activity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class FirstAdsInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final core.CoreController sdkInitializer;
    public final Activity activity;

    public FirstAdsInitCoroutine(core.CoreController sdkInitializer, Activity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.sdkInitializer = sdkInitializer;
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FirstAdsInitCoroutine(this.sdkInitializer, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call works on a fresh copy, so the stored controller and activity are shared and no
        // per-run state is kept.
        return ((FirstAdsInitCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine is resumed with a failure, this rethrows it before any setup runs.
        ResultKt.throwOnFailure(result);
        // Runs in full inside the current coroutine and then returns Unit, so callers never see
        // COROUTINE_SUSPENDED.
        this.sdkInitializer.initActionFirstAds(this.activity);
        return Unit.INSTANCE;
    }
}
