/*
 * Robolectric tests of the push path. A message is delivered through FirebaseMessaging, the
 * service start it causes is run by hand, and the tap intent of the posted notification is opened
 * as the result screen, which asks the local AiServer for the task and shows its images. Helpers
 * create a real finished task by posting to the server's /api/t2i and polling for its result
 * image, and they launch the app through the splash as a returning user. Other tests cover a push
 * for a result the editor already showed, a launch for a failed task, and a token refresh.
 */
package imagine.ai.art.photo.image.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import com.google.firebase.messaging.FirebaseMessaging;
import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import imagine.ai.art.photo.image.generator.Activity.SplashActivity;
import imagine.ai.art.photo.image.generator.Activity.SteadyAIFirebaseActivity;
import imagine.ai.art.photo.image.generator.Activity.SteadyAIPhotoEditActivity;
import imagine.ai.art.photo.image.generator.Package.modelBitmap;
import imagine.ai.art.photo.image.generator.services.FirebaseMessageReceiver;
import imagine.ai.art.photo.image.generator.utils.PrefManager;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import standin.server.AiServer;

/** A push for a finished generation opens its results; the messaging token. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Set once in servers(). finishedTask and served build their URLs from its base URL.
     */
    private static AiServer server;

    @BeforeClass
    public static void servers() {
        server = AppRun.server();
    }

    /** A returning user's launch with the given extras; the screen the splash goes on to. */
    private static Intent launch(Intent extras) {
        Application app = RuntimeEnvironment.getApplication();
        // Stores isuserFirst=false so the splash takes the returning user's route.
        PrefManager.SaveBoolean(app, "isuserFirst", false);
        AppRun.open(extras.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class));
        // Waits up to 30 s for the splash to start its next activity and returns that intent
        // without opening it. Callers open it themselves, as openAndWait does.
        return AppRun.nextStarted(30_000);
    }

    /** Runs the messaging service as Android does with the intent FCM started it with. */
    private static void runMessagingService() throws InterruptedException {
        Intent started;
        // Skips any other services started earlier in the process until it finds the intent for
        // the messaging service. If the queue runs out first, assertNotNull fails instead of
        // looping on null.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull(started);
        } while (!started.getComponent().getClassName().equals(FirebaseMessageReceiver.class.getName()));
        // Builds the service with that exact intent and calls onStartCommand with start id 1.
        FirebaseMessageReceiver service = Robolectric.buildService(FirebaseMessageReceiver.class, started).create().startCommand(0, 1).get();
        // Handling may end after startCommand returns, so this polls up to 100 times at 50 ms
        // (about 5 s) for stopSelfResult(1).
        for (int i = 0; i < 100 && shadowOf(service).getStopSelfResultId() != 1; i++) {
            Thread.sleep(50);
        }
        assertEquals(1, shadowOf(service).getStopSelfResultId()); // handled
    }

    /** A finished two-image text-to-image task of this device on the server, as the editor submits one. */
    private static String finishedTask() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The form fields follow the editor's request. DeviceId ties the task to this device, and
        // batch_size 2 gives the two images the first test expects.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("DeviceId", AppUtils.getDeviceId(app))
                .addFormDataPart("batch_size", "2")
                .addFormDataPart("gen_data", "{\"prompt\":\"a castle made of clouds\"}").build();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/api/t2i").post(body).build()).execute()) {
            String taskId = new JSONObject(response.body().string()).getJSONObject("data").getString("TaskId");
            // Waits up to 10 s (100 × 100 ms) for the first result image to be served. The id is
            // returned even if the image never appears, so any failure shows up in later
            // assertions.
            for (int i = 0; i < 100 && served(taskId) == null; i++) {
                Thread.sleep(100);
            }
            return taskId;
        }
    }

    private static Bitmap served(String taskId) {
        // Fetches image 0 of the task. Any exception, or a body that does not decode, gives null,
        // and finishedTask reads null as "not ready yet".
        try (InputStream in = new URL(server.baseUrl() + "/results/" + taskId + "/0.jpg").openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    private static SteadyAIFirebaseActivity openAndWait(Intent intent) {
        SteadyAIFirebaseActivity screen = AppRun.open(intent);
        // Settles in 250 ms steps, up to 60 times (about 15 s), while the loading layout is
        // visible and the screen is still open. The caller therefore gets either loaded results or
        // a finishing screen.
        for (int i = 0; i < 60 && !screen.isFinishing() && screen.loadingLayout.getVisibility() == View.VISIBLE; i++) {
            AppRun.settle(250);
        }
        return screen;
    }

    @Test
    public void aTappedPushOfAFinishedTaskShowsItsImagesWatermarkedAndSavesThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A plain launch must reach MainActivity before the push arrives.
        assertEquals(MainActivity.class.getName(), launch(new Intent()).getComponent().getClassName());
        String taskId = finishedTask();
        FirebaseMessaging.deliver(app, "0", "Your art is ready", "Tap to see it", Map.of("TaskId", taskId));
        runMessagingService();

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Result notifications are posted with id 10. The already-shown test checks that same id
        // for absence.
        Notification notification = shadowOf(manager).getNotification(10);
        assertEquals("Your art is ready", notification.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        // The notification's PendingIntent is unwrapped to its saved intent, which is opened
        // directly rather than sent.
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        SteadyAIFirebaseActivity screen = openAndWait(tapped);

        // The result screen's queue_check request must mark itself as coming from a push and must
        // name the pushed task.
        assertEquals("1", AiServer.lastRequest("queue_check").get("isFromFCM"));
        assertEquals(taskId, AiServer.lastRequest("queue_check").get("TaskId"));
        assertEquals(2, screen.generatedBitmaps.size());
        Bitmap first = served(taskId);
        // Bitmap 0 equals the served image exactly. The displayed result keeps that width but
        // differs in content.
        assertTrue(first.sameAs(((modelBitmap) screen.generatedBitmaps.get(0)).getBitmap()));
        assertEquals(first.getWidth(), screen.resultBitmap.getWidth());
        assertFalse(first.sameAs(screen.resultBitmap)); // the watermark

        // Grants the permissions MyApp lists and points public external storage at the emulated
        // root before the save click.
        shadowOf(app).grantPermissions(MyApp.getPermissionList());
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        screen.placeholderLayout.performClick();
        AppRun.settle(500);
        File saved = new File(screen.targetPath);
        assertEquals(AppUtils.getDcimDirectory(screen), saved.getParentFile());
        // The file name must be AI_ followed by digits, for example AI_123.jpg.
        assertTrue(saved.getName().matches("AI_\\d+\\.jpg"));
        assertTrue(screen.savedDialog.isShowing());
        screen.savedDialog.findViewById(R.id.btn_normal_back).performClick(); // share
        // The chooser's inner intent must carry the saved file as EXTRA_STREAM, matched only by
        // the ending of the file name.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(saved.getName()));
        screen.savedDialog.findViewById(R.id.btn_share).performClick(); // "try another"
        // This click leads back to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPushOfAResultTheEditorAlreadyShowedIsNotPosted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // GenerateTest.generate runs a full generation in the editor, so the result is already on
        // screen when the push for its task arrives.
        SteadyAIPhotoEditActivity editor = GenerateTest.generate("a snail racing a tortoise");
        assertEquals(View.VISIBLE, editor.resultLayout.getVisibility());
        FirebaseMessaging.deliver(app, "0", "Your art is ready", "Tap to see it", Map.of("TaskId", editor.taskId));
        runMessagingService();
        // No notification with id 10 may be posted for that task.
        assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(10));
    }

    @Test
    public void aLaunchFromAPushWhoseTaskFailedClosesTheResultScreen() {
        // A TaskId extra on the launch intent makes the splash go to the result screen with
        // isFromSplash set, not to MainActivity.
        Intent next = launch(new Intent().putExtra("TaskId", "t2i-0000000000000000"));
        assertEquals(SteadyAIFirebaseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromSplash", false));
        SteadyAIFirebaseActivity screen = openAndWait(next);
        // For a task that has failed, the screen finishes on its own and holds no generated
        // bitmaps.
        assertTrue(screen.isFinishing());
        assertTrue(screen.generatedBitmaps.isEmpty());
    }

    @Test
    public void aRefreshedTokenIsStoredAndSentWithTheNextRegistration() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        launch(new Intent());
        // The refresh starts the messaging service just as a message does, so runMessagingService
        // drives it. After that the token must be stored under FCMToken.
        FirebaseMessaging.getInstance().refreshToken(app);
        runMessagingService();
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertEquals(token, PrefManager.getString(app, "FCMToken", ""));

        // Clears the server's records so lastUserInfo can only come from the second launch, then
        // polls up to 50 × 200 ms for it.
        AiServer.clearRecords();
        launch(new Intent());
        Map<String, String> info = null;
        for (int i = 0; i < 50 && info == null; i++) {
            AppRun.settle(200);
            info = AiServer.lastUserInfo();
        }
        assertEquals(token, info.get("FCMToken"));
    }
}
