/*
 * Tests the enhance screen against AiServer. A photo chosen in GetPhotosActivity, or sent from the
 * editor, is uploaded; the result is compared with what the server serves, then saved to the DCIM
 * folder and shared. A photo wider than the size limit is shown without any request. Photos
 * supplies the picker's one-row media listing under the "media" authority. enhanceScreen brings
 * the app to the main screen before opening the enhance screen, and waitForResult polls until the
 * result shows or the screen finishes.
 */
package imagine.ai.art.photo.image.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import imagine.ai.art.photo.image.generator.Activity.SplashActivity;
import imagine.ai.art.photo.image.generator.Activity.SteadyAIPhotoEditActivity;
import imagine.ai.art.photo.image.generator.Activity.SteadyAIPhotoEnhancementActivity;
import imagine.ai.art.photo.image.generator.rewall.photoselection.GetPhotosActivity;
import imagine.ai.art.photo.image.generator.utils.PrefManager;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.server.AiServer;

/** Enhance a photo. */
@RunWith(RobolectricTestRunner.class)
public class EnhanceTest {
    /**
     * Kept from AppRun.server() for its baseUrl, so the tests can download the served result
     * themselves and compare it.
     */
    private static AiServer server;

    @BeforeClass
    public static void servers() {
        server = AppRun.server();
    }

    /** The device's media store as the picker asks it: one photo. */
    public static final class Photos extends ContentProvider {
        /**
         * Set by the test before the provider is registered; returned as the first column of the
         * only row.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (selection == null) { // the picker's all-photos listing
                cursor.addRow(new Object[]{path, "1", "Camera"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A returning user's start up to the main screen (Remote Config fetched), then the enhance screen, which starts with its ad. */
    private static SteadyAIPhotoEnhancementActivity enhanceScreen(Intent extras) {
        Application app = RuntimeEnvironment.getApplication();
        PrefManager.SaveBoolean(app, "isuserFirst", false);
        AppRun.open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class));
        assertEquals(MainActivity.class.getName(), AppRun.nextStarted(30_000).getComponent().getClassName());
        shadowOf(app).grantPermissions(MyApp.getPermissionList());
        return AppRun.open(extras.setClass(app, SteadyAIPhotoEnhancementActivity.class));
    }

    /**
     * Draws a colour gradient with a 16-pixel checker in the blue channel, so the JPEG has detail,
     * and saves it at quality 95. For the pixel at x=20, y=5: red 20, green 5, blue (1+0)%2*255 =
     * 255.
     */
    private static File photo(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, Color.rgb(x % 256, y % 256, (x / 16 + y / 16) % 2 * 255));
            }
        }
        // Named by width only, so two photos of the same width write the same file.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "photo_" + width + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    private static void waitForResult(SteadyAIPhotoEnhancementActivity screen) throws InterruptedException {
        // Slower than settle alone: the upload and the server run in real time, the app's timeout in the looper's.
        for (int i = 0; i < 300 && !screen.isFinishing() && screen.resultLayout.getVisibility() != View.VISIBLE; i++) {
            AppRun.settle(200);
            Thread.sleep(300);
        }
    }

    @Test
    public void aPhotoFromThePickerComesBackAsTheServersEnhancedImageAndIsSaved() throws Exception {
        Photos.path = photo(320, 240).getPath();
        // "media" is the authority whose listing the picker reads.
        Robolectric.setupContentProvider(Photos.class, "media");
        SteadyAIPhotoEnhancementActivity screen = enhanceScreen(new Intent());
        // With no "selected_url" the screen starts the picker with the type "enhance".
        Intent pick = AppRun.nextStarted(3_000);
        assertEquals(GetPhotosActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("enhance", pick.getStringExtra("type"));
        GetPhotosActivity picker = AppRun.open(pick);
        // Measured and laid out by hand so the picker's list creates its one photo row as child 0.
        picker.photoRecycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        picker.photoRecycler.layout(0, 0, 1080, 1920);
        picker.photoRecycler.getChildAt(0).performClick();
        picker.checkView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's result is delivered to the enhance screen as the result of the pick intent,
        // which starts the upload.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitForResult(screen);

        assertEquals(View.VISIBLE, screen.resultLayout.getVisibility());
        Bitmap served;
        // The same result is fetched straight from the server by taskId and compared pixel for
        // pixel with what the screen holds.
        try (InputStream in = new URL(server.baseUrl() + "/results/" + screen.taskId + "/0.jpg").openStream()) {
            served = BitmapFactory.decodeStream(in);
        }
        // 640 is twice the 320-pixel input width; the editor test below checks the same doubling.
        assertEquals(640, served.getWidth());
        assertTrue(served.sameAs(screen.resultBitmap));
        assertEquals(AppUtils.getDeviceId(screen), AiServer.lastRequest("enhance").get("DeviceId"));

        File gallery = AppUtils.getDcimDirectory(screen);
        // bottomLayout saves the result; savePath must sit in the DCIM folder and be named AI_
        // followed by digits and .jpg.
        screen.bottomLayout.performClick();
        AppRun.settle(500);
        File saved = new File(screen.savePath);
        assertEquals(gallery, saved.getParentFile());
        assertTrue(saved.getName().matches("AI_\\d+\\.jpg"));
        assertEquals(640, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        assertTrue(screen.savedDialog.isShowing());

        // Makes DCIM resolve under external storage, as in CreationsTest.save. The shared stream
        // ends in /Download/temp.jpg, a separate file from savePath.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        screen.savedDialog.findViewById(R.id.btnViewImage).performClick(); // share
        Intent chooser = shadowOf(screen.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/Download/temp.jpg"));
    }

    @Test
    public void theEditorsEnhanceSendsItsShownResultToTheEnhanceScreen() throws Exception {
        // GenerateTest.generate leaves the editor showing its four images. The static
        // selectedIndex chooses which one the side action works on, and index 3 is one of the
        // locked copies.
        SteadyAIPhotoEditActivity editor = GenerateTest.generate("a lantern in a misty forest");
        // Enhance on a locked copy opens nothing and must not block the next tap.
        SteadyAIPhotoEditActivity.selectedIndex = 3;
        editor.sideLayout.performClick();
        SteadyAIPhotoEditActivity.selectedIndex = 0;
        // Back on index 0, the shown result, the same tap opens a dialog whose mRewarded button
        // leads on to the enhance screen.
        editor.sideLayout.performClick();
        editor.dialog.findViewById(R.id.mRewarded).performClick();
        Intent next = AppRun.nextStarted(3_000);
        assertEquals(SteadyAIPhotoEnhancementActivity.class.getName(), next.getComponent().getClassName());
        // The stand-in's ad closes at once; a user takes longer than the SDK's guard between two interstitials
        // (block_time_show_full_ads, 100 ms of real time), and the enhance screen's own ad would fail and close it.
        Thread.sleep(200);
        SteadyAIPhotoEnhancementActivity screen = AppRun.open(next);
        waitForResult(screen);
        // The enhanced image is twice the width of the editor's result.
        assertEquals(2 * editor.resultBitmap.getWidth(), screen.resultBitmap.getWidth());
    }

    @Test
    public void aPhotoOverTheSizeLimitIsShownAsItIsWithoutARequest() throws Exception {
        // Cleared first so that a null lastRequest("enhance") proves this test sent nothing.
        AiServer.clearRecords();
        File big = photo(2100, 200);
        // Passing "selected_url" skips the picker; 2100 pixels is over the screen's width limit,
        // so the screen shows the photo unchanged with the toast.
        SteadyAIPhotoEnhancementActivity screen = enhanceScreen(new Intent().putExtra("selected_url", big.getPath()));
        waitForResult(screen);
        assertEquals(View.VISIBLE, screen.resultLayout.getVisibility());
        assertEquals(2100, screen.resultBitmap.getWidth());
        assertEquals("your photo already enhanced", ShadowToast.getTextOfLatestToast());
        assertNull(AiServer.lastRequest("enhance"));
    }
}
