package com.google.sdk_bmik;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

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
    public void onResourceReady(Object resource, Transition transition) {
        // The cast comes first, so a non-Bitmap resource throws ClassCastException before the null
        // check runs.
        Bitmap bitmap = (Bitmap) resource;
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        BuildersKt.launch$default(
                target.scope,
                null, 0,
                new BitmapCacheContinuation(target, requestParams, bitmap, extras, null),
                3);
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        // The base handler runs before the failure event is launched.
        super.onLoadFailed(drawable);
        BuildersKt.launch$default(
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
