/*
 * Checks that with Remote Config's block_time_show_full_ads set to 60 000 ms before any screen
 * opens, an interstitial asked for within that time is skipped and logged as "showFullAds block
 * time", while the prompt screen still finishes. The first loop tries a template up to five times
 * until the SDK log shows the first interstitial shown. The log is cleared before the measured try
 * so that only that try's messages are checked.
 */
package imagine.ai.art.photo.image.generator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import imagine.ai.art.photo.image.generator.Activity.ActivityFullPagePrompt;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** A process whose Remote Config sets a minute between two full-screen ads from its start. */
@RunWith(RobolectricTestRunner.class)
public class FullAdsTimeGuardTest {
    @BeforeClass
    public static void servers() {
        AppRun.server();
        AppRun.remoteConfig("block_time_show_full_ads", "60000"); // ms
    }

    @Test
    public void anInterstitialWithinTheTimeGuardIsNotShownAndTryGoesOn() {
        AdsTest.main();
        AppRun.settle(2_000);
        // The first interstitial shows once it has loaded (a slow machine may need a few tries).
        ShadowLog.clear();
        for (int i = 0; i < 5 && !AdsTest.sdkLog().contains("showed,inspirationscr_detailscr_click_try"); i++) {
            AdsTest.tryATemplate();
        }
        ShadowLog.clear();
        ActivityFullPagePrompt prompt = AdsTest.tryATemplate();
        assertTrue(AdsTest.sdkLog(), AdsTest.sdkLog().contains("showFullAds block time"));
        assertFalse(AdsTest.sdkLog().contains("showed,inspirationscr_detailscr_click_try"));
        assertTrue(prompt.isFinishing());
    }
}
