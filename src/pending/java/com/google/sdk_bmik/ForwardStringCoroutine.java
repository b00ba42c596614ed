package com.google.sdk_bmik;

import scope.CoroutineScope;
import helpers.AdsLogger;
import continuation.Continuation2;
import intrinsics.CoroutineSingletons;
import suspension.SuspendLambdaBase;
import basic.UnitValue;
import functions.SuspendFunction2;

/**
 * Calls host.onMessage(data) once and never suspends. create captures the same host and data in a
 * fresh instance on each start.
 */
public final class ForwardStringCoroutine extends SuspendLambdaBase implements SuspendFunction2 {

    public final StringListCallback host;
    public final String data;

    public ForwardStringCoroutine(StringListCallback stringListCallback, String data, Continuation2 continuation) {
        host = stringListCallback;
        this.data = data;
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ForwardStringCoroutine(host, data, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ForwardStringCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, it is rethrown before the callback runs.
        AdsLogger.throwOnFailure(obj);
        host.onMessage(data);
        return UnitValue.INSTANCE;
    }
}
