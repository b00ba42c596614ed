/*
 * Wraps a no-argument Kotlin callback so it can be passed around as an object and replaced later.
 */
package com.meltato.android.sdk.model.dto;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public class CommonAdsAction {
    private Function0<Unit> action;

    /**
     * Both the constructor and setAction reject null, so getAction always returns a callback.
     */
    public CommonAdsAction(Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.action = action;
    }

    public final Function0<Unit> getAction() {
        return this.action;
    }

    public final void setAction(Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "<set-?>");
        this.action = action;
    }
}
