/*
 * Robolectric test of the SDK's side screen that its push opens. The screen is started with the
 * push data under ikn_mby and must show the title, the text and a default "Open" label. Tapping
 * tvCta must start the splash and finish the side screen. Before the screen starts, the package
 * manager gets an app icon and NotificationHelper gets the class to open.
 */
package imagine.ai.art.photo.image.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import com.google.sdk_bmik.NotificationHelper;
import com.meltato.android.sdk.activity.IkmASideC;
import imagine.ai.art.photo.image.generator.Activity.SplashActivity;
import java.util.HashMap;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's side screen, which its push notification opens (ActivityAdsUiCoroutine fills it). */
@RunWith(RobolectricTestRunner.class)
public class SdkSideScreenTest {
    @BeforeClass
    public static void servers() {
        AppRun.server();
    }

    /** The push's title and text show; without a button text it says "Open", which opens the app's splash. */
    @Test
    public void theSideScreenShowsThePushAndOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), new ColorDrawable(0xFF6D45DE)); // the launcher icon Android has
        NotificationHelper.setHandleClass(SplashActivity.class); // as the FCM service does for each message
        // Only the title and description keys are set. No button text is given, so the "Open"
        // label checked below is the fallback.
        HashMap<String, String> data = new HashMap<>();
        data.put("ikn_title", "Half price today");
        data.put("ikn_des", "Every style unlocked");
        IkmASideC side = AppRun.open(new Intent(app, IkmASideC.class).putExtra("ikn_mby", data));
        AppRun.settle(500);
        // The collected visible text is passed as the assertion message, so a failure shows what
        // the screen actually displayed.
        String text = AppRun.visibleText(side);
        assertTrue(text, text.contains("Half price today") && text.contains("Every style unlocked") && text.contains("Open"));

        side.findViewById(R.id.tvCta).performClick();
        // The started activity is SplashActivity, the class handed to NotificationHelper above.
        assertEquals(SplashActivity.class.getName(), AppRun.nextStarted(500).getComponent().getClassName());
        assertTrue(side.isFinishing());
    }
}
