/*
 * Continuation for the suspending showOpenAdOnResume. When resumed, it stores the result, sets the
 * sign bit of label and calls that method again with itself, so the method can continue from its
 * saved state.
 */
package com.google.sdk_bmik;

import android.app.Activity;

import continuations.Continuation2;
import coroutineimpl.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {

    public final CoreController2 owner;
    public CoreController2 stateMachine;
    public Activity activity;
    public Object result;

    public int label;

    public FlowContinuation(CoreController2 owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.showOpenAdOnResume(this);
    }
}
