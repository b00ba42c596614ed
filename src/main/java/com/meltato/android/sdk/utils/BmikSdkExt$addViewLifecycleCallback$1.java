/*
 * Lifecycle observer that forwards onStart and onStop to two optional no-argument callbacks and
 * unregisters itself on destroy. Either callback may be null, in which case that event is ignored.
 * Resume and pause events do nothing.
 */
package com.meltato.android.sdk.utils;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import com.google.sdk_bmik.DebugLog;

import kotlin.jvm.functions.Function0;

public final class BmikSdkExt$addViewLifecycleCallback$1 implements DefaultLifecycleObserver {

    /**
     * Used only in onDestroy: if it is a LifecycleOwner, its lifecycle is the one this observer
     * leaves.
     */
    public final Context context;

    public final Function0 onStartCallback;

    public final Function0 onStopCallback;

    public BmikSdkExt$addViewLifecycleCallback$1(
            Context context,
            Function0 onStartCallback,
            Function0 onStopCallback
    ) {
        this.context = context;
        this.onStartCallback = onStartCallback;
        this.onStopCallback = onStopCallback;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        //Do nothing
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        //Do nothing
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Removes this observer from the stored context's lifecycle, not from the owner argument,
        // so removal only takes effect when the context is the owner it was added to; any error is
        // only logged.
        try {
            Context context = this.context;
            LifecycleOwner lifecycleOwner = (LifecycleOwner) (context instanceof LifecycleOwner ? context : null);
            if (lifecycleOwner != null) {
                Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                if (lifecycle != null) {
                    lifecycle.removeObserver(this);
                }
            }
        } catch (Throwable throwable) {
            DebugLog.logError(String.valueOf(throwable));
        }

    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        if (onStartCallback != null) {
            onStartCallback.invoke();
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        if (onStopCallback != null) {
            onStopCallback.invoke();
        }
    }
}
