// Stand-in for Google Play Billing's com.android.billingclient.api.Purchase (see BillingClient).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    private final String originalJson;
    private final JSONObject json;
    private boolean acknowledged;

    Purchase(String orderId, String packageName, String productId, long purchaseTime, String purchaseToken) {
        json = new JSONObject();
        try {
            json.put("orderId", orderId).put("packageName", packageName).put("productId", productId)
                    .put("purchaseTime", purchaseTime).put("purchaseState", 0)
                    .put("purchaseToken", purchaseToken).put("autoRenewing", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        originalJson = json.toString();
    }

    public int getPurchaseState() {
        // Always PURCHASED in this stub, unlike Play Billing, which derives the state from the
        // purchase JSON and can report PENDING.
        return PurchaseState.PURCHASED;
    }

    public List<String> getProducts() {
        return Collections.singletonList(json.optString("productId"));
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    public String getPackageName() {
        return json.optString("packageName");
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public boolean isAutoRenewing() {
        return true;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    void acknowledge() {
        acknowledged = true;
    }

    public String getDeveloperPayload() {
        return "";
    }

    public String getOriginalJson() {
        return originalJson;
    }

    /** The stand-in signs nothing. */
    public String getSignature() {
        return "";
    }

    /**
     * Only PURCHASED exists in this stub, while Play Billing also defines PENDING and
     * UNSPECIFIED_STATE.
     */
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }
}
