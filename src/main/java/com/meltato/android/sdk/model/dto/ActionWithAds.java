/*
 * Two constants with fixed strings from getValue: LOAD_ADS gives "load_ads" and SHOW_ADS gives
 * "show_ads".
 */
package com.meltato.android.sdk.model.dto;

/**
 * Whether a tracked ad action is a load or a show.
 */
public enum ActionWithAds {
    LOAD_ADS("load_ads"),
    SHOW_ADS("show_ads"),
    ;
    private final String value;

    public final String getValue() {
        return this.value;
    }

    private ActionWithAds(String value) {
        this.value = value;
    }
}
