/*
 * Marks billing as initialized only after the restore step returns from the IO dispatcher. If that
 * step returned true, it saves a restored flag under the preferences base key and calls
 * onPurchaseHistoryRestored before onBillingInitialized. Handler calls are skipped when no handler
 * is set.
 */
package com.google.sdk_bmik

import app.billing.AdsConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BillingInitCoroutine(
    private val billingManager: AdsConfig
) {

    suspend fun run() {
        val restored = withContext(Dispatchers.IO) {
            RestoreProductsCoroutine(billingManager).run()
        }

        billingManager.billingInitialized = true
        if (restored) {
            billingManager.saveBoolean(
                billingManager.getPreferencesBaseKey() + ".products.restored.v2_6",
                true
            )
            billingManager.billingHandler?.onPurchaseHistoryRestored()
        }
        billingManager.billingHandler?.onBillingInitialized()
    }

}
