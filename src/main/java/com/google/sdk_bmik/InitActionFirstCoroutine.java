/*
 * Runs as a suspend lambda that calls the controller's initActionFirstAds with the captured
 * activity and completes with Unit without suspending.
 */
package com.google.sdk_bmik;

import android.app.Activity;

import core.CoreController;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class InitActionFirstCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoreController controller;
    public final Activity activity;

    public InitActionFirstCoroutine(CoreController coreController, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.controller = coreController;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Both captured values carry over to the new instance bound to the given continuation; the
        // scope argument is not stored.
        return new InitActionFirstCoroutine(this.controller, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Starts the freshly created instance immediately, with Unit as the resume value.
        return ((InitActionFirstCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the initialisation call is skipped in that
        // case.
        ResultKt.throwOnFailure(obj);
        this.controller.initActionFirstAds(this.activity);
        return Unit.INSTANCE;
    }
}
