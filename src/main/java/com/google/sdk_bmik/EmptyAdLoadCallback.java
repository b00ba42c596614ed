/*
 * Listener whose success and failure handlers both do nothing, usable wherever a non-null
 * AdLoadListener is required but no reaction is wanted.
 */
package com.google.sdk_bmik;

public final class EmptyAdLoadCallback implements AdLoadListener {

    public EmptyAdLoadCallback() {
    }

    @Override
    public final void onAdFailedToLoad(boolean isFailed) {
    }

    @Override
    public final void onAdLoaded(boolean isLoaded) {
    }
}
