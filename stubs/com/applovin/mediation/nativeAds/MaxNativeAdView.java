// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), unusable here (its com.applovin.impl.a clashes with the tree, and it calls AppLovin's servers); its native loads fill as MaxNativeAdLoader says.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** A plain FrameLayout holding the binder's main view, as the SDK's native ad view does. */
public class MaxNativeAdView extends FrameLayout {
    final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        View mainView = binder.mainView;
        if (mainView != null) {
            if (mainView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mainView.getParent()).removeView(mainView);
            }
            addView(mainView);
        }
    }
}
