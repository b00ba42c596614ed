/*
 * Robolectric test that runs the app as a subscriber from the very start of its process. It
 * registers the purchase before any test, so the billing connection the app makes when it starts
 * can see it. One test then goes through the main screen, a generation and a switch between
 * screens. At each step it checks that no banner, rewarded ad or app-open ad appears. The checks
 * read the SDK's log and its shared preferences, so each one depends on the settle waits that come
 * before it.
 */
package imagine.ai.art.photo.image.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import com.android.billingclient.api.BillingClient;
import imagine.ai.art.photo.image.generator.Activity.Image2ImageMoreActivity;
import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import imagine.ai.art.photo.image.generator.Activity.SteadyAIPhotoEditActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** A pro user's process from its start (the SDK's billing connects once per process, with the purchase held). */
@RunWith(RobolectricTestRunner.class)
public class ProAdsTest {
    @BeforeClass
    public static void servers() {
        // The server and the owned purchase are set up in @BeforeClass, which runs before
        // Robolectric creates the Application for the test method.
        AppRun.server();
        // Before the process starts: the app's billing connects in its Application.onCreate.
        BillingClient.ownPurchase("imagine.ai.art.photo.image.generator", "ai.pro.year");
    }

    @Test
    public void aProUserSeesNoBannerNoRewardedAdAndNoResumeAd() {
        Application app = RuntimeEnvironment.getApplication();
        // Empties Robolectric's captured log before any screen of this test opens.
        ShadowLog.clear();
        MainActivity main = AdsTest.main("ai.pro.year");
        AppRun.settle(1_000);
        // The SDK's start-up sync asks the store about Remote Config's subscription ids and records the held one.
        String held = "";
        // Polls every 200 ms, for up to 20 s of wall time, until the stored JSON mentions a
        // subscription. On timeout the loop ends with whatever was stored, and the assertion below
        // fails with that string as its message.
        for (long end = System.currentTimeMillis() + 20_000; !held.contains("\"iapMode\":\"subscription\"")
                && System.currentTimeMillis() < end; AppRun.settle(200)) {
            held = app.getSharedPreferences("common_sdk_ads_app_sf", 0).getString("sdk_iap_package", "");
        }
        assertTrue(held, held.contains("{\"productId\":\"ai.pro.year\",\"iapMode\":\"subscription\"}"));
        assertFalse(AdsTest.sdkLog().contains("showed,mainscr_bottom"));
        // The banner container has to be GONE, not just empty.
        assertEquals(View.GONE, main.bannerAdView.getVisibility());

        SteadyAIPhotoEditActivity editor = AdsTest.generate();
        assertFalse(AdsTest.sdkLog().contains("rewarded,show_ads"));
        assertFalse(editor.isFinishing());

        // Two leave-and-return cycles from a second screen give the app-open ad two chances to
        // show, and it must show on neither.
        AppRun.open(new Intent(app, Image2ImageMoreActivity.class));
        AdsTest.leaveAndReturn();
        AdsTest.leaveAndReturn();
        assertFalse(AdsTest.sdkLog(), AdsTest.sdkLog().contains("AppOpenAdmob onAdShowedFullScreenContent"));
    }
}
