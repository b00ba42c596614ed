/*
 * Coroutine body that runs AdsInitializer.checkWhiteLabel once on the captured activity and
 * completes with Unit. create copies the activity into a fresh instance bound to the given
 * continuation, and invoke builds that instance and runs its body. invokeSuspend does the work in
 * one step and never suspends.
 */
package com.google.sdk_bmik;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ActivityStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Activity activity;

    public ActivityStartCoroutine(Activity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new ActivityStartCoroutine(this.activity, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ActivityStartCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, so the white-label check
        // never runs after an upstream error.
        ResultKt.throwOnFailure(obj);
        AdsInitializer.checkWhiteLabel(this.activity);
        return Unit.INSTANCE;
    }
}
