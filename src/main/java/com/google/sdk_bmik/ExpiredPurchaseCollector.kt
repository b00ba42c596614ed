/*
 * Collects the products whose purchase is still in force, walking subscription ids before in-app
 * ids so that an id present in both keeps the subscription mode. run computes the start of today
 * once and passes it to both calls of collect, which look up each product's Play order id, find
 * the billing record with that id, parse its end date and compare. The list is the caller's own,
 * changed in place; its existing entries are kept and also block duplicates.
 */
package com.google.sdk_bmik

import app.billing.BillingManager
import com.meltato.android.sdk.model.dto.SdkIapPackageDto
import com.meltato.android.sdk.model.dto.UserBillingDetail
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Billing-history step of BillingManager.queryBillingHistory. The user-billing records (order id
 * and end date "dd/MM/yyyy", from the SDK's remote config) keep a purchase in force up to its end
 * date. A product counts only when this user's own Play purchase of it carries a listed order id
 * and that record's end date is today or later; each product id is added once, as "subscription"
 * or "inapp", to list, which is returned.
 */
class ExpiredPurchaseCollector(
    private val userBillings: List<UserBillingDetail>,
    private val list: ArrayList<SdkIapPackageDto>,
    private val dateFormat: SimpleDateFormat,
    private val iapItemIdList: ArrayList<String>,
    private val subscriptionItemIdList: ArrayList<String>,
    private val billingManager: BillingManager
) {

    fun run(): ArrayList<SdkIapPackageDto> {
        // Truncated to midnight so that an end date equal to today, which parses to midnight, is
        // not before it and counts; yesterday's date is before it and is skipped.
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
        collect(subscriptionItemIdList, "subscription", today)
        collect(iapItemIdList, "inapp", today)
        return list
    }

    private fun collect(productIds: List<String>, iapMode: String, today: java.util.Date) {
        val client = billingManager.billingClient ?: return
        for (productId in productIds.distinct()) {
            // Only an order id of a purchase Play returned for this user can match a record.
            val orderId = client.getOrderId(productId) ?: continue
            val record = userBillings.firstOrNull { it.orderId == orderId } ?: continue
            // Parse errors are caught here, so one bad end date skips only that product and the
            // rest are still checked.
            val endDate = try {
                record.endDate?.let { dateFormat.parse(it) }
            } catch (e: Exception) {
                null
            } ?: continue
            if (endDate.before(today)) {
                DebugLog.log("ExpiredPurchaseCollector $productId ended ${record.endDate}")
                continue
            }
            if (list.none { it.productId == productId }) {
                list.add(SdkIapPackageDto(productId, iapMode))
            }
        }
    }
}
