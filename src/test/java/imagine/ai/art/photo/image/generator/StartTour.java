/*
 * Walks a new user's start screen by screen. For each screen it prints the visible text and saves
 * a screenshot, numbered by step, under target/screens. NATIVE graphics mode renders real pixels,
 * and the w411dp-h891dp qualifiers fix the phone size, so the screenshots are comparable between
 * runs.
 */
package imagine.ai.art.photo.image.generator;

import android.app.Activity;
import android.content.Intent;
import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import imagine.ai.art.photo.image.generator.Activity.SplashActivity;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * README's start command (not one of the tests): starts the stand-in servers, launches the app as
 * Android does, follows a new user to the main screen, and prints and photographs each screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartTour {
    @Test
    public void tour() throws Exception {
        System.out.println("Stand-in AI server: " + AppRun.server().baseUrl());
        Activity screen = AppRun.open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
        for (int n = 1; ; n++) {
            String name = screen.getClass().getSimpleName();
            System.out.println("== " + n + ". " + name + ": " + AppRun.visibleText(screen));
            AppRun.screenshot(screen, new File("target/screens/" + n + "-" + name + ".png"));
            // The check comes after the screenshot, so the last screen is photographed too. With n
            // > 6, the tour stops after the seventh screen even if MainActivity is never reached.
            if (screen instanceof MainActivity || n > 6) {
                break;
            }
            AppRun.act(screen);
            Intent next = AppRun.nextStarted(30_000);
            // A null intent means no new screen started within the limit, so the tour ends on the
            // current one.
            if (next == null) {
                System.out.println("(the app stays on " + name + ")");
                break;
            }
            screen = AppRun.open(next);
        }
    }
}
