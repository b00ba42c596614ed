/*
 * Continuation frame for SdkController.showAd. Its fields hold the suspended call's saved locals
 * and its label. invokeSuspend stores the resumed result and sets the sign bit of label. It then
 * re-enters showAd with this frame, so showAd continues from the saved state.
 */
package com.google.sdk_bmik;

import android.app.Activity;

import continuation.Continuation;
import internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class AdShowContinuation extends ContinuationImpl {
    public Activity activity;
    public Function0 callback;
    public SdkController controller;
    public int label;
    public Object lastResult;
    public final SdkController owner;
    public Object result;

    public AdShowContinuation(SdkController sdkController, Continuation continuation) {
        super(continuation);
        this.owner = sdkController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.showAd(null, this);
    }
}
