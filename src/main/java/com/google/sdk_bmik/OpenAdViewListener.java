/*
 * Reacts to open-ad load results for the open-ad activity: a failed load clears the activity's
 * isLoadingAd flag and shows the given view if there is one, while a successful load hides the
 * activity's root container.
 */
package com.google.sdk_bmik;

import android.view.View;

import imagine.ai.art.photo.image.generator.R;

import com.meltato.android.sdk.activity.IkmOpenAdActivity;

import callbacks.AdsLoadedCallback;

public final class OpenAdViewListener extends AdsLoadedCallback {
    public final IkmOpenAdActivity activity;
    public final View loadingView;

    public OpenAdViewListener(IkmOpenAdActivity ikmOpenAdActivity, View view) {
        super();
        this.activity = ikmOpenAdActivity;
        this.loadingView = view;
    }

    @Override
    public final void onAdsLoadFail() {
        // The flag is cleared even when no view was supplied.
        this.activity.isLoadingAd = false;
        View view = this.loadingView;
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdsLoaded() {
        // findViewById returns null when the current layout lacks that id, and then nothing
        // changes.
        View findViewById = this.activity.findViewById(R.id.rootContainer);
        if (findViewById == null) {
            return;
        }
        findViewById.setVisibility(View.GONE);
    }
}
