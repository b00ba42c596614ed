/*
 * Takes the main screen's pro button to the purchase screen, with Play Billing answered through
 * the client's test hooks: purchases are cleared, approved or dropped. `@Before` registers the
 * Play Store's billing service, so the app's check for it passes. `@After` clears purchases and
 * resets the billing manager's singleton. The `launcher` and `main` helpers are shared with
 * `NoticeTest`.
 */
package imagine.ai.art.photo.image.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import app.billing.AdsConfig;
import app.billing.BillingManager;
import com.android.billingclient.api.BillingClient;
import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import imagine.ai.art.photo.image.generator.Activity.PurchaseActivity;
import imagine.ai.art.photo.image.generator.Activity.SplashActivity;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import imagine.ai.art.photo.image.generator.utils.PrefManager;
import java.security.Permission;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The premium screen from the main screen's pro button, through the Play Billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    @BeforeClass
    public static void servers() {
        AppRun.server();
    }

    /** A returning user with the Play Store installed (its billing service is what the app checks for). */
    @Before
    public void device() {
        Application app = RuntimeEnvironment.getApplication();
        PrefManager.SaveBoolean(app, "isuserFirst", false);
        // The service gets the billing BIND action as its filter, so an intent for that action
        // resolves to it.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForService(store,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
    }

    /** A purchase stays with the Play account (and the SDK's singletons) of this process: forget it. */
    @After
    public void forgetPurchases() {
        // Both the client's stored purchases and the manager singleton are reset, and the settle
        // lets their posted work run before the next test.
        BillingClient.clearPurchases();
        BillingManager.getInstance().purchase(null, false);
        AppRun.settle(200);
    }

    static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }

    /**
     * Opens the splash, waits up to 30 s for the screen it starts, and opens that screen. The
     * return type is inferred, so a different activity there fails with a `ClassCastException`.
     */
    static MainActivity main() {
        AppRun.open(launcher());
        return AppRun.open(AppRun.nextStarted(30_000));
    }

    /**
     * After checking that the click started the purchase screen, the screen gets a 1.5 s settle so
     * its plan prices can load.
     */
    private static PurchaseActivity premium(MainActivity main) {
        main.findViewById(R.id.main_pro_button).performClick();
        Intent next = AppRun.nextStarted(2_000);
        assertEquals(PurchaseActivity.class.getName(), next.getComponent().getClassName());
        PurchaseActivity premium = AppRun.open(next);
        AppRun.settle(1_500);
        return premium;
    }

    @Test
    public void premiumShowsThePlansWithTheirPricesACancelledBuyLeavesTheUserFreeAndTheLinksOpenTheirUrls() {
        PurchaseActivity premium = premium(main());
        String text = AppRun.visibleText(premium);
        assertTrue(text, text.contains("$4.99/week"));
        assertTrue(text, text.contains("$9.99/month"));
        assertTrue(text, text.contains("$49.99/year"));
        // The weekly plan is selected when the screen opens.
        assertEquals("ai.pro.week", premium.selectedProductId);
        // Buying without `approveNextPurchase` makes the store answer with an error. The toast
        // says "error", the user stays free and the screen stays open.
        premium.findViewById(R.id.subscriptionSwitch).performClick();
        AppRun.settle(500);
        assertEquals("error", ShadowToast.getTextOfLatestToast());
        assertFalse(IAPHelper.getIsPro(premium));
        assertFalse(premium.isFinishing());
        premium.findViewById(R.id.tv_terms).performClick();
        assertEquals(RemoteConfig.termsOfUseUrl, AppRun.nextStarted(200).getDataString());
        premium.findViewById(R.id.tv_privacy).performClick();
        assertEquals(RemoteConfig.privacyPolicyUrl, AppRun.nextStarted(200).getDataString());
        assertTrue(RemoteConfig.privacyPolicyUrl.endsWith("/legal/privacy"));
    }

    @Test
    public void aPurchaseTheStoreCompletesTurnsProOnAndRestartsWithoutAds() {
        MainActivity free = main();
        // The text "| Ad |" marks an ad view shown on the screen; it is checked before buying and
        // again after the restart.
        assertTrue(AppRun.visibleText(free).contains("| Ad |"));
        PurchaseActivity premium = premium(free);
        // Clicks the third plan card; the later assertions show it is the monthly plan.
        premium.findViewById(R.id.cardview_id3).performClick();
        // The approval must come before the buy click, so the store completes that purchase.
        BillingClient.approveNextPurchase();
        boolean[] exited = {false};
        // `checkPermission` allows everything. `checkExit` records the exit and throws, so the
        // app's `System.exit` turns into an exception that the catch below takes. `finally`
        // removes the manager, even on failure.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exited[0] = true;
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
        try {
            premium.findViewById(R.id.subscriptionSwitch).performClick();
            AppRun.settle(500);
        } catch (RuntimeException e) {
            // the restart's System.exit, refused so that the test's process goes on
        } finally {
            System.setSecurityManager(null);
        }
        AppRun.settle(500);
        assertTrue(exited[0]);
        assertTrue(IAPHelper.getIsPro(premium));
        assertEquals("ai_pro_month", IAPHelper.getIsLyProType(premium));
        // The expiry must equal 30 days from now, as `IAPHelper.Expire` computes it.
        assertEquals(IAPHelper.Expire(System.currentTimeMillis(), 30), IAPHelper.getIsLyProExpire(premium));
        // After the exit, the app starts the splash again. Neither the splash nor the main screen
        // shows an ad, and the pro button is hidden.
        Intent restart = AppRun.nextStarted(200);
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        Activity splash = AppRun.open(restart);
        assertFalse(AppRun.visibleText(splash).contains("| Ad |"));
        MainActivity main = AppRun.open(AppRun.nextStarted(30_000));
        assertFalse(AppRun.visibleText(main).contains("| Ad |"));
        assertTrue(main.findViewById(R.id.main_pro_button).getVisibility() != android.view.View.VISIBLE);
    }

    /** The SDK's connection listener: when Play drops the connection, the SDK connects again. */
    @Test
    public void aLostBillingConnectionReconnects() {
        main();
        // `billingClient` is the manager's `AdsConfig`, which holds the client whose connection is
        // dropped.
        AdsConfig billing = BillingManager.getInstance().billingClient;
        assertTrue(billing.billingInitialized);
        billing.client.dropConnection();
        assertFalse(billing.isReady());
        // The client is not ready right after the drop; the 200 ms settle lets the SDK's listener
        // connect again.
        AppRun.settle(200);
        assertTrue(billing.isReady());
    }
}
