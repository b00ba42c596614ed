/*
 * Checks that the floating gift view on the main screen gets its icon, and that touching the icon
 * opens the "Today's Gift" dialog. Clicking the dialog's image starts HomeWallpaperDetailActivity
 * on the "Neon mood" template and hides the gift view. The main screen comes from
 * CreationsTest.main, so the permissions are granted and the user is a returning one.
 */
package imagine.ai.art.photo.image.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import imagine.ai.art.photo.image.generator.Activity.HomeWallpaperDetailActivity;
import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import imagine.ai.art.photo.image.generator.utils.FloatingAdsView;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The daily gift floats on the main screen; its tap opens the gift template that the server's gift.json names. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {
    @BeforeClass
    public static void servers() {
        AppRun.server();
    }

    @Test
    public void theGiftFloatsOnTheMainScreenAndItsTapOpensTheGiftTemplate() {
        MainActivity main = CreationsTest.main();
        FloatingAdsView gift = main.findViewById(R.id.main_gift_view);
        // Polls up to 20 times 200 ms until the view has a second child, which is then taken as
        // the icon.
        for (int t = 0; t < 20 && gift.getChildCount() < 2; t++) {
            AppRun.settle(200);
        }
        View icon = gift.getChildAt(1);
        assertEquals(View.VISIBLE, icon.getVisibility());

        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time, with no move between them, make the tap;
        // both go through dispatchTouchEvent rather than performClick.
        icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Today's Gift", ((TextView) dialog.findViewById(R.id.heading)).getText().toString());

        dialog.findViewById(R.id.bg_img).performClick();
        Intent detail = AppRun.nextStarted(1_000);
        assertEquals(HomeWallpaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(View.GONE, gift.getVisibility());
        HomeWallpaperDetailActivity screen = AppRun.open(detail);
        assertEquals("Neon mood", screen.displayList.get(screen.viewPager.getCurrentItem()).getName());
    }
}
