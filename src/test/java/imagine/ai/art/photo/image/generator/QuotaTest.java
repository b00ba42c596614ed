/*
 * Robolectric test of the free user's quota of reward sessions. Remote Config sets the limit to
 * one, and a generation started from the AI art tab uses that session up. The next attempt shows
 * the promo dialog instead of the editor. Moving the stored last-use time an hour back makes one
 * session available again. Remote Config is reset after each test so the limit of 1 does not carry
 * into later tests.
 */
package imagine.ai.art.photo.image.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import app.ui.PhotoGridAdapter;
import imagine.ai.art.photo.image.generator.Activity.PurchaseActivity;
import imagine.ai.art.photo.image.generator.Activity.SteadyAIPhotoEditActivity;
import imagine.ai.art.photo.image.generator.utils.PrefManager;
import java.time.Duration;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The free user's reward sessions (Remote Config's limit_time_render_by_reward). */
@RunWith(RobolectricTestRunner.class)
public class QuotaTest {
    @BeforeClass
    public static void servers() {
        AppRun.server();
    }

    @After
    public void plainRemoteConfig() {
        AppRun.remoteConfig();
    }

    @Test
    public void aGenerationsAdUsesTheLastSessionThenThePromoDialogOpensAndAnHourGivesOneBack() {
        AppRun.remoteConfig("limit_time_render_by_reward", "1");
        Application app = RuntimeEnvironment.getApplication();
        PhotoGridAdapter tab = GenerateTest.aiArtTab();
        assertEquals("1", AppUtils.getRewardCountText(app));
        // Taps the seed row, then the settings row. The settings row starts the editor and uses up
        // the one session, so the count goes from 1 to 0.
        tab.headerHolder.seedRow.performClick();
        tab.headerHolder.settingsRow.performClick();
        SteadyAIPhotoEditActivity editor = AppRun.open(AppRun.nextStarted(2_000));
        assertEquals("0", AppUtils.getRewardCountText(app));
        editor.finish();

        tab.headerHolder.settingsRow.performClick();
        // With 0 sessions left, no activity starts within 500 ms. The promo dialog shows instead,
        // and its buy button leads to PurchaseActivity.
        assertNull(AppRun.nextStarted(500));
        Dialog promo = ShadowDialog.getLatestDialog();
        assertTrue(promo.isShowing());
        assertNotNull(promo.findViewById(R.id.freeProBtn));
        promo.findViewById(R.id.buyBtn).performClick();
        Intent premium = AppRun.nextStarted(500);
        assertEquals(PurchaseActivity.class.getName(), premium.getComponent().getClassName());

        // an hour passes: the app reads the real clock, so the last use moves an hour back
        PrefManager.SaveString(app, "lastSavedTime", String.valueOf(System.currentTimeMillis() - Duration.ofMinutes(60).toMillis()));
        // With the last use an hour back, the count reads 1 again and the settings row opens the
        // editor once more.
        assertEquals("1", AppUtils.getRewardCountText(app));
        tab.headerHolder.settingsRow.performClick();
        assertEquals(SteadyAIPhotoEditActivity.class.getName(), AppRun.nextStarted(2_000).getComponent().getClassName());
    }
}
