/*
 * No-op AdLoadListener for callers that must supply a listener but ignore both outcomes.
 */
package com.google.sdk_bmik;

public final class EmptyAdListener implements AdLoadListener {

    @Override
    public final void onAdFailedToLoad(boolean z) {
    }


    @Override
    public final void onAdLoaded(boolean  z) {
    }
}
