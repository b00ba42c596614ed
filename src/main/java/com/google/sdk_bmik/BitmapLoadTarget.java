/*
 * Glide target for a bitmap requested by a Firebase messaging service. A ready bitmap launches
 * BitmapCacheContinuation in the service's coroutine scope with the request params and extras. A
 * failed load launches LogEventCoroutine there with the same params and extras. Clearing the
 * target does nothing.
 */
package com.google.sdk_bmik;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.meltato.android.sdk.core.fcm.BaseIkFirebaseMessagingService;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

import java.util.Map;

public final class BitmapLoadTarget extends CustomTarget {
    public final BaseIkFirebaseMessagingService target;
    public final Map requestParams;
    public final Bundle extras;
    public BitmapLoadTarget(BaseIkFirebaseMessagingService target, Map requestParams, Bundle extras) {
        super();
        this.target = target;
        this.requestParams = requestParams;
        this.extras = extras;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        // The cast runs first and lets null through, so a null resource is caught by this check
        // and throws here.
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        // The coroutine starts at once (DEFAULT) in the service's scope with no extra context, so
        // it lives and is cancelled with that scope.
        BuildersKt.launch(
                target.scope,
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> new BitmapCacheContinuation(target, requestParams, bitmap, extras).run((Continuation) continuation));
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        // Glide's base failure handling runs before the logging coroutine is launched.
        super.onLoadFailed(drawable);
        BuildersKt.launch(
                target.scope,
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LogEventCoroutine(target, requestParams, extras));
    }

    /**
     * The target keeps no drawable, so there is nothing to release.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {

    }
}
