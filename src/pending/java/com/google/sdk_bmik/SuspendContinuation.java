package com.google.sdk_bmik;

import core.CoreController;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public final CoreController controller;
    public Object result;
    public int label;

    public SuspendContinuation(CoreController controller, Continuation completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public Object invokeSuspend(Object s) {
        this.result = s;
        // Setting the sign bit of the label marks that the call is resuming rather than starting
        // fresh.
        this.label |= Integer.MIN_VALUE;
        return this.controller.getData(this);
    }
}
