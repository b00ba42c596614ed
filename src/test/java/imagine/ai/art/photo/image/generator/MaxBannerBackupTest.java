/*
 * Runs the main screen with its bottom banner ordered to a MAX unit that is made to fail, and
 * checks that the banner comes from the AdMob backup. The server and the placement's ordering are
 * set once in `@BeforeClass`, before any activity opens, so the app reads them on its first start.
 * The test then stores the backup in the SDK's controller before the main screen opens.
 */
package imagine.ai.art.photo.image.generator;

import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.MobileAds;
import com.meltato.android.sdk.model.dto.BackUpAdsDto;
import core.CoreController;
import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen's banner ordered to a MAX unit that gets no fill, from the process's start. */
@RunWith(RobolectricTestRunner.class)
public class MaxBannerBackupTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.server();
        AdsTest.screenOrderedTo("mainscr_bottom", "ads_max", "max-banner-unit");
    }

    @Test
    public void aMaxOrderedBannerWithoutFillFallsThroughToItsAdMobBackup() {
        // The MAX unit gets no fill; the SDK holds an AdMob backup banner (other_ads_config.otherBanner, read at an earlier start).
        MobileAds.setTestLoadFailure("max-banner-unit");
        // Stored before `AdsTest.main()`, so the controller already holds the backup when the MAX
        // load fails during the screen's start.
        CoreController.getInstance().setBackupBanner(new BackUpAdsDto("ads_mob", "backup-banner-unit", "banner"));
        MainActivity main = AdsTest.main();
        AppRun.settle(2_000);
        // The whole SDK log is the failure message, so a failed assertion shows which networks
        // were tried.
        assertTrue(AdsTest.sdkLog(), AdsTest.sdkLog().contains("BannerAdsController extracted AD_MOB loaded"));
        // The first AdMob view inside the banner container must show "Ad", which proves the
        // backup's view was added and filled.
        assertTrue(AdsTest.shows(AdsTest.firstAdView(main.bannerAdView), "Ad"));
    }
}
