/*
 * Enum of open-ad loading modes; each constant holds the lowercase text that getValue returns,
 * e.g. PARALLEL gives "parallel".
 */
package com.meltato.android.sdk.model.dto;

/**
 * How the open-ad units of a config are loaded: one unit, all at once, or one after another.
 */
public enum OpenAdsType {
    NORMAL("normal"),
    PARALLEL("parallel"),
    SEQUENTIALLY("sequentially"),
    ;
    private final String value;

    public final String getValue() {
        return this.value;
    }

    private OpenAdsType(String value) {
        this.value = value;
    }
}
