/*
 * Builds a BaseAdsDialogFragment whose arguments bundle carries the force-update flag and the
 * direct link.
 */
package com.google.sdk_bmik;

import android.os.Bundle;

public abstract class BaseAdsFragmentFactory {
    public static BaseAdsDialogFragment newInstance(String directLink, boolean forceUpdate) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("BaseAds_forceUpdate", forceUpdate);
        // A null link is stored as an empty string, so that key never holds null.
        if (directLink == null) {
            directLink = "";
        }
        bundle.putString("BaseAds_directLink", directLink);
        BaseAdsDialogFragment fragment = new BaseAdsDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
