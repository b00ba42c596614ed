/*
 * Handles billing client connection results for an AdsConfig. A successful setup resets the
 * reconnect delay to two seconds and, if setup is not yet done, runs onConnected on the main
 * dispatcher. A failed setup retries through connect while the counter allows and reports a mapped
 * error each time. A lost service reconnects unless the connection already reports ready.
 */
package com.google.sdk_bmik

import app.billing.AdsConfig
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class BillingConnectionListener(
    private val connection: AdsConfig,
    private val retryCounter: Ref.IntRef
) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Response code zero is the billing library's OK code.
        if (billingResult.responseCode == 0) {
            connection.reconnectDelay = 2000L
            DebugLog.log("GooglePlayConnection; IsConnected")
            if (!connection.setupDone) {
                connection.scope.launch(Dispatchers.Main) { connection.onConnected() }
            }
        } else {
            // Retry the connection at most five times, reporting every failure
            if (retryCounter.element < 5) {
                // The count lives in the IntRef, so the cap holds across every listener built with
                // the same ref.
                retryCounter.element++
                connection.connect()
            }
            connection.notifyError(AdsConfig.codeToError(billingResult.responseCode), Exception(billingResult.debugMessage))
        }
    }
    override fun onBillingServiceDisconnected() {
        DebugLog.log("ServiceDisconnected; BillingServiceDisconnected, trying new Connection")
        if (!connection.isReady()) connection.connect()
    }
}
