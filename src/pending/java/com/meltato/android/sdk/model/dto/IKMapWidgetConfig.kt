package com.meltato.android.sdk.model.dto

/**
 * One entry of the remote config's "map_cv_widget_config" list: for the widget of a screen, the
 * ad format (AdsType value) to load when its banner config fails.
 */
data class IKMapWidgetConfig(
    val screen: String? = null,
    val backupFormat: String? = null
)
