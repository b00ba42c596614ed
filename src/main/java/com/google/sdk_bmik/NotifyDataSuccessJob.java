/*
 * Coroutine body that tells CoreController's data-success listener that data arrived, then clears
 * the listener, so one registration is invoked at most once. create and invoke build and run a
 * fresh instance per call.
 */
package com.google.sdk_bmik;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import core.CoreController;

public final class NotifyDataSuccessJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoreController this$0;

    public NotifyDataSuccessJob(CoreController controller, Continuation continuation) {
        super(2, continuation);
        this.this$0 = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // With no listener registered nothing is invoked, but the field is still set to null
        // below.
        Function1 listener = this.this$0.getOnDataGetSuccessListener();
        if (listener != null) {
            listener.invoke(Boolean.TRUE);
        }

        // Cleared after the call, so a listener set during invoke is cleared as well.
        this.this$0.setOnDataGetSuccessListener(null);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NotifyDataSuccessJob(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NotifyDataSuccessJob) this.create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}
