package imagine.ai.art.photo.image.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import app.ui.PhotoGridAdapter;
import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import imagine.ai.art.photo.image.generator.Activity.SplashActivity;
import imagine.ai.art.photo.image.generator.Fragment.TemplateFragment;
import imagine.ai.art.photo.image.generator.utils.PrefManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J5: the "AI art" tab's Generate button. */
@RunWith(RobolectricTestRunner.class)
public class GenerateTest {
    @BeforeClass
    public static void servers() {
        AppRun.server();
    }

    /** A returning user's main screen with the AI art tab's templates loaded. */
    private static PhotoGridAdapter aiArtTab() {
        Application app = RuntimeEnvironment.getApplication();
        PrefManager.SaveBoolean(app, "isuserFirst", false);
        AppRun.open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class));
        Intent next = AppRun.nextStarted(30_000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        AppRun.open(next);
        for (int i = 0; i < 100 && (TemplateFragment.instance == null || TemplateFragment.instance.adapter == null
                || TemplateFragment.instance.adapter.headerHolder == null || TemplateFragment.instance.styles.isEmpty()); i++) {
            AppRun.settle(200);
        }
        return TemplateFragment.instance.adapter;
    }

    @Test
    public void generateWithoutATemplateShowsTheToastAndStartsNothing() {
        PhotoGridAdapter tab = aiArtTab();
        tab.headerHolder.promptInput.setText("a red fox under a violet moon");
        tab.headerHolder.settingsRow.performClick();
        assertNull(AppRun.nextStarted(2_000));
        assertEquals(tab.context.getString(R.string.model_not_ready), ShadowToast.getTextOfLatestToast());
    }
}
