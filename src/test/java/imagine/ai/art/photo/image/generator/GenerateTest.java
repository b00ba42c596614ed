/*
 * Tests the AI art tab's Generate flow against AiServer. aiArtTab opens a returning user's main
 * screen and polls until TemplateFragment.instance has its adapter, header holder and styles.
 * generate picks a random template, types the prompt, starts the editor and polls until a result
 * shows or the editor finishes. The tests check the request the server recorded (t2i normally,
 * third_tasks while the standin.thirdServer property is set), the four shown images, saving,
 * sharing, regenerating, a token refresh and a rejected prompt.
 */
package imagine.ai.art.photo.image.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import app.ui.PhotoGridAdapter;
import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import imagine.ai.art.photo.image.generator.Activity.SplashActivity;
import imagine.ai.art.photo.image.generator.Activity.SteadyAIPhotoEditActivity;
import imagine.ai.art.photo.image.generator.Fragment.TemplateFragment;
import imagine.ai.art.photo.image.generator.Package.modelBitmap;
import imagine.ai.art.photo.image.generator.utils.PrefManager;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.server.AiServer;

/** The "AI art" tab's Generate button. */
@RunWith(RobolectricTestRunner.class)
public class GenerateTest {
    private static AiServer server;

    @BeforeClass
    public static void servers() {
        server = AppRun.server();
    }

    /** A returning user's main screen with the AI art tab's templates loaded. */
    static PhotoGridAdapter aiArtTab() {
        Application app = RuntimeEnvironment.getApplication();
        PrefManager.SaveBoolean(app, "isuserFirst", false);
        AppRun.open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class));
        Intent next = AppRun.nextStarted(30_000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        AppRun.open(next);
        // Up to 100 rounds of 200 ms; all four conditions are needed, since generate uses the
        // header holder and a template from the loaded styles.
        for (int i = 0; i < 100 && (TemplateFragment.instance == null || TemplateFragment.instance.adapter == null
                || TemplateFragment.instance.adapter.headerHolder == null || TemplateFragment.instance.styles.isEmpty()); i++) {
            AppRun.settle(200);
        }
        return TemplateFragment.instance.adapter;
    }

    /** "Random prompt" picks a template, the prompt is typed over it, Generate opens the editor, which runs until it settles. */
    static SteadyAIPhotoEditActivity generate(String prompt) {
        return generate(aiArtTab(), prompt);
    }

    private static SteadyAIPhotoEditActivity generate(PhotoGridAdapter tab, String prompt) {
        // seedRow picks the random template; without it Generate only shows model_not_ready, as
        // the next test checks.
        tab.headerHolder.seedRow.performClick();
        tab.headerHolder.promptInput.setText(prompt);
        tab.headerHolder.settingsRow.performClick();
        Intent editor = AppRun.nextStarted(2_000);
        assertNotNull(editor);
        SteadyAIPhotoEditActivity activity = AppRun.open(editor);
        // Up to 150 rounds of 500 ms; a finishing editor also ends the wait, as a rejected task
        // does.
        for (int i = 0; i < 150 && !activity.isFinishing() && activity.resultLayout.getVisibility() != View.VISIBLE; i++) {
            AppRun.settle(500);
        }
        return activity;
    }

    @Test
    public void generateWithoutATemplateShowsTheToastAndStartsNothing() {
        // No seedRow click here, so no template is picked before Generate.
        PhotoGridAdapter tab = aiArtTab();
        tab.headerHolder.promptInput.setText("a red fox under a violet moon");
        tab.headerHolder.settingsRow.performClick();
        assertNull(AppRun.nextStarted(2_000));
        assertEquals(tab.context.getString(R.string.model_not_ready), ShadowToast.getTextOfLatestToast());
    }

    /** The shown result is the server's first image of the task, followed by three locked blurred copies; "save" puts it in the gallery folder. */
    private static void assertShownAndSaved(SteadyAIPhotoEditActivity editor, String resultUrl) throws Exception {
        assertEquals(View.VISIBLE, editor.resultLayout.getVisibility());
        Bitmap served;
        try (InputStream in = new URL(resultUrl).openStream()) {
            served = BitmapFactory.decodeStream(in);
        }
        assertEquals(4, editor.modelBitmaps.size());
        modelBitmap first = (modelBitmap) editor.modelBitmaps.get(0);
        assertTrue(served.sameAs(first.getBitmap()));
        assertTrue(((modelBitmap) editor.modelBitmaps.get(3)).getIs_Pro_Needed());
        assertFalse(editor.resultBitmap.sameAs(first.getBitmap())); // the watermark

        File gallery = AppUtils.getDcimDirectory(editor);
        // Counted first so the check is relative to whatever the folder already held.
        int before = gallery.list().length;
        shadowOf(editor.getApplication()).grantPermissions(MyApp.getPermissionList());
        editor.resultLayout.performClick();
        AppRun.settle(500);
        File[] saved = gallery.listFiles();
        assertEquals(before + 1, saved.length);
        assertEquals(served.getWidth(), BitmapFactory.decodeFile(saved[saved.length - 1].getPath()).getWidth());
    }

    @Test
    public void theOwnQueueDrawsThePromptAndSaveWritesItToTheGallery() throws Exception {
        String prompt = "a red fox under a violet moon";
        SteadyAIPhotoEditActivity editor = generate(prompt);
        // gen_data carries the prompt as a JSON string field, and is matched here as text.
        assertTrue(AiServer.lastRequest("t2i").get("gen_data").contains("\"prompt\":\"" + prompt + "\""));
        assertShownAndSaved(editor, server.baseUrl() + "/results/" + editor.taskId + "/0.jpg");
    }

    @Test
    public void regenerateSendsTheSamePromptAgainAndShareOffersTheSavedImage() throws Exception {
        String prompt = "a blue whale in a glass of water";
        SteadyAIPhotoEditActivity editor = generate(prompt);
        String firstTask = editor.taskId;
        editor.findViewById(R.id.regenerateBtn).performClick();
        // Waiting on resultLayout alone would end at once, since it is still visible from the
        // first task, so the loop also waits for a new taskId and for the processing layout to
        // hide.
        for (int i = 0; i < 150 && (editor.taskId.equals(firstTask) || editor.processingLayout.getVisibility() == View.VISIBLE); i++) {
            AppRun.settle(500);
        }
        assertTrue(AiServer.lastRequest("t2i").get("gen_data").contains("\"prompt\":\"" + prompt + "\""));
        assertFalse(editor.taskId.equals(firstTask));
        assertEquals(View.VISIBLE, editor.resultLayout.getVisibility());
        try (InputStream in = new URL(server.baseUrl() + "/results/" + editor.taskId + "/0.jpg").openStream()) {
            // Compared against the image at the static selectedIndex, the one the editor shows.
            assertTrue(BitmapFactory.decodeStream(in).sameAs(((modelBitmap) editor.modelBitmaps.get(SteadyAIPhotoEditActivity.selectedIndex)).getBitmap()));
        }

        shadowOf(editor.getApplication()).grantPermissions(MyApp.getPermissionList());
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath()); // DCIM under external storage, as on a device
        // optionLayout5 saves the image and shares it. The shared uri uses the app's ".provider"
        // authority and the path external/DCIM/<app name>/<saved name>; Uri.encode turns the
        // spaces in "AI Art Generator" into %20.
        editor.findViewById(R.id.optionLayout5).performClick();
        AppRun.settle(500);
        Intent chooser = shadowOf(editor.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://imagine.ai.art.photo.image.generator.provider/external/DCIM/"
                + Uri.encode(editor.getString(R.string.app_name)) + "/" + new File(editor.savePath).getName(), uri.toString());
    }

    @Test
    public void theThirdPartyServerDrawsThePromptAndSaveWritesItToTheGallery() throws Exception {
        String prompt = "a lighthouse on a cliff at dawn";
        // Read while generate runs and cleared in finally, so later tests use the t2i queue even
        // if this one fails.
        System.setProperty("standin.thirdServer", "true");
        SteadyAIPhotoEditActivity editor;
        try {
            editor = generate(prompt);
        } finally {
            System.clearProperty("standin.thirdServer");
        }
        // startsWith allows extra text after the prompt in the third-party request.
        assertTrue(AiServer.lastRequest("third_tasks").get("prompt").startsWith(prompt));
        assertShownAndSaved(editor, server.baseUrl() + "/results/" + editor.taskId + "/0.jpg");
    }

    @Test
    public void anExpiredThirdPartyTokenIsFetchedAgainBeforeTheTask() {
        System.setProperty("standin.thirdServer", "true");
        PhotoGridAdapter tab;
        try {
            // The property is set only while the tab loads; the later generate still reaches
            // third_tasks, so the server choice made during loading is kept.
            tab = aiArtTab();
        } finally {
            System.clearProperty("standin.thirdServer");
        }
        String saved = PrefManager.getString(tab.context, "getToken", "");
        // The saved time is moved back 7 200 000 ms (two hours), so the stored token counts as
        // expired and generate must fetch a new one before it sends the task.
        PrefManager.SaveString(tab.context, "saveTokenTime", String.valueOf(System.currentTimeMillis() - 7_200_000));
        SteadyAIPhotoEditActivity editor = generate(tab, "a paper boat on a rainy street");
        assertFalse(saved.equals(PrefManager.getString(tab.context, "getToken", "")));
        assertTrue(AiServer.lastRequest("third_tasks").get("prompt").startsWith("a paper boat on a rainy street"));
        assertEquals(View.VISIBLE, editor.resultLayout.getVisibility());
    }

    @Test
    public void aRejectedTaskClosesTheEditorWithTheErrorToast() {
        // A prompt of only spaces is still sent, as the next line asserts; the task is rejected,
        // and the editor finishes with str_error_msg.
        SteadyAIPhotoEditActivity editor = generate("   ");
        assertTrue(AiServer.lastRequest("t2i").get("gen_data").contains("\"prompt\":\"   \""));
        assertTrue(editor.isFinishing());
        assertEquals(editor.getString(R.string.str_error_msg), ShadowToast.getTextOfLatestToast());
    }
}
