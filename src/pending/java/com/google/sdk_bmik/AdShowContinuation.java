package com.google.sdk_bmik;

import core.CoreController;
import android.app.Activity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

/**
 * Holds the state of a suspended showAd call, so it can resume after suspension.
 */
public final class AdShowContinuation extends ContinuationImpl {
    public Activity activity;
    public Function0 callback;
    public CoreController controller;
    public int label;
    public Object lastResult;
    public final CoreController owner;
    public Object result;

    public AdShowContinuation(CoreController sdkController, Continuation continuation) {
        super(continuation);
        this.owner = sdkController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // Setting the sign bit tells showAd that this is a resumption and that this continuation
        // should be reused.
        this.label |= Integer.MIN_VALUE;
        return this.owner.showAd(null, this);
    }
}
