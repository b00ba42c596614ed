/*
 * Covers the notices that Remote Config can raise on the splash (maintenance, user move, update),
 * the main screen's exit dialog, and the third-session rating flow. `notice` sets config keys,
 * launches the splash and returns the dialog it shows. `@After` restores the plain config, so a
 * notice flag never carries into the next test's launch.
 */
package imagine.ai.art.photo.image.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.RatingBar;
import app.dispatch2.CallbackDispatcher;
import com.google.android.play.core.review.testing.FakeReviewManager;
import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import imagine.ai.art.photo.image.generator.utils.PrefManager;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Remote Config's notices on the splash, and the main screen's exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    @BeforeClass
    public static void servers() {
        AppRun.server();
    }

    @After
    public void plainRemoteConfig() {
        // Called with no pairs, this puts the default config back.
        AppRun.remoteConfig();
    }

    /**
     * Arguments are key/value pairs in order, such as "App_Maintenance", "true". The cast fails
     * with a `ClassCastException` if the latest dialog is some other kind.
     */
    private static AppNoticeDialog notice(String... remoteConfig) {
        AppRun.remoteConfig(remoteConfig);
        AppRun.open(PremiumTest.launcher());
        AppNoticeDialog dialog = (AppNoticeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void eachNoticeShowsItsDialogInsteadOfTheNextScreenAndItsButtonDoesWhatItSays() {
        Application app = RuntimeEnvironment.getApplication();
        AppNoticeDialog maintenance = notice("App_Maintenance", "true", "App_MaintenanceMessage", "Back at noon");
        assertEquals("Maintenance", maintenance.titleView.getText().toString());
        assertEquals("Back at noon", maintenance.messageView.getText().toString());
        // For maintenance, clicking the dialog both closes it and finishes the splash, so the app
        // goes no further.
        maintenance.dialogRoot.performClick();
        assertFalse(maintenance.isShowing());
        assertTrue(((Activity) maintenance.context).isFinishing());

        // For the move notice, the click starts a view of the link given in `App_User_Move_Link`.
        AppNoticeDialog move = notice("App_User_Move", "true", "App_User_MoveMessage", "We moved",
                "App_User_Move_Link", "https://example.org/new-app");
        assertEquals("Install App", move.actionButton.getText().toString());
        assertEquals("We moved", move.messageView.getText().toString());
        move.dialogRoot.performClick();
        assertEquals("https://example.org/new-app", AppRun.nextStarted(200).getDataString());

        // The update value "32" is enough to raise the dialog. Its click opens the store page for
        // the app's own package name.
        AppNoticeDialog update = notice("App_Update", "32", "App_Update_Message", "A new version");
        assertEquals("Update App", update.actionButton.getText().toString());
        update.dialogRoot.performClick();
        assertEquals("market://details?id=" + app.getPackageName(), AppRun.nextStarted(200).getDataString());
        // Nothing more starts within three seconds, so the splash does not move on to the next
        // screen behind the notice.
        assertEquals(null, AppRun.nextStarted(3_000));
    }

    @Test
    public void backOnTheMainScreenAsksBeforeLeavingAndStayKeepsIt() {
        // A false `isuserFirst` makes the launch take the returning user's path to the main
        // screen.
        PrefManager.SaveBoolean(RuntimeEnvironment.getApplication(), "isuserFirst", false);
        MainActivity main = PremiumTest.main();
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // "Stay" closes the dialog and leaves the main screen running.
        exit.findViewById(R.id.tvStay).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
    }

    /**
     * The third session asks whether the user likes the app; five stars start Play's in-app review,
     * which without the Play Store ends quietly; a review manager that can review (the library's fake,
     * handed to the review step as the app hands its own) ends with the thank-you toast.
     */
    @Test
    public void theThirdSessionsRatingStartsTheInAppReview() {
        Application app = RuntimeEnvironment.getApplication();
        // The stored count is 2, so this launch is the third session.
        PrefManager.SaveInt(app, "Mysession", 2);
        PrefManager.SaveBoolean(app, "isuserFirst", false);
        MainActivity main = PremiumTest.main();
        // The third tab's click raises the like-the-app question; the 300 ms settle lets that
        // dialog show.
        main.findViewById(R.id.main_tab_third).performClick();
        AppRun.settle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.like_app_yes).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(5);
        rating.findViewById(R.id.ad_call_to_action).performClick();
        AppRun.settle(1_000);
        // With no Play Store the review flow ends quietly, and the main screen stays open.
        assertFalse(main.isFinishing());

        FakeReviewManager review = new FakeReviewManager(main);
        // The app's completion listener is attached straight to the fake's request, so the same
        // completion step runs with a manager that succeeds.
        review.requestReviewFlow().addOnCompleteListener(new CallbackDispatcher(1, main, review));
        AppRun.settle(500);
        // The expected toast text is read from the app's resources by id, so the check follows the
        // resource's text.
        assertEquals(main.getString(2131952432), ShadowToast.getTextOfLatestToast());
    }
}
