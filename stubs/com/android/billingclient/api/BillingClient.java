// Stand-in for Google Play Billing's com.android.billingclient.api.BillingClient. The served library
// talks to the Play Store app, which this machine lacks. This one connects at once, reads the
// subscriptions (prices, trial) from the file named by the system property standin.billing (default
// stubs/billing_products.json), and answers on the main looper as Play does. It lists the purchases
// made in this process (none at first, unless a test's ownPurchase gave the account one before the
// app started), and every purchase flow ends unpaid (user cancelled) unless
// a test has called approveNextPurchase().
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BillingClient {
    /** Purchases made in this process, as the Play account would keep them. */
    private static final List<Purchase> purchases = new ArrayList<>();
    private static boolean approveNext;
    private static int orders;

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;
    private BillingClientStateListener stateListener;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** For tests only: the next purchase flow ends paid instead of cancelled. */
    public static synchronized void approveNextPurchase() {
        approveNext = true;
    }

    /** For tests only, before the app starts: the account already holds this subscription. */
    public static synchronized void ownPurchase(String packageName, String productId) {
        orders++;
        purchases.add(new Purchase("GPA.STANDIN-" + orders, packageName, productId,
                System.currentTimeMillis(), "standin-token-" + orders));
    }

    /** For tests only: forgets the purchases made so far, as a new Play account would. */
    public static synchronized void clearPurchases() {
        purchases.clear();
        approveNext = false;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    /** For tests only: Play ends the connection, as when its service dies. */
    public void dropConnection() {
        ready = false;
        main.post(() -> stateListener.onBillingServiceDisconnected());
    }

    public void startConnection(BillingClientStateListener stateListener) {
        this.stateListener = stateListener;
        // Ready and OK on every call, never failing; the real client binds to the Play Store's
        // billing service and can report setup errors.
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<>();
        synchronized (BillingClient.class) {
            if (ProductType.SUBS.equals(params.productType)) {
                owned.addAll(purchases);
            }
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), owned));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        BillingResult result;
        try {
            List<ProductDetails> all = readProducts();
            for (QueryProductDetailsParams.Product product : params.products) {
                for (ProductDetails details : all) {
                    if (details.getProductId().equals(product.productId) && details.getProductType().equals(product.productType)) {
                        found.add(details);
                    }
                }
            }
            result = new BillingResult(BillingResponseCode.OK, "");
        } catch (IOException | JSONException e) {
            result = new BillingResult(BillingResponseCode.DEVELOPER_ERROR, String.valueOf(e));
        }
        BillingResult answer = result;
        main.post(() -> responseListener.onProductDetailsResponse(answer, found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        Purchase purchase = null;
        synchronized (BillingClient.class) {
            if (approveNext) {
                approveNext = false;
                orders++;
                purchase = new Purchase("GPA.STANDIN-" + orders, context.getPackageName(), productId,
                        System.currentTimeMillis(), "standin-token-" + orders);
                purchases.add(purchase);
            }
        }
        Purchase paid = purchase;
        main.post(() -> {
            if (paid != null) {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(paid));
            } else {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "User cancelled"), null);
            }
        });
        // Returns OK without showing any purchase screen, unlike Play, which opens its purchase UI
        // over the activity.
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        synchronized (BillingClient.class) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    purchase.acknowledge();
                }
            }
        }
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK, "")));
    }

    private static List<ProductDetails> readProducts() throws IOException, JSONException {
        String path = System.getProperty("standin.billing", "stubs/billing_products.json");
        JSONArray subs = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getJSONArray("subs");
        List<ProductDetails> list = new ArrayList<>();
        for (int i = 0; i < subs.length(); i++) {
            JSONObject sub = subs.getJSONObject(i);
            JSONArray phases = sub.getJSONArray("phases");
            List<ProductDetails.PricingPhase> phaseList = new ArrayList<>();
            for (int p = 0; p < phases.length(); p++) {
                JSONObject phase = phases.getJSONObject(p);
                phaseList.add(new ProductDetails.PricingPhase(phase.getString("formattedPrice"),
                        phase.getLong("priceAmountMicros"), phase.getString("priceCurrencyCode")));
            }
            list.add(new ProductDetails(sub.getString("productId"), ProductType.SUBS, Collections.singletonList(
                    new ProductDetails.SubscriptionOfferDetails(sub.getString("offerToken"), new ProductDetails.PricingPhases(phaseList)))));
        }
        return list;
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            // The params are ignored and build() never checks them; Play Billing's build throws
            // IllegalArgumentException when pending purchases were not enabled.
            return this;
        }

        public BillingClient build() {
            // A null listener is accepted here; Play Billing's build throws
            // IllegalArgumentException without a PurchasesUpdatedListener.
            return new BillingClient(context, listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int DEVELOPER_ERROR = 5;
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
        public static final String INAPP = "inapp";
    }
}
