/*
 * Continuation that carries TrackingIntentParser.parse across a suspension, holding the resume
 * result, a state word and saved locals.
 */
package com.google.sdk_bmik;

import java.util.Map;

import continuations.Continuation2;
import suspendlambdas.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public final TrackingIntentParser this$0;
    public int state;
    public Map trackingParams;
    public TrackingIntentParser trackingParser;

    public RetryContinuation(TrackingIntentParser parser, Continuation2 continuation) {
        super(continuation);
        this.this$0 = parser;
    }

    public boolean suspended;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of state, then calls back into parse with this object as its
        // continuation and null for the other three arguments.
        this.state |= 0x80000000;
        return this.this$0.parse(null, null, null, this);
    }
}
