/*
 * Nine ad lifecycle steps, from starting a load to closing the ad. Each constant holds the
 * lowercase snake_case text that getValue returns, e.g. LOAD_FAIL gives "load_fail".
 */
package com.meltato.android.sdk.model.dto;

/**
 * Status of one ad action, sent as the "adStatus" tracking parameter.
 */
public enum StatusAdsResult {
    START_LOAD("start_load"),
    LOADED("loaded"),
    LOAD_FAIL("load_fail"),
    PRE_SHOW("pre_show"),
    SHOWED("showed"),
    SHOW_FAIL("show_fail"),
    IMPRESSION("impression"),
    CLICKED("clicked"),
    CLOSE("close"),
    ;
    private final String value;

    public final String getValue() {
        return this.value;
    }

    private StatusAdsResult(String value) {
        this.value = value;
    }
}
