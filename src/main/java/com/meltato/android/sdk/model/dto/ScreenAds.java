/*
 * Maps each screen-placement constant to a lowercase string value; setValue rejects null and
 * changes the shared constant process-wide.
 */
package com.meltato.android.sdk.model.dto;

import kotlin.jvm.internal.Intrinsics;

public enum ScreenAds {
    START("start"),
    START_CUSTOM("start_custom"),
    IN_APP("in_app"),
    IN_APP_CUSTOM("in_app_custom"),
    BACK_APP("back_app");
    private String value;

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.value = value;
    }

    private ScreenAds(String value) {
        this.value = value;
    }
}
