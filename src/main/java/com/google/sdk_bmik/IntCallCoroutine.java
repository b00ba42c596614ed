/*
 * Coroutine body that calls RetryCallback.onStep once with a stored int and completes without
 * suspending. Each invoke builds a new instance through create with the same target and value,
 * then runs it immediately.
 */
package com.google.sdk_bmik;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class IntCallCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RetryCallback target;
    /**
     * Fixed at construction and copied by create, so every run passes the same number to onStep.
     */
    public final int value;

    public IntCallCoroutine(RetryCallback receiver, int number, Continuation continuation) {
        super(2, continuation);
        this.target = receiver;
        this.value = number;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IntCallCoroutine(this.target, this.value, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((IntCallCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so onStep is not called in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        this.target.onStep(this.value);

        return Unit.INSTANCE;
    }
}
