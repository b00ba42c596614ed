/*
 * Two-outcome result interface; each method receives the boolean of the load it reports.
 */
package com.google.sdk_bmik;

/**
 * A load result by its two outcomes, each with the flag of the load (AdListenerAdapter hands an
 * AdLoadListener's results to it).
 */
public interface LoadResultListener {
    void onLoaded(boolean loaded);

    void onFail(boolean failed);
}
