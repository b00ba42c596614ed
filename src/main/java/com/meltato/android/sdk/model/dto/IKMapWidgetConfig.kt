/*
 * Holds screen, format and backupFormat strings, each nullable and defaulting to empty.
 */
package com.meltato.android.sdk.model.dto

data class IKMapWidgetConfig (val screen: String? = "",
                              val format: String? = "",
                              val backupFormat: String? = "",)
