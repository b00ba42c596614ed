/*
 * Uses the same MAX ordering of the main screen's bottom banner as the backup test, but lets the
 * MAX unit fill. It checks that the banner shows the MAX ad and that no AdMob view was added.
 */
package imagine.ai.art.photo.image.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A process whose Remote Config orders the main screen's banner to AppLovin MAX from its start. */
@RunWith(RobolectricTestRunner.class)
public class MaxBannerOrderTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.server();
        AdsTest.screenOrderedTo("mainscr_bottom", "ads_max", "max-banner-unit");
    }

    @Test
    public void aMaxOrderedBannerShowsOnTheMaxStandIn() {
        MainActivity main = AdsTest.main();
        AppRun.settle(2_000);
        assertTrue(AdsTest.sdkLog(), AdsTest.shows(main.bannerAdView, "Test Ad"));
        // A null first AdMob view proves the "Test Ad" text came from the MAX path and not from an
        // AdMob banner.
        assertEquals(null, AdsTest.firstAdView(main.bannerAdView));
    }
}
