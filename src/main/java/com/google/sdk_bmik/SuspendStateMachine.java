/*
 * Keeps the suspended state of CoreController2.onAppStart between resumes: the saved result, the
 * step label, and fields for a Context and a CoreController2 held across suspension. When resumed,
 * it re-enters onAppStart with itself.
 */
package com.google.sdk_bmik;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {

    public Context context;

    public int label;

    public Object result;

    public final CoreController2 owner;

    public CoreController2 tempState;

    public SuspendStateMachine(CoreController2 coreController2, Continuation continuation) {
        super(continuation);
        this.owner = coreController2;

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the resumed call so onAppStart continues from the saved state
        this.label |= Integer.MIN_VALUE;
        return this.owner.onAppStart(null, this);
    }
}
