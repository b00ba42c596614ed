/*
 * AdsCallback whose two methods do nothing, usable wherever a non-null AdsCallback is required.
 */
package com.google.sdk_bmik;

public final class EmptyAdsCallback2 implements AdsCallback {
    @Override
    public void onAdsAction() {
    }

    @Override
    public void onAdsActionResult(boolean z) {
    }
}
