/*
 * Each constant's string is its name in lowercase, returned unchanged by getValue; for example,
 * OPEN_ADMOB_START_BID1 gives "open_admob_start_bid1". Names read as format, then network, then
 * variant. The format is one of banner, interstitial, native, open, rewarded or show_open, and the
 * network is admanager, admob or max. INTERSTITIAL_EXIT_NORMAL and INTERSTITIAL_START_NORMAL name
 * no network, and NATIVE_CUSTOM_AD_MAX_NORMAL places "ad" before its network. Constants are
 * grouped by format and sorted by name within each group, so their ordinals follow that order
 * rather than any load sequence.
 */
package com.meltato.android.sdk.model.dto;

/**
 * Name of the load or show script that a tracking event reports (network, format and path).
 */
public enum AdsScriptName {
    /**
     * Banner scripts: the ad manager and AdMob each have six variants (collapsible, default, two
     * floors, mediation, normal), while MAX has only normal.
     */
    BANNER_ADMANAGER_COLLAPSIBLE("banner_admanager_collapsible"),
    BANNER_ADMANAGER_DEFAULT("banner_admanager_default"),
    BANNER_ADMANAGER_FLOOR1("banner_admanager_floor1"),
    BANNER_ADMANAGER_FLOOR2("banner_admanager_floor2"),
    BANNER_ADMANAGER_MEDIATION("banner_admanager_mediation"),
    BANNER_ADMANAGER_NORMAL("banner_admanager_normal"),
    BANNER_ADMOB_COLLAPSIBLE("banner_admob_collapsible"),
    BANNER_ADMOB_DEFAULT("banner_admob_default"),
    BANNER_ADMOB_FLOOR1("banner_admob_floor1"),
    BANNER_ADMOB_FLOOR2("banner_admob_floor2"),
    BANNER_ADMOB_MEDIATION("banner_admob_mediation"),
    BANNER_ADMOB_NORMAL("banner_admob_normal"),
    BANNER_MAX_NORMAL("banner_max_normal"),
    /**
     * Interstitial scripts split by where they run, in-app or start, plus AdMob's default, floor
     * and mediation variants.
     */
    INTERSTITIAL_ADMANAGER_INAPP_NORMAL("interstitial_admanager_inapp_normal"),
    INTERSTITIAL_ADMANAGER_START_NORMAL("interstitial_admanager_start_normal"),
    INTERSTITIAL_ADMOB_DEFAULT_NORMAL("interstitial_admob_default_normal"),
    INTERSTITIAL_ADMOB_FLOOR("interstitial_admob_floor"),
    INTERSTITIAL_ADMOB_INAPP_NORMAL("interstitial_admob_inapp_normal"),
    INTERSTITIAL_ADMOB_MEDIATION("interstitial_admob_mediation"),
    INTERSTITIAL_ADMOB_START_NORMAL("interstitial_admob_start_normal"),
    INTERSTITIAL_EXIT_NORMAL("interstitial_exit_normal"),
    INTERSTITIAL_MAX_INAPP_NORMAL("interstitial_max_inapp_normal"),
    INTERSTITIAL_MAX_START_NORMAL("interstitial_max_start_normal"),
    INTERSTITIAL_START_NORMAL("interstitial_start_normal"),
    /**
     * Native scripts; the custom forms take an extra "custom" after the format, as in
     * "native_custom_admob_normal".
     */
    NATIVE_ADMANAGER_NORMAL("native_admanager_normal"),
    NATIVE_ADMOB_MEDIATION("native_admob_mediation"),
    NATIVE_ADMOB_NORMAL("native_admob_normal"),
    NATIVE_CUSTOM_ADMANAGER_NORMAL("native_custom_admanager_normal"),
    NATIVE_CUSTOM_ADMOB_NORMAL("native_custom_admob_normal"),
    NATIVE_CUSTOM_AD_MAX_NORMAL("native_custom_ad_max_normal"),
    NATIVE_MAX_NORMAL("native_max_normal"),
    /**
     * Open-ad load scripts: the ad manager and AdMob each have default, mediation and, for both
     * in-app and start, two bid variants and a normal one.
     */
    OPEN_ADMANAGER_DEFAULT_NORMAL("open_admanager_default_normal"),
    OPEN_ADMANAGER_INAPP_BID1("open_admanager_inapp_bid1"),
    OPEN_ADMANAGER_INAPP_BID2("open_admanager_inapp_bid2"),
    OPEN_ADMANAGER_INAPP_NORMAL("open_admanager_inapp_normal"),
    OPEN_ADMANAGER_MEDIATION("open_admanager_mediation"),
    OPEN_ADMANAGER_START_BID1("open_admanager_start_bid1"),
    OPEN_ADMANAGER_START_BID2("open_admanager_start_bid2"),
    OPEN_ADMANAGER_START_NORMAL("open_admanager_start_normal"),
    OPEN_ADMOB_DEFAULT_NORMAL("open_admob_default_normal"),
    OPEN_ADMOB_INAPP_BID1("open_admob_inapp_bid1"),
    OPEN_ADMOB_INAPP_BID2("open_admob_inapp_bid2"),
    OPEN_ADMOB_INAPP_NORMAL("open_admob_inapp_normal"),
    OPEN_ADMOB_MEDIATION("open_admob_mediation"),
    OPEN_ADMOB_START_BID1("open_admob_start_bid1"),
    OPEN_ADMOB_START_BID2("open_admob_start_bid2"),
    OPEN_ADMOB_START_NORMAL("open_admob_start_normal"),
    OPEN_MAX_NORMAL("open_max_normal"),
    /**
     * Rewarded scripts; REWARDED_MAX_INTERSTITIAL carries "interstitial" as its variant rather
     * than as its format.
     */
    REWARDED_ADMANAGER_BACKUP("rewarded_admanager_backup"),
    REWARDED_ADMANAGER_NORMAL("rewarded_admanager_normal"),
    REWARDED_ADMOB_BACKUP("rewarded_admob_backup"),
    REWARDED_ADMOB_DEFAULT("rewarded_admob_default"),
    REWARDED_ADMOB_MEDIATION("rewarded_admob_mediation"),
    REWARDED_ADMOB_NORMAL("rewarded_admob_normal"),
    REWARDED_MAX_INTERSTITIAL("rewarded_max_interstitial"),
    REWARDED_MAX_NORMAL("rewarded_max_normal"),
    /**
     * Show scripts of open ads, with the "show_open" prefix kept apart from the open load scripts
     * above.
     */
    SHOW_OPEN_ADMANAGER_BID("show_open_admanager_bid"),
    SHOW_OPEN_ADMANAGER_NORMAL("show_open_admanager_normal"),
    SHOW_OPEN_ADMOB_BID("show_open_admob_bid"),
    SHOW_OPEN_ADMOB_NORMAL("show_open_admob_normal"),
    ;
    /**
     * Set once in the private constructor, so a constant's string cannot change while the program
     * runs.
     */
    private final String value;

    public final String getValue() {
        return this.value;
    }

    private AdsScriptName(String value) {
        this.value = value;
    }
}
