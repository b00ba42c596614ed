// Stand-in for Google Play Billing's com.android.billingclient.api.PurchasesUpdatedListener (see BillingClient).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
