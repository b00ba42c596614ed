/*
 * Runs the base AdsActionBase tracking for each failure or show, then forwards it to an
 * AdLoadListener. Both forwards pass false whatever result was received.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

public final class DelegatingAdListener extends AdsActionBase {
    public final AdLoadListener listener;

    public DelegatingAdListener(String adPlacement, AdLoadListener loadListener, ActionAdsName action, String tracking, AdsScriptName scriptName) {
        super(adPlacement, action, tracking, scriptName);
        this.listener = loadListener;
    }

    @Override
    public void trackFailed(boolean result) {
        super.trackFailed(result);
        // The listener is not null-checked, so the constructor must be given a non-null one.
        this.listener.onAdFailedToLoad(false);
    }

    @Override
    public void trackShowed(boolean result) {
        super.trackShowed(result);
        // A tracked show is reported to the listener as a successful load.
        this.listener.onAdLoaded(false);
    }
}
