/*
 * Six layouts, each holding its lowercase name for getValue; for example, CUSTOM_MINI_LAYOUT
 * yields "custom_mini_layout", and the string never changes after construction.
 */
package com.meltato.android.sdk.model.dto;

/**
 * Layout a native ad is drawn into.
 */
public enum AdsLayoutType {
    NORMAL_LAYOUT("normal_layout"),
    CUSTOM_MINI_LAYOUT("custom_mini_layout"),
    CUSTOM_BOTTOM("custom_bottom"),
    CUSTOM_MEDIUM("custom_medium"),
    ROUND_ALL_LAYOUT("round_all_layout"),
    GRID_LAYOUT("grid_layout"),
    ;
    private final String value;

    public final String getValue() {
        return this.value;
    }

    private AdsLayoutType(String value) {
        this.value = value;
    }
}
