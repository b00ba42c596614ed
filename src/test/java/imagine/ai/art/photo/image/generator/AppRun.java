/*
 * Runs the app under Robolectric much as a device would. It starts the local AI server on a port
 * chosen once per JVM, points Remote Config at a values file through a system property, and
 * advances the main looper in 100 ms steps while sleeping briefly in real time so the app's
 * background threads can progress. open calls device each time, so every activity gets the startup
 * provider, fresh FileProvider roots and an internet-capable network. act, visibleText and
 * screenshot help tests that walk the first-run screens and record what they show.
 */
package imagine.ai.art.photo.image.generator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.ProcessLifecycleInitializer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.viewpager.widget.ViewPager;
import imagine.ai.art.photo.image.generator.Activity.ActivityPermission;
import imagine.ai.art.photo.image.generator.Activity.AppIntroActivity;
import imagine.ai.art.photo.image.generator.Activity.LanguageFirstOpenActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import standin.server.AiServer;

/** Runs the app as Android would under Robolectric: the stand-in servers, the clock, the started screens. */
final class AppRun {
    private AppRun() {
    }

    /** Starts the AI back end stand-in on a free local port, which Remote Config's Appinfo then names. */
    static synchronized AiServer server() {
        // The port is chosen only once per JVM and kept in standin.port, so later calls from other
        // test classes reuse it; binding port 0 and then closing it lets the system pick a free
        // port.
        if (System.getProperty("standin.port") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("standin.port", String.valueOf(socket.getLocalPort()));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return AiServer.start(Integer.getInteger("standin.port"));
    }

    /**
     * Remote Config as the console would change it: the stand-in's values file with these keys set
     * (key, value, key, value...); no arguments goes back to the plain file.
     */
    static void remoteConfig(String... keysAndValues) {
        // With no arguments, the property is cleared and the server goes back to the plain file.
        if (keysAndValues.length == 0) {
            System.clearProperty("standin.remoteconfig");
            return;
        }
        try {
            com.google.gson.JsonObject values = com.google.gson.JsonParser.parseString(new String(
                    java.nio.file.Files.readAllBytes(new File("stubs/remote_config.json").toPath()), "UTF-8")).getAsJsonObject();
            // Arguments are read in pairs, so the count must be even.
            for (int i = 0; i < keysAndValues.length; i += 2) {
                // Each value is added as a JSON string and replaces any key of the same name, so
                // object configs such as other_ads_config are stored as their text.
                values.addProperty(keysAndValues[i], keysAndValues[i + 1]);
            }
            File file = File.createTempFile("remote_config", ".json"); // its own file: the other test JVMs change theirs meanwhile
            java.nio.file.Files.write(file.toPath(), values.toString().getBytes("UTF-8"));
            System.setProperty("standin.remoteconfig", file.getPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper run for simulated ms, giving the app's background threads real time too. */
    static void settle(long ms) {
        // Each step idles the looper for 100 ms of simulated time, then sleeps 10 ms of real time;
        // for example, settle(2_000) runs 20 steps, about 200 ms of real time, and any ms from 1
        // to 99 still takes one full step.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // The final idle runs whatever those steps left due now, so even settle(0) drains pending
        // main-thread work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the app starts within ms of simulated time, or null. */
    static Intent nextStarted(long ms) {
        Application app = RuntimeEnvironment.getApplication();
        // Each round checks and then settles 200 ms, so nextStarted(30_000) polls up to 150 times;
        // one last check after the loop catches a start made during the final settle.
        for (long t = 0; t < ms; t += 200) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            settle(200);
        }
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * What Android gives the app and Robolectric leaves out: the manifest's androidx.startup provider
     * (the process lifecycle) and, when a network is active, its internet capability; FileProvider roots of this test's directories.
     */
    private static void device() {
        Application app = RuntimeEnvironment.getApplication();
        // The provider is set up only while the lifecycle initializer has not yet run, so repeated
        // opens do not install it twice.
        if (!AppInitializer.getInstance(app).isEagerlyInitialized(ProcessLifecycleInitializer.class)) {
            Robolectric.setupContentProvider(InitializationProvider.class);
        }
        try { // FileProvider caches each authority's roots statically; Robolectric gives each test new directories
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        Network network = manager.getActiveNetwork();
        // With an active network, the internet capability is added and written back to the shadow
        // manager, so the app's capability query sees it; with no active network, nothing changes.
        if (network != null) {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(manager).setNetworkCapabilities(network, capabilities);
        }
    }

    /** Creates, starts and resumes the activity an intent names, as Android does. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        device();
        try {
            // The class comes from the intent's component, so the intent must be explicit; the
            // cast is unchecked, so a T that does not match fails at the caller's assignment.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start, resume and visible, and the settle
            // then lets the screen's posted work run.
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            settle(500);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What a new user does on each start screen: keeps English, swipes the intro, grants the permissions. */
    static void act(Activity activity) {
        if (activity instanceof LanguageFirstOpenActivity) {
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            // The first language row is tapped only if the list has laid out children; Select is
            // pressed either way.
            if (list.getChildCount() > 0) {
                list.getChildAt(0).performClick();
            }
            activity.findViewById(R.id.btnSelect).performClick();
        } else if (activity instanceof AppIntroActivity) {
            ViewPager pager = activity.findViewById(R.id.intro_view_pager);
            // Steps from page 1 to the last page, 300 ms each, so every intro page is shown before
            // next_card is pressed.
            for (int page = 1; page < pager.getAdapter().getCount(); page++) {
                pager.setCurrentItem(page);
                settle(300);
            }
            activity.findViewById(R.id.next_card).performClick();
        } else if (activity instanceof ActivityPermission) {
            // The app's whole permission list is granted before the taps, so the screen finds
            // every permission already granted.
            shadowOf(activity.getApplication()).grantPermissions(MyApp.getPermissionList());
            activity.findViewById(R.id.switchButton).performClick();
            activity.findViewById(R.id.percentText).performClick();
        }
        settle(500);
    }

    /** The texts a user sees on the screen, in view order. */
    static String visibleText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        // Hidden subtrees are skipped, and each text is followed by " | "; visibleText's trim
        // removes only the final space, so two texts give "Hi | Go |".
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append(" | ");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the screen into a PNG (Robolectric's native graphics). */
    static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A window that has not been measured, with width or height 0, is drawn at 1080 by 1920
        // instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Missing parent directories are created first; PNG is lossless, so the quality of 100 has
        // no effect on the output.
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
