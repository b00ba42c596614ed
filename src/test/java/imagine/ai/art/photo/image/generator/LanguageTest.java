/*
 * Tests choosing Spanish on the first-run language screen and again from settings. Each path must
 * store "es" under the "languages" preference, log a FirebaseMessaging subscription to lang_es,
 * and apply the language to the next screen's resources. Pressing select without a tap keeps the
 * checked English. The default locale captured when the class loads is restored after every test,
 * so a language applied in one test does not carry into the next.
 */
package imagine.ai.art.photo.image.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import imagine.ai.art.photo.image.generator.Activity.AppIntroActivity;
import imagine.ai.art.photo.image.generator.Activity.LanguageFirstOpenActivity;
import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import imagine.ai.art.photo.image.generator.Activity.SettingsActivity;
import imagine.ai.art.photo.image.generator.Activity.SplashActivity;
import imagine.ai.art.photo.image.generator.utils.PrefManager;
import java.util.Locale;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** A language other than English picked at the first run and later from settings. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    private static final Locale START = Locale.getDefault();

    @BeforeClass
    public static void servers() {
        AppRun.server();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(START);
    }

    /** Taps Spanish, the grid's second language, then the select button. */
    private static void pickSpanish(Activity language) {
        RecyclerView grid = language.findViewById(R.id.recyclerView);
        // Child 1 is taken as Spanish, so this depends on the grid's language order.
        grid.getChildAt(1).performClick();
        language.findViewById(R.id.btnSelect).performClick();
        AppRun.settle(300);
    }

    private static void assertSpanishStoredAndSubscribed(Activity screen) {
        assertEquals("es", PrefManager.getString(screen, "languages", "en"));
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").toString().contains("Subscribed to topic lang_es"));
        assertEquals("es", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void aLanguagePickedAtFirstRunIsStoredSubscribedAndAppliedToTheIntro() {
        Application app = RuntimeEnvironment.getApplication();
        // No "isuserFirst" preference is set, so the splash leads to the first-run language
        // screen.
        AppRun.open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class));
        Activity language = AppRun.open(AppRun.nextStarted(30_000));
        assertTrue(language instanceof LanguageFirstOpenActivity);
        pickSpanish(language);
        Intent next = AppRun.nextStarted(1_000);
        assertEquals(AppIntroActivity.class.getName(), next.getComponent().getClassName());
        assertSpanishStoredAndSubscribed(AppRun.open(next));
    }

    @Test
    public void selectWithoutATapKeepsTheCheckedEnglish() {
        Application app = RuntimeEnvironment.getApplication();
        AppRun.open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class));
        Activity language = AppRun.open(AppRun.nextStarted(30_000));
        language.findViewById(R.id.btnSelect).performClick();
        AppRun.settle(300);
        assertEquals("en", PrefManager.getString(app, "languages", ""));
        assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").toString().contains("Subscribed to topic lang_en"));
    }

    @Test
    public void aLanguagePickedFromSettingsIsStoredSubscribedAndApplied() {
        MainActivity main = CreationsTest.main();
        SettingsActivity settings = SettingsTest.settings(main);
        settings.findViewById(R.id.laguage_layout_id).performClick();
        // Settings starts the language picker for a result; the same intent is used to hand that
        // result back.
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        Activity language = AppRun.open(picker);
        pickSpanish(language);
        assertTrue(language.isFinishing());
        // After settings gets the picker's result it finishes with RESULT_OK, and that result is
        // then given to main as the result of the settings intent.
        shadowOf(settings).receiveResult(picker, shadowOf(language).getResultCode(), null);
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        shadowOf(main).receiveResult(settings.getIntent(), Activity.RESULT_OK, null);
        AppRun.settle(300);
        // Opened from MainActivity.instance rather than main, the instance the static field holds
        // once main has handled the result.
        SettingsActivity again = SettingsTest.settings(MainActivity.instance);
        assertEquals("es", again.languageText.getText().toString());
        assertSpanishStoredAndSubscribed(again);
    }
}
