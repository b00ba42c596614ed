/*
 * Checks whether the Play Store billing service can be bound, by asking PackageManager for
 * services that match the billing bind intent in the com.android.vending package.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import kotlin.collections.EmptyList;

import java.util.Collection;

public final class PurchaseStatusListener {
    public static boolean isBillingAvailable(Context context) {
        PackageManager packageManager = context.getPackageManager();

        Collection resolveInfoList;
        try {
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");

            resolveInfoList = packageManager.queryIntentServices(intent, 0);
        } catch (Exception e) {
            resolveInfoList = EmptyList.INSTANCE;
        }

        return !resolveInfoList.isEmpty();
    }
}
