/*
 * Every method has a default, so an implementation overrides only what it sells; an empty list
 * means none of that kind. getConfig returns this unless overridden, so the SDK reads the lists
 * from the same object.
 */
package iap;

import java.util.ArrayList;

/**
 * In-app purchase configuration that the application hands to the SDK through
 * configIAPData(). The product lists default to empty: an application lists the subscription,
 * in-app and remove-ads product ids it sells by overriding them. Each call returns a new list,
 * since the SDK adds its remote-config ids to it.
 */
public interface IapDataConfig {
    /** Subscription product ids. */
    default ArrayList<String> getSubscriptionIds() {
        return new ArrayList<>();
    }

    /** One-time (in-app) product ids. */
    default ArrayList<String> getIapProductIds() {
        return new ArrayList<>();
    }

    /** Product ids whose purchase removes the ads. */
    default ArrayList<String> getRemoveAdsProductIds() {
        return new ArrayList<>();
    }

    /** The configuration object the SDK reads the lists from: the config itself. */
    default IapDataConfig getConfig() {
        return this;
    }
}
