/*
 * Holds the resume state for CoreController.continueLoad: when resumed, it records the incoming
 * result and calls continueLoad again, passing itself as the continuation.
 */
package com.google.sdk_bmik;

import android.app.Activity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdShowContinuation2 extends ContinuationImpl {

    public final CoreController outer;

    public int label;

    public Object result;

    public CoreController showHelper;

    public Activity activity;

    public AdShowContinuation2(CoreController controller,
            Continuation continuation) {
        super(continuation);
        this.outer = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Passed a null Activity, and only after result and label have been updated.
        return this.outer.continueLoad((Activity) null, this);
    }
}
