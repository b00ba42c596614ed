/*
 * Checks, in a process whose Remote Config is written before any test runs, that a native row in
 * the AI-art tab still shows when that tab's scroll natives are sent to Ad Manager, and that the
 * SDK logs its Ad Manager loader showing it.
 */
package imagine.ai.art.photo.image.generator;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import imagine.ai.art.photo.image.generator.Fragment.TemplateFragment;
import imagine.ai.art.photo.image.generator.utils.PrefManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A process whose Remote Config orders the AI-art tab's native rows to Ad Manager from its start. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerNativeOrderTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.server();
        // This must come before the app starts: screenOrderedTo only writes a values file and
        // points a system property at it, which the SDK reads at its first start-up.
        AdsTest.screenOrderedTo("mainscr_aiarttab_scroll", "ads_manager", "/6499/example/native");
    }

    @Test
    public void anAdManagerOrderedNativeRowShowsThroughTheAdManagerLoader() {
        Application app = RuntimeEnvironment.getApplication();
        // With adNumber at 1, the few templates served get ad items among them, so adShows finds
        // one in records.
        PrefManager.SaveInt(app, app.getString(R.string.adNumber), 1);
        AdsTest.main();
        AppRun.settle(2_000);
        assertTrue(AdsTest.adShows(TemplateFragment.instance.records, TemplateFragment.instance.recyclerView));
        assertTrue(AdsTest.sdkLog(), AdsTest.sdkLog().contains("NativeGam showAds"));
    }
}
