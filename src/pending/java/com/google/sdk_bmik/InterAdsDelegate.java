/*
 * AdClickListener that passes showing, loading and finished events unchanged to the wrapped
 * ActionAdsDelegate; a reset is not passed on.
 */
package com.google.sdk_bmik;

public final class InterAdsDelegate extends AdClickListener {
    /**
     * The forwarded methods are inherited from AdsActionBase, since ActionAdsDelegate declares
     * none of its own.
     */
    public final ActionAdsDelegate delegate;

    public InterAdsDelegate(ActionAdsDelegate actionAdsDelegate) {
        this.delegate = actionAdsDelegate;
    }

    @Override
    public void onAdsShowing(boolean showing) {
        this.delegate.onAdsShowing(showing);
    }

    @Override
    public void onAdsLoading(boolean loading) {
        this.delegate.onAdsLoading(loading);
    }

    @Override
    public void onAdsFinished(boolean success) {
        this.delegate.onAdsFinished(success);
    }

    @Override
    public void onAdsReset() {
        // Nothing to reset.
    }
}
