package com.meltato.android.sdk.model.dto

/**
 * One row of user_billing_ads_dto (the remote config's user-billing list): the order id of a
 * purchase and the date ("dd/MM/yyyy") up to which it stays in force.
 */
data class UserBillingDetail(
    val orderId: String? = null,
    val endDate: String? = null
)
