package com.meltato.android.sdk.billing.dto

/**
 * One purchase as Play returned it: the original JSON, its signature and the parsed data.
 */
class PurchaseInfo(
    val responseData: String? = null,
    val signature: String? = null,
    val purchaseData: PurchaseData? = null
)
