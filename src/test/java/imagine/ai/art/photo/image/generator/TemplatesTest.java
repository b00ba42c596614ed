/*
 * Checks the AI-art tab of MainActivity against the templates the server sends. Tapping a tile
 * opens ActivityFullPagePrompt, whose "try" button (nextCard) returns the prompt being shown, and
 * that text must land in the tab's prompt box. Each test reaches MainActivity through
 * returningUserMain, then finds views through TemplateFragment.instance and its adapter's
 * headerHolder. The tests hand every activity result back themselves: they finish the child
 * screen, then pass its result code and intent to the parent with receiveResult. The offline test
 * depends on the templates loaded while online being kept for later.
 */
package imagine.ai.art.photo.image.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import imagine.ai.art.photo.image.generator.Activity.ActivityFullPagePrompt;
import imagine.ai.art.photo.image.generator.Activity.ActivityMoreTextToImage;
import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import imagine.ai.art.photo.image.generator.Activity.SplashActivity;
import imagine.ai.art.photo.image.generator.Fragment.TemplateFragment;
import imagine.ai.art.photo.image.generator.utils.PrefManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The main screen's AI-art tab: the server's templates, the full-page prompt and its "try", the offline cache. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {
    @BeforeClass
    public static void servers() {
        AppRun.server();
    }

    /** A returning user's start: the splash, then the main screen it starts. */
    private static MainActivity returningUserMain() {
        Application app = RuntimeEnvironment.getApplication();
        // With isuserFirst false, the splash skips language and intro, so the next start must be
        // MainActivity.
        PrefManager.SaveBoolean(app, "isuserFirst", false);
        AppRun.open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class));
        Intent next = AppRun.nextStarted(30_000);
        assertNotNull(next);
        MainActivity main = AppRun.open(next);
        // settle(2_000) gives the tab time to receive and bind the server's templates before any
        // test looks for tiles.
        AppRun.settle(2_000);
        return main;
    }

    /** The grid's tile of that template, scrolling down past the header (the prompt box) to it. */
    private static View tile(String name) {
        // Starts from the top, searches the attached children, then scrolls half a grid height,
        // for up to 20 rounds. Only attached children can be searched, because RecyclerView keeps
        // views just for the rows on screen.
        RecyclerView grid = TemplateFragment.instance.recyclerView;
        grid.scrollToPosition(0);
        for (int scroll = 0; scroll < 20; scroll++) {
            for (int i = 0; i < grid.getChildCount(); i++) {
                TextView title = grid.getChildAt(i).findViewById(R.id.item_title);
                if (title != null && name.equals(title.getText().toString())) {
                    return grid.getChildAt(i);
                }
            }
            grid.scrollBy(0, grid.getHeight() / 2);
        }
        // The error lists the screen's visible text, so a missing or renamed template shows what
        // was there instead.
        throw new AssertionError("no tile " + name + " in: " + AppRun.visibleText((Activity) grid.getContext()));
    }

    /** The shown grid row whose title is that text. */
    private static View titled(View view, String name) {
        // Depth-first over the view tree. A view with id item_title whose text matches yields its
        // parent, which is taken as the clickable row; the cast assumes item_title is always a
        // TextView.
        if (view.getId() == R.id.item_title && name.equals(((TextView) view).getText().toString())) {
            return (View) view.getParent();
        }
        // The instanceof check sits in the loop condition, so a leaf view skips the loop and the
        // method returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View row = titled(((ViewGroup) view).getChildAt(i), name);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void serverTemplatesShowAndTryPutsTheSwipedPromptInThePromptBox() {
        MainActivity main = returningUserMain();
        tile("Floating islands").performClick();
        // The tile starts the prompt screen for a result. Keeping the request intent lets the test
        // deliver that result to main later.
        Intent request = AppRun.nextStarted(5_000);
        assertNotNull(request);
        ActivityFullPagePrompt prompt = AppRun.open(request);
        String text = "floating islands with waterfalls in a pastel sky";
        assertEquals(text, ((TextView) prompt.findViewById(R.id.prompt)).getText().toString());

        // Swiped on to the next template, "try" takes that one.
        ((ViewPager2) prompt.findViewById(R.id.viewPager)).setCurrentItem(2);
        // settle lets the page change reach the prompt TextView before it is read again.
        AppRun.settle(500);
        text = "a glowing crystal forest at night, fireflies";
        assertEquals(text, ((TextView) prompt.findViewById(R.id.prompt)).getText().toString());
        // nextCard is the "try" control: the asserts below require it to finish the prompt screen
        // with RESULT_OK.
        prompt.findViewById(R.id.nextCard).performClick();
        AppRun.settle(1_000);
        ShadowActivity shadow = shadowOf(prompt);
        assertTrue(prompt.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // A finished activity's result is not routed to its caller here, so the test hands over
        // request, code and intent itself. The tab then fills its prompt box.
        shadowOf(main).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
        AppRun.settle(500);
        assertEquals(text, TemplateFragment.instance.adapter.headerHolder.promptInput.getText().toString());
    }

    @Test
    public void latestShowsTheServerCategoriesAndAPickedTemplateFillsThePromptBox() {
        MainActivity main = returningUserMain();
        // The header's footerLayout opens ActivityMoreTextToImage, the screen listing the server's
        // categories as tabs.
        TemplateFragment.instance.adapter.headerHolder.footerLayout.performClick();
        Intent request = AppRun.nextStarted(5_000);
        ActivityMoreTextToImage more = AppRun.open(request);
        // Settling for 3_000 lets the categories arrive and the tabs be built before they are
        // counted.
        AppRun.settle(3_000);
        TabLayout tabs = more.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Fantasy", tabs.getTabAt(0).getText().toString());
        assertEquals("Portraits", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        AppRun.settle(3_000);
        String shown = AppRun.visibleText(more);
        // The Portraits tab must list its templates but not "Future release". The message argument
        // prints everything shown when the check fails.
        assertTrue(shown, shown.contains("Astronaut portrait") && shown.contains("Old sailor") && !shown.contains("Future release"));

        // Picking a template opens its full-page prompt; "try" returns it through this screen to the tab.
        titled(more.getWindow().getDecorView(), "Old sailor").performClick();
        Intent pick = AppRun.nextStarted(5_000);
        ActivityFullPagePrompt prompt = AppRun.open(pick);
        prompt.findViewById(R.id.nextCard).performClick();
        AppRun.settle(1_000);
        // The result travels up two levels: from prompt to more, which must then finish, and from
        // more to main. Each step is handed over by the test.
        shadowOf(more).receiveResult(pick, shadowOf(prompt).getResultCode(), shadowOf(prompt).getResultIntent());
        assertTrue(more.isFinishing());
        shadowOf(main).receiveResult(request, shadowOf(more).getResultCode(), shadowOf(more).getResultIntent());
        AppRun.settle(500);
        assertEquals("weathered old sailor with a pipe, dramatic light",
                TemplateFragment.instance.adapter.headerHolder.promptInput.getText().toString());
    }

    @Test
    public void offlineTheTabShowsTheCachedTemplates() {
        // The first main screen loads the templates online and is finished. A second MainActivity,
        // opened with no network, must still find both tiles.
        returningUserMain().finish();
        AppRun.settle(500);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppRun.open(new Intent(app, MainActivity.class));
        AppRun.settle(1_000);
        // tile throws an AssertionError when a template is missing, so these two calls are the
        // test's checks.
        tile("Floating islands");
        tile("Crystal forest");
    }
}
