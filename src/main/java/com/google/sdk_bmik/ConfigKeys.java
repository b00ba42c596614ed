/*
 * Holds a fixed, ordered list of 26 configuration key names, which getConfigKeys() returns.
 */
package com.google.sdk_bmik;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ConfigKeys {
    /**
     * The list is untyped (raw List) and is also reachable directly as a public static field.
     */
    public static final List configKeys = CollectionsKt.listOf(new String[]{"banner_ads_config", "data_sdk_local", "full_ads_config", "open_ads_config", "backup_full_ads_config", "other_ads_config", "other_config_data", "update_app_config", "purchase_user_ignore", "rewarded_ads_config", "first_ads_type", "disable_show_first_ads", "widget_floor_config", "inter_floor_config", "cache_config", "default_inter_priority", "mediation_config", "bm_sdk_dm", "bm_sdk_local", "bm_sdk_analytics", "enable_auto_check_update", "enable_openNCL", "enable_interNCL", "enable_loadingNCL", "max_mediation_config", "map_cv_widget_config"});

    /**
     * Returns the same list instance on every call, not a copy.
     */
    public static List getConfigKeys() {
        return configKeys;
    }
}
