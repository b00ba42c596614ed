/*
 * Enum of ad platform names with a string label per constant. setValue changes that label
 * everywhere the constant is used.
 */
package com.meltato.android.sdk.model.dto;

public enum AdsPlatformName {
    AD_MOB("Admob"),
    AD_MAX("Applovin"),
    AD_MANAGER("Ad_Manager"),
    AD_FAN("Ad_fan"),
    AD_IRON("Ironsource");

    private String value;

    AdsPlatformName(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String str) {
        this.value = str;
    }
}
