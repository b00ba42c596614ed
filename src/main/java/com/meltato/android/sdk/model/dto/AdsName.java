/*
 * Enum of ad network identifiers, each constant holding a string value. setValue replaces that
 * string for the constant across the whole process, since each constant is one shared instance.
 */
package com.meltato.android.sdk.model.dto;

public enum AdsName {
    AD_MOB("ads_mob"),
    AD_MAX("ads_max"),
    AD_MANAGER("ads_manager"),
    ADMOB_MEDIATION("admob_mediation"),
    ADMOB_FLR("admob_flr"),
    ADMANAGER_MEDIATION("admanager_mediation"),
    ADMANAGER_FLR("ADMANAGER_FLR"),
    AD_IRON("ads_iron");

    private String value;

    AdsName(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String str) {
        this.value = str;
    }
}
