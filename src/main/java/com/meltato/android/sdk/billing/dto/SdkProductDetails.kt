package com.meltato.android.sdk.billing.dto

/**
 * Price of one product as read from Play: priceValue in currency units (Play gives micros),
 * priceText the formatted price Play shows, currency the ISO 4217 code, priceLong the price in
 * micros as Play gives it (what the revenue trackers send).
 */
class SdkProductDetails(
    val productId: String? = null,
    val productType: String? = null,
    val priceValue: Double = 0.0,
    val priceText: String? = null,
    val currency: String? = null,
    val priceLong: Long = 0L
)
