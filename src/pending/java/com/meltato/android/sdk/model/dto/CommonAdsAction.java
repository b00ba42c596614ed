package com.meltato.android.sdk.model.dto;

import checks.CheckUtils;

import types.UnitValue;

import kotlin.jvm.functions.Function0;

/**
 * Mutable holder for a no-argument callback, so the action can be swapped after the holder is
 * handed out.
 */
public class CommonAdsAction {
    private Function0<UnitValue> action;

    public CommonAdsAction(Function0<UnitValue> action) {
        CheckUtils.checkNotNullParameter(action, "action");
        this.action = action;
    }

    public final Function0<UnitValue> getAction() {
        return this.action;
    }

    public final void setAction(Function0<UnitValue> action) {
        CheckUtils.checkNotNullParameter(action, "<set-?>");
        this.action = action;
    }
}
