/*
 * Callback interface that reports a click on a named placement, or a loaded ad object for that
 * placement.
 */
package com.google.sdk_bmik;

public interface AdLoadedListener {
    void onAdClicked(String placement);

    void onAdLoaded(String placement, Object holder);
}
