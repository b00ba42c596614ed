/*
 * Background work for the purchase screen, split by mode. Mode 0 only reads the app's
 * first-install time and prints any lookup failure. Any other mode waits briefly for the shared
 * billing client, then requests details for the weekly, monthly and yearly subscriptions. Each
 * request is wrapped in a PriceCallback that forwards the result to a PriceLoadCallback for the
 * matching section of the screen.
 */
package imagine.ai.art.photo.image.generator.Activity;

import com.google.sdk_bmik.PriceCallback;
import app.billing.AdsConfig;
import app.billing.BillingManager;

public final class PurchaseLoadTask implements Runnable {

    public final PurchaseActivity activity;
    public final int mode;
    public PurchaseLoadTask(PurchaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode){
            case 0:
                try {
                    long inTs = 0;
                    inTs = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).firstInstallTime;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    // give the billing connection two short chances to become ready
                    AdsConfig client = BillingManager.getInstance().billingClient;
                    // Each check rereads the client from the singleton, so a client created during
                    // the first sleep is seen by the second. The total wait is at most one second,
                    // and the code goes on whether or not the client became ready.
                    if (!(client != null ? client.isReady() : null)) {
                        Thread.sleep(500);
                    }
                    AdsConfig client2 = BillingManager.getInstance().billingClient;
                    if (!(client2 != null ? client2.isReady() : null)) {
                        Thread.sleep(500);
                    }
                } catch (InterruptedException e) {
                    // An interrupt during the wait is rethrown as an unchecked exception, which
                    // ends this thread before any query is sent.
                    throw new RuntimeException(e);
                }
                int defaultValue = PurchaseActivity.DEFAULT_VALUE ;
                BillingManager billingManager = BillingManager.getInstance();
                // PriceLoadCallback mode 2 fills the weekly views, mode 0 the monthly views and
                // mode 1 the yearly views.
                PriceLoadCallback priceLoadCallback2 = new PriceLoadCallback(activity, 2);
                PriceCallback priceCallback2 = new PriceCallback(0, priceLoadCallback2, billingManager);
                AdsConfig weekClient = billingManager.billingClient;
                // Each query is skipped if the billing client is still null at that point, which
                // leaves that plan's views in their loading state.
                if (weekClient != null) {
                    weekClient.queryProductDetails("ai.pro.week", "subs", priceCallback2);
                }
                PriceLoadCallback priceLoadCallback3 = new PriceLoadCallback(activity, 0);
                PriceCallback priceCallback = new PriceCallback(0, priceLoadCallback3, billingManager);
                AdsConfig monthClient = billingManager.billingClient;
                if (monthClient != null) {
                    // The monthly id uses underscores while the other two use dots. Each string
                    // must match the store product and the id used in PurchaseClickListener.
                    monthClient.queryProductDetails("ai_pro_month", "subs", priceCallback);
                }
                PriceLoadCallback priceLoadCallback = new PriceLoadCallback(activity, 1);
                PriceCallback priceCallback4 = new PriceCallback(20, priceLoadCallback, billingManager);
                AdsConfig yearClient = billingManager.billingClient;
                if (yearClient != null) {
                    yearClient.queryProductDetails("ai.pro.year", "subs", priceCallback4);
                }
        }

    }
}
