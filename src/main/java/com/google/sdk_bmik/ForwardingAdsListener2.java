/*
 * Passes click, impression and close events to a ScriptAdsRequest with the isPromise flag
 * unchanged. onOpened is not forwarded.
 */
package com.google.sdk_bmik;

public final class ForwardingAdsListener2 extends AdClickListener {
    /**
     * Not null-checked, so a null request throws on the first forwarded event.
     */
    public final ScriptAdsRequest callback;

    public ForwardingAdsListener2(ScriptAdsRequest scriptAdsRequest) {
        super();
        this.callback = scriptAdsRequest;
    }

    @Override
    public void onClicked(boolean isPromise) {
        callback.onClicked(isPromise);
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onImpression(boolean isPromise) {
        callback.onImpression(isPromise);

    }

    @Override
    public void onClosed(boolean isPromise) {
        callback.onClosed(isPromise);
    }
}
