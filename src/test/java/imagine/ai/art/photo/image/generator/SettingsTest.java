/*
 * Robolectric tests of the settings screen. One helper taps the main screen's settings button,
 * checks that settings was started for result with request code 52, and opens it. Another helper
 * taps a row and returns the intent that row started. One test checks where each row leads, the
 * rating dialog's threshold and the back button. The other fills the cache directory and creates a
 * database, clears the cache through the confirmation dialog, and checks what remains.
 */
package imagine.ai.art.photo.image.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import imagine.ai.art.photo.image.generator.Activity.ActivityMyCreation;
import imagine.ai.art.photo.image.generator.Activity.LanguageFirstOpenActivity;
import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import imagine.ai.art.photo.image.generator.Activity.PurchaseActivity;
import imagine.ai.art.photo.image.generator.Activity.SettingsActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen, opened from the main screen's settings button. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @BeforeClass
    public static void servers() {
        AppRun.server();
    }

    /** The main screen's settings button opens settings for result 52. */
    static SettingsActivity settings(MainActivity main) {
        main.findViewById(R.id.main_settings_button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // Every test that uses this helper also checks that main starts settings with request code
        // 52.
        assertEquals(52, started.requestCode);
        return AppRun.open(started.intent);
    }

    private static Intent tap(Activity screen, int row) {
        screen.findViewById(row).performClick();
        // Returns null if the row started nothing, and the caller's next call on the result then
        // fails.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensWhatItsNameSays() {
        SettingsActivity settings = settings(CreationsTest.main());
        Intent language = tap(settings, R.id.laguage_layout_id);
        assertEquals(LanguageFirstOpenActivity.class.getName(), language.getComponent().getClassName());
        // The language screen must receive the isfrom extra set to true.
        assertTrue(language.getBooleanExtra("isfrom", false));
        // The privacy row opens the URL held in RemoteConfig.privacyPolicyUrl.
        assertEquals(RemoteConfig.privacyPolicyUrl, tap(settings, R.id.policy_layout_id).getDataString());
        Intent share = tap(settings, R.id.share_layout_id);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text embeds this package's name in the store link.
        assertEquals("Create AI art with AI Art Generator http://play.google.com/store/apps/details?id=" + settings.getPackageName()
                + " - try it now!", send.getStringExtra(Intent.EXTRA_TEXT));
        // Rate us opens the rating dialog with the switch and threshold (4 stars) the splash stored from Remote Config.
        settings.findViewById(R.id.feedback_layout_id).performClick();
        RatingDialog rating = (RatingDialog) ShadowDialog.getLatestDialog();
        // 3 stars is below the 4-star threshold, so the feedback layout shows. At 4 stars the
        // app's store page opens instead.
        rating.ratingBar.setRating(3);
        assertEquals(View.VISIBLE, rating.feedbackLayout.getVisibility());
        rating.ratingBar.setRating(4);
        assertEquals("https://play.google.com/store/apps/details?id=" + settings.getPackageName(),
                shadowOf(settings).getNextStartedActivity().getDataString());
        // The more-apps row opens ActivityMyCreation, and both subscription controls open
        // PurchaseActivity.
        assertEquals(ActivityMyCreation.class.getName(), tap(settings, R.id.more_app_layout_id).getComponent().getClassName());
        assertEquals(PurchaseActivity.class.getName(), tap(settings, R.id.subscription_bottom_layout).getComponent().getClassName());
        assertEquals(PurchaseActivity.class.getName(), tap(settings, R.id.swith_pro_enable).getComponent().getClassName());
        // None of the taps so far may close settings. Only the back icon does.
        assertFalse(settings.isFinishing());
        settings.findViewById(R.id.back_icon).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void clearCacheEmptiesTheCacheKeepsTheDatabasesAndShowsTheNewSize() throws Exception {
        MainActivity main = CreationsTest.main();
        File data = main.getCacheDir().getParentFile();
        File cached = new File(main.getCacheDir(), "thumb.webp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 300 KB of zeros gives the cache a size that visibly changes the displayed text once
            // cleared.
            out.write(new byte[300 * 1024]);
        }
        // An empty database in the app's databases directory must survive, so clearing has to
        // leave that directory alone.
        main.openOrCreateDatabase("kept.db", Context.MODE_PRIVATE, null).close();
        SettingsActivity settings = settings(main);
        String before = settings.cacheSizeText.getText().toString();
        settings.cacheLayout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The deletion and the updated size text are expected within one 200 ms settle.
        AppRun.settle(200);
        assertFalse(cached.exists());
        assertTrue(main.getDatabasePath("kept.db").exists());
        assertNotEquals(before, settings.cacheSizeText.getText().toString());
    }
}
