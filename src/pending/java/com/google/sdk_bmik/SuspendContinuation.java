/*
 * Continuation for CoreController.getData. When resumed it stores the incoming result, marks
 * itself, and calls getData again with itself as the argument.
 */
package com.google.sdk_bmik;

import continuation.Continuation2;
import coroutine.ContinuationBase;

public final class SuspendContinuation extends ContinuationBase {
    public final CoreController controller;
    public Object result;
    public int label;

    public SuspendContinuation(CoreController controller, Continuation2 completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public Object invokeSuspend(Object s) {
        this.result = s;
        // The sign bit of label is set on each resume, and the lower bits are left unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.controller.getData(this);
    }
}
