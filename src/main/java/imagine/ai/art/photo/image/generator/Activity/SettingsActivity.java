/*
 * Builds the settings screen: it applies the stored language, measures the app's data folder for
 * the clear-cache row, chooses which upgrade and plan rows to show from RemoteConfig.isProShow and
 * the stored pro state, and gives each row a SettingsClickListener tagged with a numeric code.
 * Measuring and clearing share refreshCacheSize, which walks the parent of the cache directory,
 * skips a fixed set of entries, and either adds sizes into the static cacheSize or deletes entries
 * through deleteRecursive. The pro switch is re-synced with the stored pro flag in onResume, and a
 * result with request code 52 and RESULT_OK is passed back to the caller before finishing.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.RemoteConfig;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import imagine.ai.art.photo.image.generator.utils.PrefManager;

import java.io.File;
import java.text.DecimalFormat;

public class SettingsActivity extends AppCompatActivity {
    public LinearLayout upgradeLayout, proPlanLayout, premiumLayout, cacheLayout;
    public LinearLayout shareLayout, languageLayout, feedbackLayout, privacyLayout, moreAppsLayout;
    public TextView languageText, planText, expiryText, cacheSizeText;
    public Switch proSwitch;
    /**
     * Running byte total for the measuring walk; it is static, so it outlives a single instance
     * and is reset only at the start of a type 1 pass.
     */
    public static long cacheSize;
    public static final int DEFAULT_VALUE = 0;

    // Deletes every file below the given one; directories themselves are left in place.
    public static boolean deleteRecursive(File listfile) {
        // fg is and-ed after the recursive call, so every child is still attempted after one
        // fails; a directory reports true only when all its children report success.
        boolean fg = true;
        if (listfile.isDirectory()) {
            for (String child : listfile.list()) {
                fg = deleteRecursive(new File(listfile, child)) && fg;
            }
            return fg;
        } else {
            return listfile.delete();
        }
    }

    // type 1 measures the app data folder and shows its size, any other type deletes its contents.
    public void refreshCacheSize(int type) {
        if (type == 1) {
            cacheSize = 0;
        }
        // The parent of the cache directory is the app's own data folder, so the walk covers the
        // cache and every other top-level entry beside it.
        String cacheDir = getCacheDir().getParent();
        File cachef = new File(cacheDir);
        if (cachef.exists()) {
            for (String listfilenm : cachef.list()) {
                // The lib, shared_prefs, databases, .model and .viddata entries are left out.
                if (!listfilenm.equals("lib") && !listfilenm.equals("shared_prefs") && !listfilenm.equals("databases")
                        && !listfilenm.equalsIgnoreCase(".model") && !listfilenm.equalsIgnoreCase(".viddata")) {
                    if (type == 1) {
                        File listfile = new File(cachef, listfilenm);
                        if (listfile.isDirectory()) {
                            // Only one level is summed: files directly inside a top-level folder
                            // are counted, but nested folders are not descended into.
                            for (String listfile1 : listfile.list()) {
                                cacheSize += new File(listfile, listfile1).length();
                            }
                        } else {
                            cacheSize += listfile.length();
                        }
                        // The label is rewritten after every counted entry, so cacheSizeText must
                        // already be bound; onCreate assigns it before calling
                        // refreshCacheSize(1).
                        cacheSizeText.setText(formatSize(cacheSize));
                    } else {
                        deleteRecursive(new File(cachef, listfilenm));
                    }
                }
            }
        }
    }

    /**
     * Picks the unit from steps of 1024. Example: 1536 bytes is under one MB and gives "1.50 KB",
     * and 5242880 bytes gives "5.00 MB". Sizes of 1024 GB or more return an empty string.
     */
    private String formatSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        // The products are computed in int but fit its range (1024*1024*1024 is 1073741824) before
        // widening to long; GB * 1024 is then computed in long.
        long GB = 1024 * 1024 * 1024, MB = 1024 * 1024, KB = 1024;
        if (((float) size) < MB) {
            return format.format((float) size / KB) + " KB";
        } else if (((float) size) < GB) {
            return format.format((float) size / MB) + " MB";
        } else if (((float) size) < (GB * 1024)) {
            return format.format((float) size / GB) + " GB";
        } else {
            return "";
        }
    }

    public Intent buildStoreIntent(String url) {
        // The link is the given url followed by ?id= and this app's package name; the flags open
        // it as a separate document task that is not kept in history.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return i;
    }

    public ImageView backButton;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 52 with RESULT_OK is acted on: the OK result is forwarded to whoever
        // started this screen, and the screen closes.
        if (requestCode == 52 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The stored language, defaulting to "en", is passed to MyApp.setAppLanguage before
        // super.onCreate and setContentView run.
        String languageToLoad  = PrefManager.getString(SettingsActivity.this, "languages", "en");

        MyApp.setAppLanguage(this,languageToLoad);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        upgradeLayout = findViewById(R.id.subscription_bottom_layout);
        cacheSizeText = findViewById(R.id.clearcache_text);
        proPlanLayout = findViewById(R.id.selectplan_layout);
        backButton = findViewById(R.id.back_icon);
        premiumLayout = findViewById(R.id.premium_layout);
        cacheLayout = findViewById(R.id.clear_cache_layout_id);
        shareLayout = findViewById(R.id.share_layout_id);
        // Runs in measuring mode before the remaining views are bound, because it needs only
        // cacheSizeText, which is found just above.
        refreshCacheSize(1);
        languageLayout = findViewById(R.id.laguage_layout_id);
        languageText = findViewById(R.id.language_text);
        feedbackLayout = findViewById(R.id.feedback_layout_id);
        privacyLayout = findViewById(R.id.policy_layout_id);
        proSwitch = findViewById(R.id.swith_pro_enable);
        moreAppsLayout = findViewById(R.id.more_app_layout_id);
        planText = findViewById(R.id.plan_text);
        expiryText = findViewById(R.id.subscription_expiry_date_tv);
        languageText.setText(PrefManager.getString(SettingsActivity.this, "languages", "en"));
        languageLayout.setOnClickListener(new SettingsClickListener(SettingsActivity.this,6));
        // The upgrade and premium rows appear only when remote config allows it and the user is
        // not pro; otherwise both are hidden.
        if (RemoteConfig.isProShow && !IAPHelper.getIsPro(SettingsActivity.this)) {
            upgradeLayout.setVisibility(View.VISIBLE);
            premiumLayout.setVisibility(View.VISIBLE);
            if (IAPHelper.getIsPro(SettingsActivity.this)) {
                if (IAPHelper.getIsLyProType(SettingsActivity.this).equals("ai_pro_month") || IAPHelper.getIsLyProType(SettingsActivity.this).equals("ai.pro.year")) {
                    proPlanLayout.setVisibility(View.VISIBLE);
                    planText.setText(getResources().getString(R.string.ikm_manage_subscription));
                    expiryText.setText(getResources().getString(R.string.ikm_manage));
                } else {
                    planText.setText(getResources().getString(R.string.ikm_manage));
                    expiryText.setVisibility(View.GONE);
                }
            } else {
                premiumLayout.setVisibility(View.VISIBLE);
                proPlanLayout.setVisibility(View.VISIBLE);
            }
        } else {
            upgradeLayout.setVisibility(View.GONE);
            premiumLayout.setVisibility(View.GONE);
        }
        proSwitch.setChecked(IAPHelper.getIsPro(SettingsActivity.this));
        // Every row shares SettingsClickListener and is told apart by its code: 0 privacy, 1 pro
        // switch, 2 back, 3 clear cache, 4 upgrade, 5 more apps, 6 language (set above), 7
        // feedback, 8 share.
        proSwitch.setOnClickListener(new SettingsClickListener(this,1));
        backButton.setOnClickListener(new SettingsClickListener(this,2));
        cacheLayout.setOnClickListener(new SettingsClickListener(this,3));
        upgradeLayout.setOnClickListener(new SettingsClickListener(this,4));
        privacyLayout.setOnClickListener(new SettingsClickListener(this,0));
        shareLayout.setOnClickListener(new SettingsClickListener(this,8));
        feedbackLayout.setOnClickListener(new SettingsClickListener(this,7));
        moreAppsLayout.setOnClickListener(new SettingsClickListener(this,5));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the pro flag on every resume so the switch reflects any change made while this
        // screen was in the background.
        proSwitch.setChecked(IAPHelper.getIsPro(SettingsActivity.this));
    }
}
