package com.meltato.android.sdk.model.dto

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@SuppressLint("ParcelCreator")
@Parcelize
data class OtAdFDto(
    @SerializedName("adsFormat") val adsFormat: String? = "",
    @SerializedName("adsNetwork") val adsNetwork: String? = "",
    @SerializedName("data") val data: List<OtherAdItem>? = null
): Parcelable
