/*
 * Checks that the app name resource resolves and that the launcher intent, limited to the app's
 * own package, resolves to SplashActivity, the screen the other tests start from.
 */
package imagine.ai.art.photo.image.generator;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameTest {
    @Test
    public void appNameResolvesAndSplashIsTheLauncher() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("AI Art Generator", context.getString(R.string.app_name));
        // setPackage keeps the resolution to this app's activities.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(context.getPackageName() + ".Activity.SplashActivity", info.activityInfo.name);
    }
}
