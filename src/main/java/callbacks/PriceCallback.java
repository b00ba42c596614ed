/*
 * Hands over the price as a ready-to-show string, not as a number.
 */
package callbacks;

/**
 * Receives the display price of a subscription product once Play Billing has loaded it ("" on
 * error).
 */
public interface PriceCallback {
    void onPriceLoaded(String price);
}
