/*
 * Tests the reminders that the splash schedules. It compares the exact AlarmManager alarms with
 * times computed from the test's own clock, fires one and opens the full-screen reminder its
 * notification carries, and clicks the reminder's Compose controls through semantics nodes.
 * start() is the common entry: a returning user's launch that must end at MainActivity, after
 * which the alarms are expected to be set. The last test points the standin.remoteconfig property
 * at a copy of stubs/remote_config.json with the schedule switched off, and expects no alarms and
 * an untouched BootReceiver.
 */
package imagine.ai.art.photo.image.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.icu.util.Calendar;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import imagine.ai.art.photo.image.generator.Activity.SplashActivity;
import imagine.ai.art.photo.image.generator.utils.PrefManager;
import imagine.ai.art.photo.image.generator.widget.receiver.AlarmReceiver;
import imagine.ai.art.photo.image.generator.widget.receiver.BootReceiver;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Before;
import java.lang.reflect.Field;
import imagine.ai.art.photo.image.generator.widget.AppAlarmManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The lock-screen reminders that the splash schedules from Remote Config's notification_widget. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    @BeforeClass
    public static void servers() {
        AppRun.server();
    }

    /** Each test's app is a new process: the alarm ids that AppAlarmManager keeps in memory start empty. */
    @Before
    public void aNewProcess() throws Exception {
        // The field is private, so reflection opens it. get(null) reads it as a static field, and
        // clearing empties the very list AppAlarmManager holds.
        Field ids = AppAlarmManager.class.getDeclaredField("notificationRequestId");
        ids.setAccessible(true);
        ((List<?>) ids.get(null)).clear();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app().getSystemService(AlarmManager.class));
    }

    /** A returning user's start, up to the main screen; the splash has stored Remote Config's values by then. */
    private static void start() {
        PrefManager.SaveBoolean(app(), "isuserFirst", false);
        AppRun.open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app(), SplashActivity.class));
        Intent next = AppRun.nextStarted(30_000);
        // Requiring MainActivity as the next start confirms that the splash ran to its end.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The stand-in's schedule: 08:00 PM today (when still ahead) and 10:00 AM tomorrow, in whole seconds. */
    private static List<Long> expectedSeconds() {
        // The 20:00 slot today is kept only while now is still before it; 10:00 tomorrow is always
        // added. Example: run at 21:30, the list holds only tomorrow 10:00; run at 09:00, it holds
        // today 20:00 and then tomorrow 10:00.
        List<Long> out = new ArrayList<>();
        Calendar evening = Calendar.getInstance();
        evening.set(Calendar.HOUR_OF_DAY, 20);
        evening.set(Calendar.MINUTE, 0);
        evening.set(Calendar.SECOND, 0);
        if (Calendar.getInstance().before(evening)) {
            // MILLISECOND is never cleared, so 20:00:00 carries the milliseconds of the moment
            // getInstance ran. Dividing by 1000 drops them, so a time computed by the app at
            // another instant compares equal, e.g. 20:00:00.347 and 20:00:00.912 both give the
            // same second.
            out.add(evening.getTimeInMillis() / 1000);
        }
        Calendar morning = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls over month and year ends, so 31 December gives 1 January.
        morning.add(Calendar.DAY_OF_YEAR, 1);
        morning.set(Calendar.HOUR_OF_DAY, 10);
        morning.set(Calendar.MINUTE, 0);
        morning.set(Calendar.SECOND, 0);
        out.add(morning.getTimeInMillis() / 1000);
        return out;
    }

    /** The exact wake-up alarms for AlarmReceiver, each carrying a reminder, as whole seconds. */
    private static List<Long> reminderSeconds() {
        List<Long> out = new ArrayList<>();
        // Every scheduled alarm must target AlarmReceiver with a MyModel extra and be an exact
        // RTC_WAKEUP alarm allowed while idle. Any other alarm fails the test rather than being
        // skipped.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
            assertNotNull(intent.getStringExtra("MyModel"));
            assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
            assertTrue(alarm.allowWhileIdle);
            assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarm.getWindowLengthMs());
            out.add(alarm.getTriggerAtMs() / 1000);
        }
        // A null comparator sorts by natural order, earliest first, matching the order
        // expectedSeconds builds.
        out.sort(null);
        return out;
    }

    private static int bootReceiverState() {
        // ENABLED means the app switched BootReceiver on when scheduling; DEFAULT means the app
        // never touched its state.
        return app().getPackageManager().getComponentEnabledSetting(new ComponentName(app(), BootReceiver.class));
    }

    /** The Compose nodes of a screen (merged as accessibility sees them), depth first. */
    private static void nodes(View view, List<SemanticsNode> out) {
        // Compose hosts implement RootForTest, so their semantics tree is walked instead of their
        // View children. Other ViewGroups are searched for further hosts.
        if (view instanceof RootForTest) {
            collect(((RootForTest) view).getSemanticsOwner().getRootSemanticsNode(), out);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                nodes(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    private static List<String> texts(SemanticsNode node) {
        List<String> out = new ArrayList<>();
        // A node without a Text property gives an empty list; the close test uses this to find the
        // control that has no text.
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                out.add(text.getText());
            }
        }
        return out;
    }

    @Test
    public void theSplashSchedulesTheStoredRemindersAsExactAlarms() {
        start();
        // Comparing the sorted lists checks the number of alarms as well as each time.
        assertEquals(expectedSeconds(), reminderSeconds());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, bootReceiverState());
    }

    /** After the splash, the first reminder fires; its notification's full-screen intent shows the reminder over the locked screen. */
    private static Activity firedReminder(String title) {
        start();
        // Firing delivers the alarm's PendingIntent to AlarmReceiver, whose notification is
        // checked below after a settle.
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        AppRun.settle(200);
        NotificationManager notifications = app().getSystemService(NotificationManager.class);
        // The reminder is looked up by id 20000. assertNull below checks that the same id is gone
        // once the reminder screen has opened.
        Notification notification = shadowOf(notifications).getNotification(20000);
        assertEquals(title, notification.extras.getString(Notification.EXTRA_TITLE));
        // The keyguard is locked before the screen opens, so the reminder is shown over a locked
        // device, as a full-screen intent would be.
        shadowOf(app().getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        Activity reminder = AppRun.open(shadowOf(notification.fullScreenIntent).getSavedIntent());
        assertNull(shadowOf(notifications).getNotification(20000));
        return reminder;
    }

    private static List<SemanticsNode> nodes(Activity activity) {
        List<SemanticsNode> nodes = new ArrayList<>();
        nodes(activity.getWindow().getDecorView(), nodes);
        return nodes;
    }

    private static void click(SemanticsNode node) {
        // Runs the node's OnClick semantics action directly, with no touch event.
        // SemanticsConfiguration.get throws if the node has no OnClick.
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    @Test
    public void aFiredReminderShowsItsTextsInTheAppsLanguageAndOpenStartsTheMainScreen() {
        // Saving languages as es before the launch must make the reminder Spanish; firedReminder
        // checks the Spanish title on the notification as well.
        PrefManager.SaveString(app(), "languages", "es");
        Activity reminder = firedReminder("Tu arte con IA te espera");
        List<String> shown = new ArrayList<>();
        SemanticsNode open = null;
        for (SemanticsNode node : nodes(reminder)) {
            shown.addAll(texts(node));
            // The node whose texts include "Crear" is taken as the open control. If several nodes
            // match, the last one visited wins.
            if (texts(node).contains("Crear")) {
                open = node;
            }
        }
        assertTrue(shown.toString(), shown.contains("Tu arte con IA te espera"));
        assertTrue(shown.toString(), shown.contains("Convierte un texto o una foto en una imagen nueva."));
        assertNotNull(shown.toString(), open);

        click(open);
        Intent main = AppRun.nextStarted(1_000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task. The flags must equal
        // exactly these two, so any extra flag fails.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertTrue(reminder.isFinishing());
    }

    @Test
    public void closeDismissesTheReminderWithoutOpeningTheApp() {
        Activity reminder = firedReminder("Your AI art is waiting");
        for (SemanticsNode node : nodes(reminder)) {
            // Clicks every clickable node without text, which must include the close control. A
            // clickable node with text is never clicked, so the open control cannot start the app
            // here.
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && texts(node).isEmpty()) {
                click(node);
            }
        }
        assertTrue(reminder.isFinishing());
        // A null result within the 1_000 limit shows that closing started no screen.
        assertNull(AppRun.nextStarted(1_000));
    }

    @Test
    public void bootSchedulesTheRemindersAgain() {
        start();
        AlarmManager manager = app().getSystemService(AlarmManager.class);
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            // Cancelling each alarm's PendingIntent empties the schedule, so only the boot
            // broadcast can restore it.
            manager.cancel(alarm.operation);
        }
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        // The BOOT_COMPLETED broadcast must reach BootReceiver as after a restart, and the
        // schedule it sets must equal the splash's.
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppRun.settle(200);
        assertEquals(expectedSeconds(), reminderSeconds());
    }

    @Test
    public void anInactiveScheduleSetsNoAlarm() throws Exception {
        Path values = Files.createTempFile("remote_config", ".json");
        // The path is relative to the working directory, so the test reads the file only when run
        // from the project root.
        String json = new String(Files.readAllBytes(Paths.get("stubs/remote_config.json")), StandardCharsets.UTF_8);
        // replaceFirst switches off only the first "isActive": true, and only with that exact
        // spacing. If the file spells it otherwise, nothing changes and the alarms check fails.
        Files.write(values, json.replaceFirst("\"isActive\": true", "\"isActive\": false").getBytes(StandardCharsets.UTF_8));
        System.setProperty("standin.remoteconfig", values.toString());
        try {
            start();
        } finally {
            // Cleared in finally, so later tests read the default values again even if start
            // fails.
            System.clearProperty("standin.remoteconfig");
        }
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        // DEFAULT shows that BootReceiver was left untouched when nothing was scheduled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, bootReceiverState());
    }
}
