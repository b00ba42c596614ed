/*
 * The short forms chain to the full ones, onClick to onClicked to onAdClicked and onClose to
 * onClosed to onAdClosed, and the fromUser flag is dropped on the way. onAdShown has no short
 * form.
 */
package com.google.sdk_bmik;

/**
 * Events of a shown banner or native ad (click, impression, open, close). Every method has an
 * empty default, so an implementation overrides only the events it reacts to; the short names
 * some ad listeners call (onClicked, onImpression, onOpened, onClosed) forward to the full ones.
 */
public interface AdsListener {
    default void onAdClicked() {
    }

    default void onAdImpression() {
    }

    default void onAdOpened() {
    }

    default void onAdClosed() {
    }

    default void onAdShown() {
    }

    /**
     * An implementation that overrides a full method to call its short form must also override the
     * short form, or the two call each other without end.
     */
    default void onClicked(boolean fromUser) {
        onAdClicked();
    }

    default void onClick(boolean fromUser) {
        onClicked(fromUser);
    }

    default void onClose(boolean fromUser) {
        onClosed(fromUser);
    }

    default void onImpression(boolean fromUser) {
        onAdImpression();
    }

    default void onOpened() {
        onAdOpened();
    }

    default void onClosed(boolean fromUser) {
        onAdClosed();
    }
}
