/*
 * Application class that sets up app-wide state once per process. onCreate publishes the instance
 * through three static fields and lists three pro product ids. It restores the reward session,
 * prepares billing, and starts an install-referrer lookup when no referral is stored. It then
 * starts Firebase, adds a set of activity classes to CoreController2.d, switches on consent and
 * ads options, and observes the process lifecycle. Finally it records the pro type from the first
 * purchased product, wires billing refresh and registers an ActivityTracker. Static helpers pick
 * the runtime permissions for the running API level and apply a language to an activity.
 */
package imagine.ai.art.photo.image.generator;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.LifecycleObserver;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.sdk_bmik.PurchaseStatusListener;
import com.google.sdk_bmik.CoreController2;

import app.ads.core.ConsentGate;
import core.CoreController;
import app.ads.core.SdkApplication;
import app.billing.BillingManager;
import kotlin.collections.CollectionsKt;
import androidx.multidex.MultiDex;
import iap.IapDataConfig;
import app.purchase.RefreshListener;

import imagine.ai.art.photo.image.generator.Activity.ActivityFullPagePrompt;
import imagine.ai.art.photo.image.generator.Activity.ActivityMoreTextToImage;
import imagine.ai.art.photo.image.generator.Activity.ActivityMyCreation;
import imagine.ai.art.photo.image.generator.Activity.ActivityPermission;
import imagine.ai.art.photo.image.generator.Activity.AppIntroActivity;
import imagine.ai.art.photo.image.generator.Activity.HomeWallpaperDetailActivity;
import imagine.ai.art.photo.image.generator.Activity.LanguageFirstOpenActivity;
import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import imagine.ai.art.photo.image.generator.Activity.MyCreationDetailActivity;
import imagine.ai.art.photo.image.generator.Activity.SettingsActivity;
import imagine.ai.art.photo.image.generator.Activity.SteadyAIPhotoEditActivity;
import imagine.ai.art.photo.image.generator.Activity.SteadyAIPhotoEnhancementActivity;
import imagine.ai.art.photo.image.generator.Package.modelSelectedItem;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import imagine.ai.art.photo.image.generator.utils.PrefManager;

import java.util.ArrayList;
import wf.TextInputField;
import java.util.Locale;

public class MyApp extends SdkApplication implements LifecycleObserver {

    static {
        // Lets AppCompat load vector drawables from resources
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public modelSelectedItem selectedModel;

    public Activity currentActivity;

    public Dialog loadingDialog = null;
    public ArrayList<TextInputField> modelList = new ArrayList<>();
    public final ArrayList activityList = new ArrayList<>();
    public final ArrayList callbackList = new ArrayList<>();

    /**
     * Null until onCreate runs; it is assigned before anything in onCreate reads it.
     */
    public static MyApp instance2;
    /** Same singleton as instance2, under the names other classes use. */
    public static MyApp instance;
    public static MyApp shared;

    /**
     * Requested below API 33 (TIRAMISU).
     */
    public static final String[] storagePermissions =
            {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Requested from API 33 on, in place of the storage pair.
     */
    public static final String[] mediaPermissions = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.POST_NOTIFICATIONS,
    };

    public long startTime = 0L;

    public static String[] getPermissionList() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? mediaPermissions : storagePermissions;
    }

    public FirebaseAnalytics analytics;
    public static String sharedMessage = "";

    public ArrayList itemList = new ArrayList<>();

    /**
     * Checks every entry without stopping early and returns TRUE only if all are granted. For
     * example, on API 34 with images granted but notifications denied it returns FALSE; the result
     * is never null.
     */
    public static Boolean hasPermissions(Context context) {
        Boolean isGranted = Boolean.TRUE;
        for (int i = 0; i < getPermissionList().length; i++){
            if (context.checkSelfPermission(getPermissionList()[i]) != PackageManager.PERMISSION_GRANTED){
                isGranted = Boolean.FALSE;
            }
        }
        return isGranted;
    }

    /**
     * Applies the given language code to the default locale and the activity's resources.
     */
    public static void setAppLanguage(Activity activity, String languageCode) {
        Locale locale = new Locale(languageCode);
        // Locale.setDefault changes the default for the whole process, while the configuration
        // change below goes through this activity's Resources.
        Locale.setDefault(locale);

        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);

        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }


    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after the base context is attached so that classes from secondary dex files
        // can load during the rest of startup.
        MultiDex.install(base);
    }

    public Boolean isProFlag = Boolean.FALSE;
    public String lastCode = "";
    public String referralCode = "";

    public Boolean isPremium = Boolean.FALSE;
    public Boolean isTrial = Boolean.FALSE;
    public Boolean isLoading = Boolean.FALSE;
    /** Session of the last rewarded ad; -1 if none. Loaded from PrefManager in onCreate. */
    public int rewardSession = -1;
    public boolean rewardEnabled = false;

    @Override
    public final IapDataConfig configIAPData() {
        // A new BillingListener is built on each call; onCreate also builds its own for the
        // purchase call.
        return new BillingListener(this);
    }

    @Override
    public final boolean enableRewardAd() {
        return true;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // These three assignments must come first: the restore of the reward session below goes
        // through MyApp.instance2 and would fail on a null field.
        MyApp.instance2 = this;
        MyApp.instance = this;
        MyApp.shared = this;

        // Called with false and empty strings on each launch, before the purchase checks further
        // down may call setIsLyProType.
        IAPHelper.setIsLyPro(this, false, "", "");
        // Application.onCreate runs once per process, so these three ids are added only once.
        proProductIds.add("ai.pro.week");
        proProductIds.add("ai_pro_month");
        proProductIds.add("ai.pro.year");

        MyApp.instance2.rewardSession = PrefManager.getInt(
                MyApp.instance2, "lastRewardedSession", -1);

        BillingManager.shared.prepare();
        if (MyApp.instance2 != null) {
            PurchaseStatusListener.isBillingAvailable(MyApp.instance2);
        }
        try {

            String ref = PreferenceHelper.getInstance(getApplicationContext())
                    .getString("referral");
            // The referrer lookup starts only when no referral has been stored yet; any exception
            // here is swallowed by the outer catch so startup goes on.
            boolean isFirstOpen = ref.isEmpty() || ref.equals("");
            if(isFirstOpen) {
                Context applicationContext = getApplicationContext();
                try {
                    PreferenceHelper pref = PreferenceHelper.getInstance(applicationContext);
                    // Failures building the client or starting the connection are printed and
                    // skipped, leaving the stored referral empty so the next launch tries again.
                    InstallReferrerClient client = InstallReferrerClient.newBuilder(applicationContext).build();
                    client.startConnection(new com.smaato.sdk.core.remoteconfig.global.a_2(client, pref, 6));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception ignored){}

        // The field starts at 0 and is not loaded from storage here, so this records the current
        // process start in milliseconds.
        if (firstOpenTime == 0L) {
            firstOpenTime = System.currentTimeMillis();
        }

        // Firebase must be initialized before FirebaseAnalytics.getInstance is asked for an
        // instance.
        FirebaseApp.initializeApp(this);
        analytics = FirebaseAnalytics.getInstance(this);

        Class<?>[] excluded = {
                LanguageFirstOpenActivity.class,
                AppIntroActivity.class,
                MainActivity.class,
                HomeWallpaperDetailActivity.class,
                ActivityMoreTextToImage.class,
                ActivityFullPagePrompt.class,
                ActivityMyCreation.class,
                MyCreationDetailActivity.class,
                SteadyAIPhotoEditActivity.class,
                SteadyAIPhotoEnhancementActivity.class,
                SettingsActivity.class,
                ActivityPermission.class
        };

        // The twelve activity classes above are appended to CoreController2.d.
        CollectionsKt.addAll(CoreController2.d, excluded);

        ConsentGate.consent = true;

        CoreController.adsConfig.getOptions().enabled = true;

        // Registering with ProcessLifecycleOwner makes this object get app-wide foreground and
        // background events, as allowed by implementing LifecycleObserver.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        BillingManager.getInstance().init(MyApp.instance2);

        // Checked from year to month to week, and only the first purchased product is recorded: a
        // user holding both month and year gets year. With none purchased, setIsLyProType is not
        // called.
        if (BillingManager.getInstance().isPurchased("ai.pro.year")) {

            IAPHelper.setIsLyProType(MyApp.this, "ai.pro.year");

        } else if (BillingManager.getInstance().isPurchased("ai_pro_month")) {

            IAPHelper.setIsLyProType(MyApp.this, "ai_pro_month");

        } else if (BillingManager.getInstance().isPurchased("ai.pro.week")) {

            IAPHelper.setIsLyProType(MyApp.this, "ai.pro.week");
        }

        BillingManager.getInstance().purchase(new BillingListener(MyApp.this), false);

        // The same RefreshListener instance is kept in CoreController2.f and in
        // BillingManager.purchaseInfo, so both refer to one object.
        CoreController2.f = new RefreshListener(this, 4);
        BillingManager.getInstance().purchaseInfo = CoreController2.f;
        // Registered as the last setup step.
        registerActivityLifecycleCallbacks(new ActivityTracker(this));
    }


    public String baseUrl = "https://assets.example/res/1_APP_ASSETS/model/";

    public ArrayList itemList2 = new ArrayList<>();

    public String versionTag = "";

    public boolean adsReady = false;

    public boolean iapReady = false;

    /**
     * 0 means unset; onCreate fills it with the launch time.
     */
    public long firstOpenTime = 0L;

    /**
     * Filled in onCreate with the week, month and year product ids.
     */
    public final ArrayList proProductIds = new ArrayList<>();

    /** Timestamp shared by the next authenticated request's Token and data headers; "" when unset. */
    public static String requestTimestamp = "";

    public Dialog giftDialog;

    public boolean allowNotifications = false;

    public boolean muteTaskNotifications = false;

    public boolean isAppVisible = false;

}
