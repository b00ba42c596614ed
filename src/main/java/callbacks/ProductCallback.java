/*
 * Splits a product-details query's outcome into a result object or an error text.
 */
package callbacks;

/**
 * Answer of a product-details query: onSuccess gets the product's details
 * (com.meltato.android.sdk.billing.dto.SdkProductDetails), onError a message.
 */
public interface ProductCallback {
    void onSuccess(Object result);

    void onError(String message);
}
