/*
 * Builds a changed copy of the stub Remote Config in which every interstitial targets MAX and an
 * AdMob full-screen backup is present. It points the app at that copy through a system property
 * before any activity opens. The test opens the main screen, clears the log, tries a template, and
 * then reads the log for a MAX load followed by the backup's show.
 */
package imagine.ai.art.photo.image.generator;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import imagine.ai.art.photo.image.generator.Activity.ActivityFullPagePrompt;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** A process whose Remote Config orders the placement's interstitial to AppLovin MAX from its start. */
@RunWith(RobolectricTestRunner.class)
public class MaxInterstitialOrderTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.server();
        // MAX for the placement's interstitial; the SDK's AdMob backup unit stands behind it.
        JsonObject config = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/remote_config.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject full = config.getAsJsonObject("full_ads_config");
        // `inAppAdsName` and `inAppId` set the top-level interstitial network and unit. The loop
        // below also changes each placement's target, so no entry keeps its old network.
        full.addProperty("inAppAdsName", "ads_max");
        full.addProperty("inAppId", "max-inter-unit");
        for (JsonElement detail : full.getAsJsonArray("fullAdsDetails")) {
            detail.getAsJsonObject().addProperty("targetAdsName", "ads_max");
        }
        JsonObject backup = new JsonObject();
        backup.addProperty("adsName", "ads_mob");
        backup.addProperty("idAds", "ca-app-pub-3940256099942544/1033173712");
        backup.addProperty("adsFormat", "full");
        // `getAsJsonObject` returns null when `other_ads_config` is absent, and the `add` would
        // then throw a `NullPointerException`.
        config.getAsJsonObject("other_ads_config").add("otherFull", backup);
        // The changed config goes to a temp file, so the stub file stays as it is for the other
        // test classes.
        Path file = Files.createTempFile("remote_config", ".json");
        Files.write(file, config.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("standin.remoteconfig", file.toString());
    }

    @Test
    public void aMaxOrderedInterstitialFallsThroughToAdMob() {
        AdsTest.main();
        AppRun.settle(2_000);
        // Clearing the log drops the main screen's start-up lines, so the assertions below see
        // only what trying the template logged.
        ShadowLog.clear();
        ActivityFullPagePrompt prompt = AdsTest.tryATemplate();
        assertTrue(AdsTest.sdkLog(), AdsTest.sdkLog().contains("InterstitialAds loadFullAds Load MAX Ad"));
        assertTrue(AdsTest.sdkLog().contains("InterstitialAds showFullAds BackupInterstitialAdmob"));
        // The prompt screen finishing shows that the backup's show let the flow go on past the
        // interstitial.
        assertTrue(prompt.isFinishing());
    }
}
