/*
 * Lists the five states that Play can report for a purchase.
 */
package com.meltato.android.sdk.billing.dto

/**
 * State of a purchase as Play reports it. PurchaseData parcels it by name.
 */
enum class PurchaseState {
    PurchasedSuccessfully,
    Pending,
    Canceled,
    Refunded,
    SubscriptionExpired
}
