/*
 * Tests the saved-images list. Files written into the app's DCIM folder with chosen modification
 * times should appear on the main screen's third tab, newest first. A tapped thumbnail opens a
 * detail screen that shares and deletes its file, and My Creations shows its empty view when
 * nothing was saved. main() drives a returning user from the splash screen to MainActivity, and
 * the tests reach the tab's views through the static FilesFragment.instance, which main() clears
 * first. Deletion goes through MediaStoreProvider, whose static lists map handed-out ids back to
 * file paths and keep the last request's uris, so the test can act as the system's confirmation.
 */
package imagine.ai.art.photo.image.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.os.Environment;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import imagine.ai.art.photo.image.generator.Activity.ActivityMyCreation;
import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import imagine.ai.art.photo.image.generator.Activity.MyCreationDetailActivity;
import imagine.ai.art.photo.image.generator.Activity.SettingsActivity;
import imagine.ai.art.photo.image.generator.Activity.SplashActivity;
import imagine.ai.art.photo.image.generator.Fragment.FilesFragment;
import imagine.ai.art.photo.image.generator.Fragment.MediaAdapter;
import imagine.ai.art.photo.image.generator.utils.PrefManager;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The saved creations, listed on the main screen's files tab and opened one by one. */
@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    @BeforeClass
    public static void servers() {
        AppRun.server();
    }

    /** A returning user's main screen, with the storage permissions granted. */
    static MainActivity main() {
        Application app = RuntimeEnvironment.getApplication();
        // Marks the user as returning, so the splash leads to MainActivity (asserted below)
        // instead of the first-run language screen that LanguageTest reaches without this
        // preference.
        PrefManager.SaveBoolean(app, "isuserFirst", false);
        // Granted before the launch so the files tab can list the folder without asking; the
        // permission test denies them again only after main() returns.
        shadowOf(app).grantPermissions(MyApp.getPermissionList());
        FilesFragment.instance = null; // a new process: not the tab of an earlier test's main screen
        AppRun.open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class));
        Intent next = AppRun.nextStarted(30_000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return AppRun.open(next);
    }

    /**
     * Writes a small file named name into the app's DCIM folder and stamps it with modified, the
     * value the files tab is expected to order by; the first line makes DCIM resolve under
     * external storage before the folder is looked up.
     */
    static File save(String name, long modified) throws Exception {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath()); // DCIM under external storage, as on a device
        File file = new File(AppUtils.getDcimDirectory(RuntimeEnvironment.getApplication()), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // setLastModified returns false when the time could not be set, and the newest-first check
        // depends on these times, so that failure is caught here rather than as a wrong order
        // later.
        assertTrue(file.setLastModified(modified));
        return file;
    }

    @Test
    public void twoSavedImagesListNewestFirstAndADeletedOneLeavesOne() throws Exception {
        // Times of 1 000 000 000 and 2 000 000 000 ms; the expected list is [newer, older],
        // descending by modification time.
        File older = save("AI_1000.jpg", 1_000_000_000L);
        File newer = save("AI_2000.jpg", 2_000_000_000L);
        MainActivity main = main();
        // Clicking the third tab creates FilesFragment, whose static instance is read right after
        // the settle.
        main.findViewById(R.id.main_tab_third).performClick();
        AppRun.settle(500);
        RecyclerView list = FilesFragment.instance.recyclerView;
        assertEquals(Arrays.asList(newer, older), ((MediaAdapter) list.getAdapter()).files);
        // The list is not attached to a laid-out window here, so it is measured and laid out at
        // 1080x1920 by hand; without this it has no view holders and
        // findViewHolderForAdapterPosition(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumbnail).performClick();
        Intent detail = AppRun.nextStarted(1_000);
        assertNotNull(detail);
        // Position 0 is the newer file, the first entry of the adapter's list.
        assertEquals(0, detail.getIntExtra("position", -1));
        MyCreationDetailActivity screen = AppRun.open(detail);
        assertTrue(AppRun.visibleText(screen).startsWith(newer.getName()));
        screen.findViewById(R.id.shareOther).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent under EXTRA_INTENT, and that intent's EXTRA_STREAM
        // uri must end with the newer file's name.
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(newer.getName(), shared.getLastPathSegment());

        // Registered only now, after listing and sharing, under the media store's authority; the
        // detail screen's delete looks the file up and asks this provider for a delete request.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        screen.findViewById(R.id.deleteLayout).performClick();
        // The delete is started as an IntentSender with request code 101, which the test then
        // answers itself as the system would.
        assertEquals(101, shadowOf(screen).getLastIntentSenderRequest().requestCode);
        // The system's confirmation: the media store deletes the files of the request, the screen gets RESULT_OK.
        for (Uri uri : MediaStoreProvider.deleteRequest) {
            // Each uri's last segment is the id that the provider's query handed out, an index
            // into paths, so this removes the real file behind it.
            new File(MediaStoreProvider.paths.get(Integer.parseInt(uri.getLastPathSegment()))).delete();
        }
        shadowOf(screen).callOnActivityResult(101, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
        // The detail screen's result is handed to main as the result of the detail intent, which
        // is what makes main reload the list.
        shadowOf(main).receiveResult(detail, shadowOf(screen).getResultCode(), null);
        AppRun.settle(300);
        assertFalse(newer.exists());
        // Only the older file is left in the adapter after the reload.
        assertEquals(Arrays.asList(older), ((MediaAdapter) list.getAdapter()).files);
    }

    @Test
    public void withoutStoragePermissionTheFilesTabAsksForIt() {
        MainActivity main = main();
        // Denied after main() ran with them granted, so only the tab's own check sees them
        // missing.
        shadowOf(main.getApplication()).denyPermissions(MyApp.getPermissionList());
        main.findViewById(R.id.main_tab_third).performClick();
        AppRun.settle(300);
        // Request code 1 is the one the tab's permission request uses; the tab also shows its
        // permission button and a toast.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(View.VISIBLE, FilesFragment.instance.permissionButton.getVisibility());
        assertEquals(main.getString(R.string.tips_permission_notice), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyFolderShowsTheEmptyViewOnMyCreations() {
        SettingsActivity settings = SettingsTest.settings(main());
        // The more_app_layout_id row is what opens ActivityMyCreation, the activity opened on the
        // next line.
        settings.findViewById(R.id.more_app_layout_id).performClick();
        ActivityMyCreation creations = AppRun.open(shadowOf(settings).getNextStartedActivity());
        // No file is saved in this test, so the creations fragment shows its empty layout and
        // hides its list.
        assertEquals(View.VISIBLE, creations.creationFragment.emptyLayout.getVisibility());
        assertEquals(View.GONE, creations.creationFragment.recyclerView.getVisibility());
    }

    /** The device's media store, which Robolectric leaves out: it lists the saved files and answers a delete request. */
    public static final class MediaStoreProvider extends ContentProvider {
        /**
         * The index of a path is the _ID the query returns for it; entries are only ever added, so
         * the same path keeps the same id for as long as the list lives.
         */
        static final List<String> paths = new ArrayList<>();
        static final List<Uri> deleteRequest = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID});
            if (new File(args[0]).exists()) {
                if (!paths.contains(args[0])) {
                    paths.add(args[0]);
                }
                cursor.addRow(new Object[]{paths.indexOf(args[0])});
            }
            return cursor;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            ClipData uris = extras.getParcelable("clip_data");
            deleteRequest.clear();
            for (int i = 0; i < uris.getItemCount(); i++) {
                deleteRequest.add(uris.getItemAt(i).getUri());
            }
            Bundle result = new Bundle();
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(method), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        @Override
        public boolean onCreate() {
            return true;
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
}
