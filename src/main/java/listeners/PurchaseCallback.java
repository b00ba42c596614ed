package listeners;

/**
 * Result of one purchase launched through the billing client.
 */
public interface PurchaseCallback {
    /** The product was bought (or its purchase was confirmed). */
    void onBillingSuccess(String productId);

    /** The purchase did not happen; errorCode is a Play Billing response code or an SDK code. */
    void onBillingFail(String productId, int errorCode);

    /** A purchase of this product is already in progress. */
    void onProductIsBilling(String productId);
}
