/*
 * Paid events for an app-open ad are routed to one of ten static handlers, each in its own
 * callback class, chosen by kind. The ad and kind are fixed at construction and the AdValue of
 * each event is passed through untouched, so one instance always reports to the same handler.
 */
package app.ads2;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.sdk_bmik.AppOpenAdLoadCallback;
import com.google.sdk_bmik.AppOpenDefaultLoadCallback;
import com.google.sdk_bmik.AppOpenLoadCallback;
import com.google.sdk_bmik.AppOpenLoadCallback2;
import com.google.sdk_bmik.DefaultAdLoadCallback;
import com.google.sdk_bmik.AppOpenLoadCallback4;
import com.google.sdk_bmik.AppOpenLoadListener;
import com.google.sdk_bmik.MediationAppOpenLoadCallback;
import com.google.sdk_bmik.ParallelAppOpenLoadCallback;
import com.google.sdk_bmik.ParallelAppOpenLoader;

/** Forwards paid events of an app-open ad to the callback selected by {@code kind}. */
public final class PaidEventHandler implements OnPaidEventListener {
    public final int kind;
    public final AppOpenAd appOpenAd;

    public PaidEventHandler(AppOpenAd appOpenAd, int kind) {
        this.kind = kind;
        this.appOpenAd = appOpenAd;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        int kind2 = this.kind;
        AppOpenAd appOpenAd = this.appOpenAd;
        // Each case is tied to its number, so renumbering a case changes where every listener
        // built with that number sends its events.
        switch (kind2) {
            case 0:
                AppOpenAdLoadCallback.onPaidEvent(appOpenAd, value);
                break;
            case 1:
                AppOpenLoadCallback.onPaidEvent(appOpenAd, value);
                break;
            case 2:
                DefaultAdLoadCallback.trackPaidEvent(appOpenAd, value);
                break;
            case 3:
                // Kind 3 calls ParallelAppOpenLoader, while kind 8 calls the similarly named
                // ParallelAppOpenLoadCallback; the two are different classes.
                ParallelAppOpenLoader.onPaidEvent(appOpenAd, value);
                break;
            case 4:
                AppOpenLoadCallback2.trackPaidEvent(appOpenAd, value);
                break;
            case 5:
                AppOpenLoadCallback4.trackPaidEvent(appOpenAd, value);
                break;
            case 6:
                AppOpenLoadListener.trackPaidEvent(appOpenAd, value);
                break;
            case 7:
                AppOpenDefaultLoadCallback.trackAppOpenRevenue(appOpenAd, value);
                break;
            case 8:
                ParallelAppOpenLoadCallback.reportPaidEvent(appOpenAd, value);
                break;
            // Kind 9 and any other unlisted value, negative ones included, reach this handler.
            default:
                MediationAppOpenLoadCallback.reportPaidEvent(appOpenAd, value);
                break;
        }
    }
}
