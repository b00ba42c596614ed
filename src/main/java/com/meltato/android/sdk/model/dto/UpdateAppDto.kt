package com.meltato.android.sdk.model.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The `update_app_config` value: the lowest version code still supported and where to update. */
@Keep
data class UpdateAppDto(
    @SerializedName("minVersionCode") val minVersionCode: Int = 0,
    @SerializedName("forceUpdateApp") val forceUpdateApp: Boolean = false,
    @SerializedName("directLink") val directLink: String? = "",
)
