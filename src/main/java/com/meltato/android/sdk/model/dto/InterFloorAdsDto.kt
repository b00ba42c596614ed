package com.meltato.android.sdk.model.dto

/**
 * The remote "inter_floor_config" value and the row of inter_floor_dto: the interstitial floor
 * units ([inters], stored as JSON in the inters column), their load mode and the network name.
 */
data class InterFloorAdsDto(
    var idAuto: Int = 0,
    val inters: List<AdsFloorDetail>? = null,
    val loadMode: String? = null,
    val adsName: String? = null
)
