/*
 * Suspend lambda that runs CoreController's data-init success action once, if both the listener
 * and its action are set. create builds a fresh instance for each run, and invoke runs it at once
 * with Unit. invokeSuspend has no suspension point, so it finishes in one step and returns Unit.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.CommonAdsAction;

import kotlin.jvm.functions.Function0;

import core.CoreController;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NotifyDataInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoreController this$0;

    public NotifyDataInitCoroutine(CoreController coreController, Continuation continuation2) {
        super(2, continuation2);
        this.this$0 = coreController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new NotifyDataInitCoroutine(this.this$0, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((NotifyDataInitCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, that exception is rethrown before the
        // action is looked up.
        ResultKt.throwOnFailure(obj);
        // The listener is read when the coroutine runs, not when it is created, so a listener set
        // between launch and execution is still used.
        CommonAdsAction onDataInitSuccessListener = this.this$0.onDataInitSuccessListener;
        if (onDataInitSuccessListener != null) {
            Function0<Unit> action = onDataInitSuccessListener.getAction();
            if (action != null) {
                // The action runs on whichever dispatcher executes this coroutine.
                action.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
