/*
 * Robolectric tests of work the ads SDK does by itself from app start. They cover falling back to
 * its cached ad config when Remote Config answers with blanks, showing its update dialog, running
 * the consent check before the splash ad, and passing revenue from paid events to Adjust and
 * Firebase Analytics. Two shadows, registered in @Config, replace those libraries' calls and
 * collect what they receive in static lists, which a test must clear before acting. Each test that
 * changes Remote Config sets CoreController's lastFetchTime to 0 before the next start, and @After
 * resets both.
 */
package imagine.ai.art.photo.image.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.sdk_bmik.AdData;
import com.google.sdk_bmik.AdsPreferences;
import com.google.sdk_bmik.CoreController2;
import core.CoreController;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The SDK's own jobs (its ad-config cache, update dialog, consent, revenue tracking), from the app's start. */
@Config(shadows = {SdkJobsTest.RecordingAdjust.class, SdkJobsTest.RecordingAnalytics.class})
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {
    @BeforeClass
    public static void servers() {
        AppRun.server();
    }

    @After
    public void plainRemoteConfig() {
        AppRun.remoteConfig();
        CoreController.getInstance().lastFetchTime = 0;
    }

    /** The SDK's repository as a new process opens it on this app's files (nothing in memory), read at its start (ConfigRepository.onCreate). */
    private static void newProcessRepository() {
        // Drops both in-memory copies, AdData.instance and the controller's adsData, so
        // firstInitData has to rebuild from the files on disk.
        AdData.instance = null;
        CoreController.getInstance().adsData = null;
        CoreController.getDataManager().firstInitData(RuntimeEnvironment.getApplication());
    }

    /** After a start, one whose Remote Config gives none of the SDK's ad config (blank, as an unfetched one answers) still shows the configured interstitial. */
    @Test
    public void aStartWithoutTheAdConfigUsesTheCachedOne() {
        newProcessRepository();
        // The first start, with normal config, lets the SDK store its ad config. The second start
        // gets a blank string for all five ad config keys.
        AdsTest.main();
        AppRun.settle(2_000);
        AppRun.remoteConfig("full_ads_config", "", "open_ads_config", "", "banner_ads_config", "", "rewarded_ads_config", "", "other_ads_config", "");
        CoreController.getInstance().lastFetchTime = 0;
        newProcessRepository();
        AdsTest.main();
        AppRun.settle(2_000);
        // The log is cleared just before the tap, so the asserted "showed" line can only come from
        // the interstitial of the second start.
        ShadowLog.clear();
        AdsTest.tryATemplate();
        assertTrue(AdsTest.sdkLog(), AdsTest.sdkLog().contains("full,show_ads,ads_mob,showed,inspirationscr_detailscr_click_try"));
    }

    /** Remote Config's update check on and a minimum version above the app's: after the splash ad, the SDK's dialog on the main screen. */
    @Test
    public void theUpdateConfigShowsTheUpdateDialogWhoseButtonOpensTheLink() {
        // minVersionCode 999 is set above the app's version code, and forceUpdateApp is false.
        AppRun.remoteConfig("enable_auto_check_update", "true",
                "update_app_config", "{\"minVersionCode\":999,\"forceUpdateApp\":false,\"directLink\":\"https://example.com/app\"}");
        CoreController.getInstance().lastFetchTime = 0;
        CoreController2.activities.clear(); // the screens the SDK tracked for earlier tests of this JVM
        AdsTest.main();
        // Waits 6 s so the splash ad is done and the main screen is up before the latest dialog is
        // taken.
        AppRun.settle(6_000);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // The positive button must start an activity whose data is the configured directLink.
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("https://example.com/app", AppRun.nextStarted(1_000).getDataString());
    }

    /** Consent requests switched on and none given yet: the splash checks it (UMP stand-in: granted), then its ad shows. */
    @Test
    public void consentAskedForAtStartIsGrantedAndTheSplashAdShows() {
        AppRun.remoteConfig("key_cmp_request_enable", "true");
        AdsPreferences.setBoolean("key_cmp_request_enable", true); // as the SDK stored it at an earlier start
        AdsPreferences.setBoolean("sdk_cmp_status", false); // consent not given yet
        CoreController.getInstance().lastFetchTime = 0;
        ShadowLog.clear();
        AdsTest.main();
        // The log line shows the consent check ran and allowed ads to load. After it, the stored
        // status is true and the splash ad's shown callback is logged.
        assertTrue(AdsTest.sdkLog(), AdsTest.sdkLog().contains("cmp check showForm canLoadAd"));
        assertTrue(AdsPreferences.getBoolean("sdk_cmp_status", false));
        assertTrue(AdsTest.sdkLog().contains("onAdShowedFullScreenContent"));
    }

    /** Records the revenue the SDK hands to Adjust. */
    @Implements(Adjust.class)
    public static class RecordingAdjust {
        /**
         * Static, so it outlives a single test in this JVM. The test clears it before the
         * interstitial it counts.
         */
        static final List<AdjustAdRevenue> revenues = new ArrayList<>();

        @Implementation
        protected static void trackAdRevenue(AdjustAdRevenue revenue) {
            // Replaces Adjust's own trackAdRevenue, so the revenue is only recorded.
            revenues.add(revenue);
        }
    }

    /** Records the events the SDK logs to Firebase Analytics (whose collection is off here). */
    @Implements(FirebaseAnalytics.class)
    public static class RecordingAnalytics {
        static final List<Bundle> impressions = new ArrayList<>();

        @Implementation
        protected void logEvent(String name, Bundle params) {
            // Only ad_impression events are kept, and every other event is dropped.
            if (name.equals("ad_impression")) {
                impressions.add(params);
            }
        }
    }

    @Test
    public void aShownInterstitialsPaidEventReachesAdjustAndAnalytics() {
        AdsTest.main();
        AppRun.settle(2_000);
        // Cleared after the splash and main screen have settled, so only the interstitial from
        // trying a template is counted: one entry in each list, worth 0.001 USD.
        RecordingAdjust.revenues.clear();
        RecordingAnalytics.impressions.clear();
        AdsTest.tryATemplate();
        assertEquals(1, RecordingAdjust.revenues.size());
        assertEquals("admob_sdk", RecordingAdjust.revenues.get(0).source);
        assertEquals(0.001, RecordingAdjust.revenues.get(0).revenue, 1e-9);
        assertEquals(1, RecordingAnalytics.impressions.size());
        Bundle impression = RecordingAnalytics.impressions.get(0);
        assertEquals("ca-app-pub-3940256099942544/1033173712", impression.getString("ad_unit_name"));
        assertEquals(0.001, impression.getDouble("value"), 1e-9);
        assertEquals("USD", impression.getString("currency"));
    }
}
