/*
 * Adapts AdLoadListener callbacks to a LoadResultListener, passing each load or failure flag
 * unchanged to onLoaded or onFail.
 */
package com.google.sdk_bmik;

public final class AdListenerAdapter implements AdLoadListener {
    public final LoadResultListener target;

    public AdListenerAdapter(LoadResultListener target) {
        this.target = target;
    }

    @Override
    public void onAdLoaded(boolean isLoaded) {
        target.onLoaded(isLoaded);
    }

    @Override
    public void onAdFailedToLoad(boolean isFailed) {
        target.onFail(isFailed);
    }
}
