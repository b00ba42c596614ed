/*
 * One-shot listener that, once configuration is ready, unregisters itself and either runs the ad
 * loader or reports FMP_NOT_READY_TO_LOAD_ADS; the decision rests on IAConfigManager.i() alone,
 * not on the valid flag or exception passed in.
 */
package app.ads;

import com.fyber.inneractive.sdk.config.IAConfigManager;

import adloading.AdErrorReason;
import adloading.AdLoadCallback;
import adloading.AdLoader;

public final class ConfigReadyListener implements IAConfigManager.OnConfigurationReadyAndValidListener {
    public final AdLoader adLoader;
    public final AdLoadCallback listener;

    public ConfigReadyListener(AdLoader adLoader, AdLoadCallback listener) {
        this.adLoader = adLoader;
        this.listener = listener;
    }

    @Override
    public final void onConfigurationReadyAndValid(IAConfigManager iaConfigManager, boolean valid, Exception exception) {
        IAConfigManager.removeListener(this);
        if (IAConfigManager.i()) {
            this.adLoader.load();
        } else if (this.listener != null) {
            this.listener.onAdLoadFailed(AdErrorReason.FMP_NOT_READY_TO_LOAD_ADS);
        }
    }
}
