package callbacks;

/**
 * Outcome of a refresh of the user's purchased packages.
 */
public interface RefreshCallback {
    /** Purchased packages were found. */
    void onBillingSuccess();

    /** No purchased package was found, or they could not be read. */
    void onBillingFail();
}
