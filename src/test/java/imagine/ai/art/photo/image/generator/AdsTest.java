package imagine.ai.art.photo.image.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.PhotoGridAdapter;
import app.ui.AdLoadCallback2;
import com.google.sdk_bmik.AdClickListener;
import com.google.sdk_bmik.AdMobBannerListener;
import com.google.sdk_bmik.AdsListener;
import com.google.sdk_bmik.BannerAdListenerImpl;
import com.google.sdk_bmik.BannerGamAdListener;
import com.google.sdk_bmik.BannerGamAds;
import com.google.sdk_bmik.BannerGamListener;
import com.google.sdk_bmik.BannerMediationListener;
import com.google.sdk_bmik.CollapsibleBannerAdListener;
import com.google.sdk_bmik.CoreController2;
import com.meltato.android.sdk.model.dto.AdsDetail;
import kotlin.jvm.internal.Ref;
import com.google.sdk_bmik.AdmobBannerAds;
import com.google.android.gms.ads.AdView;
import android.widget.PopupWindow;
import imagine.ai.art.photo.image.generator.rewall.photoselection.GetPhotosActivity;
import core.CoreController;
import java.util.ArrayList;
import com.google.android.gms.ads.MobileAds;
import imagine.ai.art.photo.image.generator.Activity.ActivityFullPagePrompt;
import imagine.ai.art.photo.image.generator.Activity.Image2ImageMoreActivity;
import imagine.ai.art.photo.image.generator.Activity.SteadyAIPhotoEditActivity;
import imagine.ai.art.photo.image.generator.Fragment.RecordsFragment;
import imagine.ai.art.photo.image.generator.Fragment.TabsFragment;
import imagine.ai.art.photo.image.generator.Fragment.TemplateFragment;
import imagine.ai.art.photo.image.generator.Activity.HomeWallpaperDetailActivity;
import imagine.ai.art.photo.image.generator.Package.Records;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import java.util.List;
import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import imagine.ai.art.photo.image.generator.Activity.SplashActivity;
import imagine.ai.art.photo.image.generator.utils.PrefManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The SDK's ads on the app's screens, from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @BeforeClass
    public static void servers() {
        AppRun.server();
    }

    /** A returning user's start: splash, then the main screen. */
    static MainActivity main() {
        return main(null);
    }

    /** The same, with a purchase the SDK's billing sync records (as it does after its start-up sync) before the main screen. */
    static MainActivity main(String purchase) {
        Application app = RuntimeEnvironment.getApplication();
        PrefManager.SaveBoolean(app, "isuserFirst", false);
        if (purchase != null) {
            // Bought before this start (the store holds it, see ProAdsTest): the SDK has stored its package.
            app.getSharedPreferences("common_sdk_ads_app_sf", 0).edit()
                    .putString("sdk_iap_package", "[{\"productId\":\"" + purchase + "\",\"iapMode\":\"subs\"}]").commit();
        }
        AppRun.open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class));
        Intent next = AppRun.nextStarted(30_000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return AppRun.open(next);
    }

    /** The user leaves the app and comes back: the process lifecycle goes to the background and returns. */
    static void leaveAndReturn() {
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        AppRun.settle(500);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        AppRun.settle(2_000);
    }

    static String sdkLog() {
        return ShadowLog.getLogsForTag("sdk_ads_tag").toString();
    }

    @Test
    public void resumeAdShowsOnReturnButNotOnAnExcludedScreen() {
        main();
        AppRun.settle(1_000);
        ShadowLog.clear();
        leaveAndReturn();
        assertFalse(sdkLog(), sdkLog().contains("AppOpenAdmob onAdShowedFullScreenContent"));

        // On a screen the app does not exclude, the first return finds no ad loaded and loads one; the next shows it.
        AppRun.open(new Intent(RuntimeEnvironment.getApplication(), Image2ImageMoreActivity.class));
        leaveAndReturn();
        ShadowLog.clear();
        leaveAndReturn();
        assertTrue(sdkLog().contains("AppOpenAdmob onAdShowedFullScreenContent"));
    }

    @Test
    public void noResumeAdWhenItsLoadsFailAndTheScreenStays() {
        main();
        AppRun.settle(1_000);
        MobileAds.setTestLoadFailure(true);
        Image2ImageMoreActivity screen = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), Image2ImageMoreActivity.class));
        try {
            leaveAndReturn(); // an ad loaded before the loads failed (by an earlier test of this JVM) shows once
            ShadowLog.clear();
            leaveAndReturn();
            leaveAndReturn();
            assertTrue(sdkLog(), sdkLog().contains("AppOpenAdmob loadDefaultAds Will load ad"));
            assertFalse(sdkLog().contains("AppOpenAdmob onAdShowedFullScreenContent"));
            assertFalse(screen.isFinishing());
        } finally {
            MobileAds.setTestLoadFailure(false);
            screen.finish(); // the SDK's resume ad would find it live in the tests after this one
        }
    }

    /** The AI-art tab's Generate on a text prompt: the editor opens behind the rewarded ad. */
    private static SteadyAIPhotoEditActivity generateBehindTheRewardedAd() {
        main();
        return generate();
    }

    static SteadyAIPhotoEditActivity generate() {
        for (int i = 0; i < 100 && (TemplateFragment.instance == null || TemplateFragment.instance.adapter == null
                || TemplateFragment.instance.adapter.headerHolder == null || TemplateFragment.instance.styles.isEmpty()); i++) {
            AppRun.settle(200);
        }
        PhotoGridAdapter tab = TemplateFragment.instance.adapter;
        tab.headerHolder.seedRow.performClick();
        tab.headerHolder.promptInput.setText("a kite over a wheat field");
        tab.headerHolder.settingsRow.performClick();
        SteadyAIPhotoEditActivity editor = AppRun.open(AppRun.nextStarted(2_000));
        AppRun.settle(1_000);
        return editor;
    }

    @Test
    public void rewardedAdBeforeCreateShowsAndAFailedLoadClosesTheEditor() {
        ShadowLog.clear();
        SteadyAIPhotoEditActivity editor = generateBehindTheRewardedAd();
        assertTrue(sdkLog().contains("rewarded,show_ads,showed,mainscr_aiarttab_click_create_rw"));
        assertFalse(editor.isFinishing());

        // Loads failing, the ad loaded after the last one closed shows once; then none is left to show.
        MobileAds.setTestLoadFailure(true);
        try {
            generateBehindTheRewardedAd();
            editor = generateBehindTheRewardedAd();
        } finally {
            MobileAds.setTestLoadFailure(false);
        }
        assertTrue(editor.isFinishing());
        assertEquals(editor.getString(R.string.ad_show_failed), ShadowToast.getTextOfLatestToast());
    }

    /** From the main screen's AI-art tab, a template's full-page prompt, and its "try". */
    static ActivityFullPagePrompt tryATemplate() {
        RecyclerView grid = TemplateFragment.instance.recyclerView;
        grid.scrollToPosition(0);
        View tile = null;
        for (int scroll = 0; scroll < 20 && tile == null; scroll++) {
            for (int i = 0; i < grid.getChildCount() && tile == null; i++) {
                TextView title = grid.getChildAt(i).findViewById(R.id.item_title);
                if (title != null && "Floating islands".equals(title.getText().toString())) {
                    tile = grid.getChildAt(i);
                }
            }
            grid.scrollBy(0, grid.getHeight() / 2);
        }
        tile.performClick();
        ActivityFullPagePrompt prompt = AppRun.open(AppRun.nextStarted(5_000));
        prompt.findViewById(R.id.nextCard).performClick();
        AppRun.settle(2_000);
        return prompt;
    }

    @Test
    public void interstitialAtTryShowsAndTheAppGoesOnWhenItFails() {
        main();
        AppRun.settle(2_000);
        ShadowLog.clear();
        ActivityFullPagePrompt prompt = tryATemplate();
        assertTrue(sdkLog().contains("full,show_ads,ads_mob,showed,inspirationscr_detailscr_click_try"));
        assertTrue(prompt.isFinishing());

        // Loads failing, the ad loaded after the last one closed shows once; then none is left and "try" still goes on.
        MobileAds.setTestLoadFailure(true);
        try {
            tryATemplate();
            ShadowLog.clear();
            prompt = tryATemplate();
        } finally {
            MobileAds.setTestLoadFailure(false);
        }
        assertFalse(sdkLog().contains("showed,inspirationscr_detailscr_click_try"));
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void thePhotoPickersCollapsibleBannerOpensItsCollapseView() {
        // Remote Config (and the bundled defaults) make the photo picker's banner collapsible, shown in the SDK's own
        // collapse view ("enable_custom_collapse") at the top, 250 dp high; the returning start reads that flag.
        main();
        main();
        AppRun.settle(1_000);
        // The first show finds no collapse ad loaded yet and loads one for the next.
        Intent picker = new Intent(RuntimeEnvironment.getApplication(), GetPhotosActivity.class);
        AppRun.open(picker).finish();
        AppRun.settle(1_000);
        GetPhotosActivity screen = AppRun.open(picker);
        AppRun.settle(1_000);
        PopupWindow popup = AdmobBannerAds.Companion.getInstance().popupWindow;
        assertTrue(popup.isShowing());
        AdView collapse = (AdView) ((ViewGroup) popup.getContentView().findViewById(R.id.ads_container)).getChildAt(0);
        assertEquals("ca-app-pub-3940256099942544/2014213617", collapse.getAdUnitId());
        assertEquals(250, collapse.getAdSize().getHeight());
        assertTrue(shows(screen.adView, "Ad"));
        screen.finish(); // the SDK's resume ad would find the picker live in the tests after this one
    }

    /** Whether a visible text view under view shows that text. */
    static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void bannerAndExitDialogNativeShowAndTheBannerStepsAsideWhenLoadsFail() {
        ShadowLog.clear();
        MainActivity main = main();
        AppRun.settle(2_000);
        main.onBackPressed();
        AppRun.settle(1_000);
        assertTrue(sdkLog().contains("banner,show_ads,ads_mob,showed,mainscr_bottom"));
        assertTrue(shows(main.exitDialog.findViewById(R.id.ikmBannerAd), "Test Ad"));
        assertEquals(View.VISIBLE, main.bannerAdView.getVisibility());

        MobileAds.setTestLoadFailure(true);
        try {
            ShadowLog.clear();
            main = main();
            AppRun.settle(2_000);
            main.onBackPressed();
            AppRun.settle(1_000);
        } finally {
            MobileAds.setTestLoadFailure(false);
        }
        assertFalse(sdkLog().contains("showed,mainscr_bottom"));
        assertEquals(View.GONE, main.bannerAdView.getVisibility());
        assertTrue(main.exitDialog.isShowing());
    }

    @Test
    public void aFailedNativeLoadShowsTheBackupNative() {
        // Remote Config names a backup native (other_ads_config.otherNative); the natives' own unit gets no fill.
        AppRun.remoteConfig("other_ads_config", "{\"idAuto\": 1, \"otherNative\": {\"adsName\": \"ads_mob\", \"idAds\": \"backup-native-unit\", \"adsFormat\": \"native\"}}");
        CoreController.getInstance().lastFetchTime = 0;
        MobileAds.setTestLoadFailure("ca-app-pub-3940256099942544/2247696110");
        CoreController.getInstance().nativeAdsController = null; // no native ad left from an earlier test, as in a new process
        try {
            ShadowLog.clear();
            MainActivity main = main();
            AppRun.settle(2_000);
            main.onBackPressed();
            AppRun.settle(1_000);
            assertTrue(sdkLog().contains("backup AD_MOB show ready ad"));
            assertTrue(shows(main.exitDialog.findViewById(R.id.ikmBannerAd), "Test Ad"));
        } finally {
            MobileAds.setTestLoadFailure();
            AppRun.remoteConfig();
            CoreController.getInstance().lastFetchTime = 0;
            CoreController.getInstance().setBackupNative(new com.meltato.android.sdk.model.dto.BackUpAdsDto("", "", ""));
        }
    }


    @Test
    public void theBannerWaterfallTriesItsFloorsInPriorityOrderPastAFailedOne() {
        // Remote Config's banner floors, loaded one by one: priority 1 gets no fill, so priority 2 is shown, not 3.
        AppRun.remoteConfig("widget_floor_config", "{\"idAuto\":1,\"banners\":["
                + "{\"idAds\":\"floor-3\",\"priority\":3,\"adsFormat\":\"banner\",\"adsName\":\"ads_mob\"},"
                + "{\"idAds\":\"floor-1\",\"priority\":1,\"adsFormat\":\"banner\",\"adsName\":\"ads_mob\"},"
                + "{\"idAds\":\"floor-2\",\"priority\":2,\"adsFormat\":\"banner\",\"adsName\":\"ads_mob\"}],"
                + "\"natives\":[],\"bannerClps\":[],\"loadMode\":\"sequentially\",\"adsName\":\"ads_mob\"}");
        CoreController.getInstance().lastFetchTime = 0;
        com.google.sdk_bmik.AdmobBannerAds.Companion.getInstance().getAds().clear(); // no banner left from an earlier test
        MobileAds.setTestLoadFailure("floor-1");
        MainActivity main;
        try {
            main = main();
            AppRun.settle(2_000);
        } finally {
            MobileAds.setTestLoadFailure();
            AppRun.remoteConfig();
            CoreController.getInstance().lastFetchTime = 0;
        }
        assertEquals(View.VISIBLE, main.bannerAdView.getVisibility());
        assertEquals("floor-2", firstAdView(main.bannerAdView).getAdUnitId());
    }

    static AdView firstAdView(View view) {
        if (view instanceof AdView) {
            return (AdView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdView found = firstAdView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the first ad item of records shows the native ad stand-in once list or pager is brought to it. */
    static boolean adShows(List<?> records, View list) {
        int ad = 0;
        while (ad < records.size() && (records.get(ad) == null || !((Records) records.get(ad)).getAdItem())) {
            ad++;
        }
        assertTrue("no ad item", ad < records.size());
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(ad);
        } else {
            ((ViewPager2) list).setCurrentItem(ad, false);
        }
        AppRun.settle(1_000);
        return shows(list, "Test Ad");
    }

    /** The AI-art tab's native rows (PhotoGridAdapter), the ad pages of the full-page prompt (InspirationAdFragment), the Templates tab's native rows (RecordAdapter) and its detail pager's ad pages (NativeAdFragment). */
    private static List<Boolean> nativeAds() {
        Application app = RuntimeEnvironment.getApplication();
        for (int id : new int[]{R.string.AdsFullAfterPrompt, R.string.FREQUENCY_IMGTOIMG, R.string.inter_ad_index, R.string.adNumber}) {
            PrefManager.SaveInt(app, app.getString(id), 1); // ad items between the few templates the stand-in server serves
        }
        List<Boolean> shown = new ArrayList<>();
        MainActivity main = main();
        AppRun.settle(2_000);
        RecyclerView grid = TemplateFragment.instance.recyclerView;
        shown.add(adShows(TemplateFragment.instance.records, grid));
        View tile = null;
        for (int scroll = 0; scroll < 20 && tile == null; scroll++) {
            for (int i = 0; i < grid.getChildCount() && tile == null; i++) {
                TextView title = grid.getChildAt(i).findViewById(R.id.item_title);
                if (title != null && "Floating islands".equals(title.getText().toString())) {
                    tile = grid.getChildAt(i);
                }
            }
            grid.scrollBy(0, grid.getHeight() / 2);
        }
        tile.performClick();
        ActivityFullPagePrompt prompt = AppRun.open(AppRun.nextStarted(5_000));
        shown.add(adShows(prompt.records, prompt.viewPager));
        prompt.finish();

        main.findViewById(R.id.main_tab_first).performClick();
        AppRun.settle(2_000);
        RecordsFragment list = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment g : f instanceof TabsFragment ? f.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                if (g instanceof RecordsFragment && list == null) {
                    list = (RecordsFragment) g;
                }
            }
        }
        for (int i = 0; i < 20 && list.records.size() < 3; i++) {
            AppRun.settle(250);
        }
        shown.add(adShows(list.records, list.recyclerView));
        list.recyclerView.scrollToPosition(0);
        AppRun.settle(200);
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        HomeWallpaperDetailActivity detail = AppRun.open(AppRun.nextStarted(5_000));
        shown.add(adShows(detail.displayList, detail.viewPager));
        return shown;
    }

    @Test
    public void nativeRowsAndAdPagesShowAndTheAppGoesOnWhenLoadsFail() {
        assertEquals(List.of(true, true, true, true), nativeAds());

        // Loads failing, the ads loaded after the shown ones fill the first slots; the next have none, and the screens go on.
        MobileAds.setTestLoadFailure(true);
        try {
            nativeAds();
            assertEquals(List.of(false, false, false, false), nativeAds());
        } finally {
            MobileAds.setTestLoadFailure(false);
        }
    }

    @Test
    public void aNativeRowsAnswerFreesTheGridEvenWhenItsRowIsGone() {
        PhotoGridAdapter tab = GenerateTest.aiArtTab();
        int gone = tab.records.size() + 5;
        tab.loadingFlag = true;
        new AdLoadCallback2(tab, gone).onAdsLoadFail();
        assertFalse(tab.loadingFlag);
        tab.loadingFlag = true;
        new AdLoadCallback2(tab, gone).onAdsLoaded();
        assertFalse(tab.loadingFlag);
    }

    /** Each banner listener tells an overlay opened by a tap as opened, and the application context finds a display for the banner's size. */
    @Test
    public void aBannerThatOpensAnOverlayIsHeardAsOpenedAndTheAppContextHasADisplay() {
        main();
        List<String> heard = new ArrayList<>();
        AdClickListener clicks = new AdClickListener() {
            @Override public void onOpened() { heard.add("opened"); }
            @Override public void onClicked(boolean flag) { heard.add("clicked"); }
            @Override public void onClosed(boolean flag) { heard.add("closed"); }
            @Override public void onImpression(boolean flag) { heard.add("impression"); }
        };
        AdsListener events = new AdsListener() {
            @Override public void onAdOpened() { heard.add("opened"); }
            @Override public void onAdClosed() { heard.add("closed"); }
        };
        AdsDetail detail = new AdsDetail("ad_mob", "unit", "banner", true, 0, "", "", 0, 0L);
        long now = System.currentTimeMillis();
        new AdMobBannerListener(clicks, new Ref.ObjectRef<>(), now, detail, new Ref.ObjectRef<>(), new Ref.ObjectRef<>()).onAdOpened();
        new BannerAdListenerImpl(clicks, new BannerGamAds(), new Ref.ObjectRef<>(), now, detail, new Ref.ObjectRef<>(), new Ref.ObjectRef<>()).onAdOpened();
        new BannerGamAdListener(clicks, new BannerGamAds(), new Ref.ObjectRef<>(), now, new Ref.ObjectRef<>(), new Ref.ObjectRef<>(), new Ref.ObjectRef<>()).onAdOpened();
        new BannerGamListener(clicks, new Ref.ObjectRef<>(), now, detail, new Ref.ObjectRef<>(), new Ref.ObjectRef<>()).onAdOpened();
        new CollapsibleBannerAdListener(events, new Ref.ObjectRef<>(), now, detail, new Ref.ObjectRef<>(), new Ref.ObjectRef<>()).onAdOpened();
        new BannerMediationListener(events, AdmobBannerAds.Companion.getInstance(), new Ref.ObjectRef<>(), now, new Ref.ObjectRef<>(), new Ref.ObjectRef<>(), new Ref.ObjectRef<>()).onAdOpened();
        assertEquals(List.of("opened", "opened", "opened", "opened", "opened", "opened"), heard);

        assertTrue(CoreController2.resolveDisplay(RuntimeEnvironment.getApplication()) != null);
    }

    /** Remote Config orders a screen's banner or native ads to network, with a data_sdk_local list (before the process starts). */
    static void screenOrderedTo(String screenName, String network, String unit) throws Exception {
        JsonObject config = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/remote_config.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement screen : config.getAsJsonArray("banner_ads_config")) {
            if (screenName.equals(screen.getAsJsonObject().get("screenName").getAsString())) {
                JsonObject detail = screen.getAsJsonObject().getAsJsonArray("adsDetails").get(0).getAsJsonObject();
                detail.addProperty("adsName", network);
                detail.addProperty("idAds", unit);
            }
        }
        // With its data_sdk_local list the configuration is complete, and the SDK keeps it rather than the bundled defaults.
        JsonObject local = config.getAsJsonObject("open_ads_config").deepCopy();
        local.addProperty("validDate", "01/01/2000");
        local.addProperty("adsName", "ads_mob");
        JsonArray locals = new JsonArray();
        locals.add(local);
        config.add("data_sdk_local", locals);
        Path file = Files.createTempFile("remote_config", ".json");
        Files.write(file, config.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("standin.remoteconfig", file.toString());
    }
}
