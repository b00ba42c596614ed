/*
 * Launches the app the way the home screen does and checks where each start leads. A first run
 * walks from the splash through the language, intro and permission screens to MainActivity. A
 * returning user goes straight to MainActivity, and an offline start shows a toast and goes on to
 * language selection. Every test builds the same intent with launcher() and drives the screens
 * through AppRun: open shows an intent's activity, nextStarted reports the intent the app started
 * next, and act operates the current screen. The other tests check the server's device record and
 * whether full-screen ads show.
 */
package imagine.ai.art.photo.image.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import com.google.android.gms.ads.MobileAds;
import imagine.ai.art.photo.image.generator.Activity.LanguageFirstOpenActivity;
import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import imagine.ai.art.photo.image.generator.Activity.SplashActivity;
import imagine.ai.art.photo.image.generator.utils.PrefManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import standin.server.AiServer;

/**
 * The start as Android runs it: MyApp, the launcher splash and the screens it leads to. The ads test
 * runs first: the SDK's loaded ads stay in its singletons from one test to the next.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {
    @BeforeClass
    public static void servers() {
        // Runs once for the class, before any test launches the splash, so the server is up for
        // the app's first requests.
        AppRun.server();
    }

    private static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        // ACTION_MAIN with CATEGORY_LAUNCHER, aimed explicitly at SplashActivity, matches what the
        // launcher sends when the icon is tapped.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class);
    }

    @Test
    public void firstRunGoesThroughLanguageIntroAndPermissionToMain() {
        Activity screen = AppRun.open(launcher());
        List<String> path = new ArrayList<>();
        path.add(screen.getClass().getSimpleName());
        // The cap of 6 ends the walk if the app loops or stalls short of MainActivity. The final
        // assertEquals then prints the path actually taken.
        while (!(screen instanceof MainActivity) && path.size() < 6) {
            Intent next = AppRun.nextStarted(30_000);
            assertNotNull("no screen after " + path, next);
            screen = AppRun.open(next);
            path.add(screen.getClass().getSimpleName());
            // Only screens opened inside the loop are acted on. The splash never is, because the
            // test expects it to start the next screen by itself.
            AppRun.act(screen);
        }
        assertEquals(Arrays.asList("SplashActivity", "LanguageFirstOpenActivity", "AppIntroActivity",
                "ActivityPermission", "MainActivity"), path);
    }

    @Test
    public void returningUserGoesFromSplashToMain() {
        // Storing isuserFirst as false before the launch makes this a returning user, whose splash
        // must start MainActivity rather than language selection.
        PrefManager.SaveBoolean(RuntimeEnvironment.getApplication(), "isuserFirst", false);
        AppRun.open(launcher());
        Intent next = AppRun.nextStarted(30_000);
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void offlineSplashShowsNoInternetAndGoesOn() {
        Application app = RuntimeEnvironment.getApplication();
        // A null active network makes ConnectivityManager report no connection to the app.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppRun.open(launcher());
        Intent next = AppRun.nextStarted(20_000);
        assertNotNull(next);
        assertEquals(LanguageFirstOpenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(app.getString(R.string.no_internet_available), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deviceRegistrationReachesTheServerWithItsFields() {
        // Emptying the server's records first means lastUserInfo can only return what this launch
        // sent.
        AiServer.clearRecords();
        Application app = RuntimeEnvironment.getApplication();
        AppRun.open(launcher());
        Map<String, String> info = null;
        // Polls up to 100 times with settle(200) in between, because registration arrives some
        // time after the splash opens. If it never arrives, info stays null and assertNotNull
        // fails.
        for (int i = 0; i < 100 && info == null; i++) {
            AppRun.settle(200);
            info = AiServer.lastUserInfo();
        }
        assertNotNull(info);
        assertEquals(AppUtils.getDeviceId(app), info.get("DeviceId"));
        assertEquals("en", info.get("app_language"));
        assertEquals("0", info.get("purchase_status"));
        assertEquals("31", info.get("AppVersion"));
    }

    @Test
    public void adsOfAFreeUsersFirstRunShowUnlessLoadsFail() {
        // While loads fail, the language screen must show no "Test Ad". The finally resets the
        // flag even when an assert fails, so the second launch and later tests load ads again.
        MobileAds.setTestLoadFailure(true);
        try {
            AppRun.open(launcher());
            Activity language = AppRun.open(AppRun.nextStarted(30_000));
            assertTrue(language instanceof LanguageFirstOpenActivity);
            assertFalse(AppRun.visibleText(language).contains("Test Ad"));
        } finally {
            MobileAds.setTestLoadFailure(false);
        }
        // Clearing the log leaves only the second launch's sdk_ads_tag lines. Their show and
        // dismiss callbacks prove that a full-screen ad appeared and was closed.
        ShadowLog.clear();
        AppRun.open(launcher());
        Activity language = AppRun.open(AppRun.nextStarted(30_000));
        assertTrue(AppRun.visibleText(language).contains("Test Ad"));
        String sdkLog = ShadowLog.getLogsForTag("sdk_ads_tag").toString();
        assertTrue(sdkLog.contains("onAdShowedFullScreenContent"));
        assertTrue(sdkLog.contains("onAdDismissedFullScreenContent"));
    }
}
