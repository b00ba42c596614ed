package com.google.sdk_bmik;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import checks.ParamChecks;
import helpers.CoroutineHelper;
import targets.CustomTarget;
import transitions.ImageTransition;

import java.util.Map;

/**
 * An image-load target whose outcomes are handled by coroutines launched on target.scope, not
 * inside these callbacks.
 */
public final class BitmapLoadTarget extends CustomTarget {
    public final TrackingIntentParser target;
    public final Map requestParams;
    public final Bundle extras;
    public BitmapLoadTarget(TrackingIntentParser target, Map requestParams, Bundle extras) {
        super();
        this.target = target;
        this.requestParams = requestParams;
        this.extras = extras;
    }

    @Override
    public void onResourceReady(Object resource, ImageTransition transition) {
        // The cast comes first, so a non-Bitmap resource throws ClassCastException before the null
        // check runs.
        Bitmap bitmap = (Bitmap) resource;
        ParamChecks.checkNotNullParameter(bitmap, "resource");
        CoroutineHelper.launch$default(
                target.scope,
                null, 0,
                new BitmapCacheContinuation(target, requestParams, bitmap, extras, null),
                3);
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        // The base handler runs before the failure event is launched.
        super.onLoadFailed(drawable);
        CoroutineHelper.launch$default(
                target.scope,
                null, 0,
                new LogEventCoroutine(target, requestParams, extras, null),
                3);
    }

    /**
     * No drawable is held here, so a cleared load needs no cleanup.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {

    }
}
