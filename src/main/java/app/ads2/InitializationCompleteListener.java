/*
 * Serves as the Mobile Ads initialization-complete callback; it holds no state and forwards the
 * InitializationStatus straight to CoreController2.onAdsInitialized.
 */
package app.ads2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.sdk_bmik.CoreController2;

public final class InitializationCompleteListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        CoreController2.onAdsInitialized(initializationStatus);
    }
}
