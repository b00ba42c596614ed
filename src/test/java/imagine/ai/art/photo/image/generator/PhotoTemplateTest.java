/*
 * Drives the image-to-image flow under native graphics. It plants a camera photo in the
 * MediaStore, opens a template from the main screen's Templates tab, grants permissions, passes
 * the pro dialog, picks and crops the photo, and waits for the editor to show the server's result.
 * The helpers chain in that order: `templatesTab`, `openTemplate`, `tryTemplate`, `cropScreen`,
 * then `cropped`. The tests check the requests the server recorded. The class also shares state
 * with the rest of the run: it saves and restores the `standin.port` property, clears
 * FileProvider's root cache before each test, and reads the reward count on `MyApp.instance`.
 */
package imagine.ai.art.photo.image.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import com.google.android.material.tabs.TabLayout;
import imagine.ai.art.photo.image.generator.Activity.ActivityCrop;
import imagine.ai.art.photo.image.generator.Activity.HomeWallpaperDetailActivity;
import imagine.ai.art.photo.image.generator.Activity.Image2ImageMoreActivity;
import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import imagine.ai.art.photo.image.generator.Activity.PurchaseActivity;
import imagine.ai.art.photo.image.generator.Activity.SplashActivity;
import imagine.ai.art.photo.image.generator.Activity.SteadyAIPhotoEditActivity;
import imagine.ai.art.photo.image.generator.Fragment.TabsFragment;
import imagine.ai.art.photo.image.generator.Package.modelBitmap;
import imagine.ai.art.photo.image.generator.Fragment.TemplateDetailFragment;
import imagine.ai.art.photo.image.generator.rewall.photoselection.GetPhotosActivity;
import imagine.ai.art.photo.image.generator.utils.PrefManager;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import standin.server.AiServer;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A photo transformed with a template of the main screen's Templates tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTemplateTest {
    /**
     * Holds the `standin.port` value from before this class, or null if none was set, so it can be
     * put back afterwards.
     */
    private static String otherPort;

    /** Native graphics runs this class in a Robolectric sandbox of its own, with its own stand-in server classes: its own server and port. */
    @BeforeClass
    public static void servers() {
        // The value is saved and then cleared before `AppRun.server()`, so this sandbox gets a
        // server and port of its own.
        otherPort = System.getProperty("standin.port");
        System.clearProperty("standin.port");
        AppRun.server();
    }

    @AfterClass
    public static void otherServers() {
        // `System.setProperty` throws on a null value, so a port that was never set is cleared
        // instead.
        if (otherPort == null) {
            System.clearProperty("standin.port");
        } else {
            System.setProperty("standin.port", otherPort);
        }
    }

    /** FileProvider keeps its roots in a static cache for the process; each Robolectric test has its own storage directories. */
    @Before
    public void freshFileProviderRoots() throws Exception {
        // Reflection on FileProvider's private static `sCache`. `getDeclaredField` throws if the
        // library has no such field. Clearing the cache makes the roots resolve again against this
        // test's directories.
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** A photo in the device's MediaStore, as the camera leaves it; its file path. */
    private static String cameraPhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the public directory to the external storage root, so the "DCIM/Camera" relative
        // path lands under it.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath()); // DCIM under external storage, as on a device
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_0001.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera");
        // The insert only records the entry. The query reads back the file path the MediaStore
        // gave it, and the JPEG itself is written there below.
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        String path;
        try (Cursor c = app.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            // The result of `moveToFirst` is not checked; the insert above must have created
            // exactly one row.
            c.moveToFirst();
            path = c.getString(0);
        }
        // A 400×300 image in one solid colour, saved as JPEG at quality 95. `mkdirs` comes first
        // because the Camera folder may not exist yet.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 120, 40));
        new File(path).getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(path)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return path;
    }

    /** A returning user's main screen, on the Templates tab. */
    private static TabsFragment templatesTab() {
        Application app = RuntimeEnvironment.getApplication();
        PrefManager.SaveBoolean(app, "isuserFirst", false);
        AppRun.open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class));
        // Waits up to 30 s for the splash to start its next screen, and opens that screen as the
        // main activity.
        MainActivity main = AppRun.open(AppRun.nextStarted(30_000));
        main.findViewById(R.id.main_tab_first).performClick();
        AppRun.settle(2_000);
        // Only one `TabsFragment` is expected among the attached fragments; the first one found is
        // returned.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabsFragment) {
                return (TabsFragment) f;
            }
        }
        throw new AssertionError("no Templates tab");
    }

    /**
     * A depth-first search for a view with id `item_title` whose text equals `name`; it returns
     * that view's parent, the whole row. For example, a row holding the title "Old photo" is
     * returned for "Old photo". The loop condition checks `ViewGroup` first, so leaf views end the
     * search with null.
     */
    private static View titled(View view, String name) {
        if (view.getId() == R.id.item_title && name.equals(((TextView) view).getText().toString())) {
            return (View) view.getParent();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View row = titled(((ViewGroup) view).getChildAt(i), name);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /** The template's page in the Templates tab, opened. */
    private static HomeWallpaperDetailActivity openTemplate(TabsFragment tab, int category, String name) {
        // After the category is selected, its rows are looked for in up to 30 rounds of a 500 ms
        // settle, 15 s in all. If the row never appears, the tab's visible text becomes the
        // failure message.
        tab.tabLayout.getTabAt(category).select();
        View row = null;
        for (int i = 0; i < 30 && row == null; i++) {
            AppRun.settle(500);
            row = titled(tab.viewPager, name);
        }
        assertNotNull(AppRun.visibleText(tab.getActivity()), row);
        row.performClick();
        Intent detail = AppRun.nextStarted(5_000);
        assertNotNull(detail);
        return AppRun.open(detail);
    }

    /** Android's answer to a permission request: the user grants them. */
    private static void grant(Activity activity, int code) {
        // The code must match the activity's last permission request. Taking the next started
        // activity removes the system's permission screen, so later `nextStarted` calls do not
        // return it.
        assertEquals(code, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity.getApplication()).getNextStartedActivity(); // the system's permission screen
        String[] permissions = MyApp.getPermissionList();
        shadowOf(activity.getApplication()).grantPermissions(permissions);
        // A fresh `int` array is all zeros, which is `PERMISSION_GRANTED` for every permission in
        // the list.
        int[] granted = new int[permissions.length];
        activity.onRequestPermissionsResult(code, permissions, granted);
        AppRun.settle(500);
    }

    /** "Try" on the template's page: Android asks for the permissions (request 15), the pro dialog's "continue" follows. */
    private static void tryTemplate(HomeWallpaperDetailActivity detail) {
        // The page shown is the adapter's cached fragment at the pager's current item; its
        // `labelView` is the "Try" button.
        TemplateDetailFragment page = (TemplateDetailFragment) detail.pagerAdapter.getCachedFragment(detail.viewPager.getCurrentItem());
        page.labelView.performClick();
        grant(detail, 15);
        page.permissionDialog.findViewById(R.id.layoutPermissionTextExit).performClick();
    }

    /** The template's "try" and the photo picked: the crop screen. */
    private static ActivityCrop cropScreen(String photo, TabsFragment tab, int category, String name) throws Exception {
        // The reward count is read before "Try", because one rewarded ad must use up exactly one:
        // 3 becomes 2, for example.
        int before = MyApp.instance.rewardSession;
        tryTemplate(openTemplate(tab, category, name));
        Intent next = AppRun.nextStarted(10_000);
        assertEquals(before - 1, MyApp.instance.rewardSession); // the rewarded ad was watched
        // Type "10" opens the photo picker, which must list only the photo planted in the
        // MediaStore.
        assertEquals("10", next.getStringExtra("type"));
        GetPhotosActivity picker = AppRun.open(next);
        AppRun.settle(1_000);
        assertEquals(List.of(photo), picker.photos);
        picker.photoRecycler.getChildAt(0).performClick();
        picker.checkView.performClick();
        Intent crop = AppRun.nextStarted(2_000);
        // The crop screen gets the picked file's path in its "url" extra.
        assertEquals(photo, crop.getStringExtra("url"));
        ActivityCrop cropper = AppRun.open(crop);
        AppRun.settle(1_000);
        assertTrue(AppRun.visibleText(cropper).startsWith(name));
        return cropper;
    }

    /** The template's "try", the photo picked and cropped: the editor, once the server's result is shown. */
    private static SteadyAIPhotoEditActivity transform(String photo, TabsFragment tab, int category, String name) throws Exception {
        return cropped(cropScreen(photo, tab, category, name));
    }

    /** The crop screen's "crop": the editor, once the server's result is shown. */
    private static SteadyAIPhotoEditActivity cropped(ActivityCrop cropper) throws Exception {
        // Clicking `styleNameView` starts the crop. The editor's start is polled in up to 30
        // rounds of a 100 ms sleep and a 300 ms wait. If none starts, `edit` stays null and the
        // next line throws.
        cropper.styleNameView.performClick();
        Intent edit = null;
        for (int i = 0; i < 30 && edit == null; i++) {
            Thread.sleep(100); // uCrop's crop task
            edit = AppRun.nextStarted(300);
        }
        // The default passed is true, so only an extra explicitly set to false passes: the editor
        // was started from the image path, not from text-to-image.
        assertEquals(false, edit.getBooleanExtra("isFromTxt2Img", true));
        SteadyAIPhotoEditActivity editor = AppRun.open(edit);
        // Waits up to 150 rounds of 500 ms, 75 s in all, and stops early if the editor finishes.
        // If the result never shows, the failure message holds the editor's text and the last
        // "i2i" request.
        for (int i = 0; i < 150 && !editor.isFinishing() && editor.resultLayout.getVisibility() != View.VISIBLE; i++) {
            AppRun.settle(500);
        }
        assertEquals(AppRun.visibleText(editor) + AiServer.lastRequest("i2i"), View.VISIBLE, editor.resultLayout.getVisibility());
        return editor;
    }

    @Test
    public void aMediaStorePhotoPickedForATemplateOfTheTabIsCroppedSentAndTheResultSaved() throws Exception {
        String photo = cameraPhoto();
        TabsFragment tab = templatesTab();
        TabLayout tabs = tab.tabLayout;
        // Two category tabs in a set order, with the progress view gone, show that the tab's
        // categories finished loading.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Retro", tabs.getTabAt(0).getText().toString());
        assertEquals("Pop art", tabs.getTabAt(1).getText().toString());
        assertEquals(View.GONE, tab.progressView.getVisibility());
        SteadyAIPhotoEditActivity editor = transform(photo, tab, 0, "Old photo");
        Map<String, String> sent = AiServer.lastRequest("i2i");
        assertEquals("i2i_old_photo", sent.get("TemplateId"));
        // A template without segmentation uploads no mask.
        assertEquals("false", AiServer.lastRequest("i2i_upload").get("mask"));
        Bitmap served;
        // Fetches the first result image for the editor's task from the server. `sameAs` then
        // compares it pixel by pixel with the editor's first bitmap.
        try (InputStream in = new URL(AppRun.server().baseUrl() + "/results/" + editor.taskId + "/0.jpg").openStream()) {
            served = BitmapFactory.decodeStream(in);
        }
        assertTrue(served.sameAs(((modelBitmap) editor.modelBitmaps.get(0)).getBitmap()));
        // The DCIM file count before and after clicking the result must differ by exactly one,
        // which shows the result was saved as one new file.
        File gallery = AppUtils.getDcimDirectory(editor);
        int saved = gallery.list().length;
        editor.resultLayout.performClick();
        AppRun.settle(500);
        assertEquals(saved + 1, gallery.list().length);
    }

    @Test
    public void theSegmentationTemplateDownloadsItsModelAndSendsAMask() throws Exception {
        String photo = cameraPhoto();
        transform(photo, templatesTab(), 0, "Silver screen");
        // "Silver screen" needs the head-segmentation model. It must be on disk, and both the task
        // flag and the mask flag must be sent.
        assertTrue(new File(AppUtils.getModelDirectory(), "headseg.model").exists());
        assertEquals("1", AiServer.lastRequest("i2i").get("sd_ai_task"));
        assertEquals("true", AiServer.lastRequest("i2i_upload").get("mask"));
    }

    @Test
    public void aFailedModelDownloadShowsTheNetworkError() {
        TabsFragment tab = templatesTab();
        // The missing model is set only after the tab is open, and cleared in `finally`, so later
        // tests get their models even if this one fails.
        System.setProperty("standin.missingModels", "headseg");
        try {
            tryTemplate(openTemplate(tab, 0, "Silver screen"));
            AppRun.settle(3_000);
        } finally {
            System.clearProperty("standin.missingModels");
        }
        assertEquals(tab.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // After the toast, no next screen starts within a second, so the flow stops at the failed
        // download.
        assertNull(AppRun.nextStarted(1_000));
    }

    @Test
    public void theSampleIsDownloadedAndShared() {
        HomeWallpaperDetailActivity detail = openTemplate(templatesTab(), 1, "Negative");
        TemplateDetailFragment page = (TemplateDetailFragment) detail.pagerAdapter.getCachedFragment(detail.viewPager.getCurrentItem());
        // The sample's click wraps an `ACTION_SEND` in a chooser, and the shared file must be
        // non-empty.
        page.sampleLayout.performClick();
        Intent chooser = AppRun.nextStarted(3_000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(new File(AppUtils.getShareImageDirectory(), "sample.webp").length() > 0);
    }

    @Test
    public void theCropScreensMoreListsTheImageToImageCategoriesAndBringsThePickedTemplateBackWithItsInputs() throws Exception {
        ActivityCrop cropper = cropScreen(cameraPhoto(), templatesTab(), 1, "Negative");
        cropper.adjustPanel.performClick();
        // The crop screen's "more" is started for a result with request code 50.
        ShadowActivity.IntentForResult more = shadowOf(cropper).getNextStartedActivityForResult();
        assertEquals(50, more.requestCode);
        Image2ImageMoreActivity screen = AppRun.open(more.intent);
        AppRun.settle(3_000);
        assertEquals(2, screen.tabLayout.getTabCount());
        assertEquals("Pop art", screen.tabLayout.getTabAt(1).getText().toString());
        screen.tabLayout.getTabAt(1).select();
        View row = null;
        for (int i = 0; i < 30 && row == null; i++) {
            AppRun.settle(500);
            row = titled(screen.viewPager, "Pop poster");
        }
        row.performClick();
        AppRun.settle(500);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        HomeWallpaperDetailActivity detail = AppRun.open(pick.intent);
        // `AppRun.open` does not record a caller, so the calling activity is set by hand for the
        // detail's result to have somewhere to go.
        shadowOf(detail).setCallingActivity(screen.getComponentName()); // started for a result, as Android tells it
        tryTemplate(detail);
        // Waits up to 15 s for the detail screen to finish once the template's files have
        // downloaded.
        for (int i = 0; i < 30 && !detail.isFinishing(); i++) {
            AppRun.settle(500); // the template's files are downloaded first
        }
        // Results are handed back by hand, in Android's order: first the detail's result to the
        // "more" screen, then the "more" screen's result to the crop screen.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertTrue(screen.isFinishing());
        shadowOf(cropper).receiveResult(more.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Drains every intent started on the way, so `cropped` later sees only the editor's
        // intent.
        while (AppRun.nextStarted(0) != null) {
            // the screens started on the way
        }
        assertEquals("Pop poster", cropper.titleView.getText().toString());
        assertEquals(View.VISIBLE, cropper.optionsPanel.getVisibility()); // the template's text input
        // `rightButton` confirms the template's input before the crop.
        cropper.rightButton.performClick();
        cropped(cropper);
        // The chosen input goes to the server as a JSON array of id, key and value.
        assertEquals("[{\"id\":\"framing\",\"key\":\"FRAMING\",\"value\":\"Face\"}]", AiServer.lastRequest("i2i").get("extra_data"));
    }

    @Test
    public void aFreeUserPastTheRewardLimitIsSentToThePremiumScreen() {
        TabsFragment tab = templatesTab();
        // The reward count is set one past the stored limit, which counts as 0 when unset; a limit
        // of 5 gives 6, for example. "Try" must then lead to the purchase screen instead of a
        // rewarded ad.
        MyApp.instance.rewardSession = PrefManager.getInt(tab.getActivity(), "limit_time_render_by_reward", 0) + 1;
        tryTemplate(openTemplate(tab, 1, "Negative"));
        Intent next = AppRun.nextStarted(2_000);
        assertEquals(PurchaseActivity.class.getName(), next.getComponent().getClassName());
    }
}
