package com.google.sdk_bmik;

import basetypes.UnitValue;
import continuations.Continuation2;
import coroutineimpl.SuspendLambdaBase;
import functions.SuspendFunction2;
import helpers.AdsLogger;
import intrinsics.CoroutineSingletons;
import scope.CoroutineScope;

/**
 * Suspend lambda that forwards one captured int to RetryCallback.onStep and then completes at
 * once.
 */
public final class IntCallCoroutine extends SuspendLambdaBase implements SuspendFunction2 {
    public final RetryCallback target;
    public final int value;

    public IntCallCoroutine(RetryCallback receiver, int number, Continuation2 continuation) {
        super(2, continuation);
        this.target = receiver;
        this.value = number;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new IntCallCoroutine(this.target, this.value, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((IntCallCoroutine) create((CoroutineScope) coroutineScope, (Continuation2) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so onStep is skipped in that case.
        AdsLogger.throwOnFailure(obj);
        // Exceptions from onStep are not caught and reach whoever runs the coroutine.
        this.target.onStep(this.value);

        return UnitValue.INSTANCE;
    }
}
