package com.meltato.android.sdk.model.dto

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One Gson-mapped unit entry holding an id, priority and type, read from snake_case JSON keys.
 * Every field is nullable, so readers must handle missing values.
 */
@Keep
@SuppressLint("ParcelCreator")
@Parcelize
data class OtherAdItem(
    @SerializedName("unit_id") val unitId: String? = "",
    @SerializedName("priority") val priority: Int? = 0,
    @SerializedName("unit_type") val unitType: String? = "",
): Parcelable
