package billing;

import com.meltato.android.sdk.billing.dto.PurchaseInfo;

/**
 * Events of the billing client: connection, purchases, restored history and errors.
 */
public interface PurchaseHistoryListener {
    /** A product was bought; purchaseInfo holds the Play purchase. */
    void onProductPurchased(String productId, PurchaseInfo purchaseInfo);

    /** The owned purchases were read again from Play. */
    void onPurchaseHistoryRestored();

    /** A billing call failed with the given response code. */
    void onBillingError(int errorCode, Throwable error);

    /** The billing client is connected and ready. */
    void onBillingInitialized();

    /** The billing data of the user was saved (true) or could not be saved (false). */
    void onBillingDataSave(boolean saved);
}
