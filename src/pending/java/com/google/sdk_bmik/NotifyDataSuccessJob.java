package com.google.sdk_bmik;

import basics.UnitValue;
import continuations.Continuation2;
import functions.AdsStatusCallback;
import functions.SuspendFunction2;
import scopes.CoroutineScope;
import suspendlambdas.SuspendLambdaBase;
import tracking.AdsTracker;

/**
 * Reports data success to the controller's listener at most once per listener.
 */
public final class NotifyDataSuccessJob extends SuspendLambdaBase implements SuspendFunction2 {
    public final CoreController this$0;

    public NotifyDataSuccessJob(CoreController controller, Continuation2 continuation) {
        super(2, continuation);
        this.this$0 = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AdsTracker.throwOnFailure(result);
        AdsStatusCallback listener = this.this$0.getOnDataGetSuccessListener();
        if (listener != null) {
            listener.invoke(Boolean.TRUE);
        }

        // The listener is cleared after being called, so a later run finds none and does nothing.
        this.this$0.setOnDataGetSuccessListener(null);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new NotifyDataSuccessJob(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NotifyDataSuccessJob) this.create((CoroutineScope) scope, (Continuation2) continuation))
                .invokeSuspend(UnitValue.INSTANCE);
    }
}
