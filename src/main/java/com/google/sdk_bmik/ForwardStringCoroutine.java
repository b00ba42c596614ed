/*
 * A coroutine body that hands one string to a StringListCallback through onMessage and then
 * completes with Unit. The callback therefore runs on the dispatcher of whichever scope launches
 * this coroutine.
 */
package com.google.sdk_bmik;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForwardStringCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StringListCallback host;
    public final String data;

    public ForwardStringCoroutine(StringListCallback stringListCallback, String data, Continuation continuation) {
        super(2, continuation);
        host = stringListCallback;
        this.data = data;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ForwardStringCoroutine(host, data, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ForwardStringCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The string captured at construction is passed unchanged. Because create copies both
        // fields, any new instance delivers the same value.
        host.onMessage(data);
        return Unit.INSTANCE;
    }
}
