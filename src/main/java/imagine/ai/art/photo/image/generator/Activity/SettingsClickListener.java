/*
 * Handles every click on the settings screen, with the action code given at construction choosing
 * what happens: privacy policy, purchase screen, back, clearing the cache, saved creations,
 * language choice, rating or sharing the app. Most branches log an analytics event first and then
 * start an activity from the settings activity. The clear-cache dialog gets a Yes listener built
 * from this object and a CancelClickListener for No.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.PreferenceHelper;
import imagine.ai.art.photo.image.generator.RatingDialog;
import imagine.ai.art.photo.image.generator.RemoteConfig;
import imagine.ai.art.photo.image.generator.SettingsStrings;
import imagine.ai.art.photo.image.generator.R;

public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Codes 0 to 7 select a branch; any other value shares the app.
     */
    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SettingsActivity activity = this.activity;
        switch (action) {
            case 0:
                // The URL is read from a static RemoteConfig field at click time, so it reflects
                // whatever value that field holds then.
                AppUtils.openUrl(activity, RemoteConfig.privacyPolicyUrl);
                return;
            case 1:
                // Cases 1 and 4 both open PurchaseActivity and differ only in the logged event
                // name, which tells the two entry points apart.
                AppUtils.logEventWithParams(activity, "ProRemoveWatermarkClicked", new Bundle());
                activity.startActivity(new Intent(activity, PurchaseActivity.class));
                return;
            case 2:
                // Going through onBackPressed lets the activity's own back handling run.
                activity.onBackPressed();
                return;
            case 3:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.clear_cache_title);
                builder.setMessage(R.string.clear_cache_message);
                // Not cancelable, so the dialog closes only through Yes or No.
                builder.setCancelable(false);
                com.applovin.impl.mediation.debugger.c_2 yesListener = new com.applovin.impl.mediation.debugger.c_2(this, 4);
                builder.setPositiveButton("Yes", yesListener);
                CancelClickListener cancelListener = new CancelClickListener();
                builder.setNegativeButton("No", cancelListener);
                builder.create().show();
                return;
            case 4:
                AppUtils.logEventWithParams(activity, "ProBoxTopSettingsClicked", new Bundle());
                activity.startActivity(new Intent(activity, PurchaseActivity.class));
                return;
            case 5:
                AppUtils.logEventWithParams(activity, "SavedCreationSettingsClicked", new Bundle());
                Intent intent = new Intent(activity, ActivityMyCreation.class);
                activity.startActivity(intent);
                return;
            case 6:
                AppUtils.logEventWithParams(activity, "LanguageSettingsClicked", new Bundle());
                Intent intent2 = new Intent(activity, LanguageFirstOpenActivity.class).putExtra("isfrom", true);
                // Request code 52 lets the settings activity recognise the language screen's
                // result in onActivityResult.
                activity.startActivityForResult(intent2, 52);
                return;
            case 7:
                AppUtils.logEventWithParams(activity, "RateUsSettingsClicked", new Bundle());
                PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(activity);
                // Both values come from stored preferences under keys read from string resources;
                // the rating dialog is shown only when the flag is true.
                boolean isEnabled = preferenceHelper.getBoolean(activity.getString(R.string.rate_dialog_enable_key));
                String rateValue = preferenceHelper.getString(activity.getString(R.string.rate_dialog_threshold_key));
                if (isEnabled) {
                    SettingsStrings settingsStrings = new SettingsStrings(activity);
                    settingsStrings.mode = 1;
                    // The threshold (stars) is the Remote Config value that the splash stores.
                    settingsStrings.scale = Float.parseFloat(rateValue);
                    // lastIndex and selectedIndex receive colour resource ids rather than colour
                    // values.
                    settingsStrings.lastIndex = R.color.rating_star;
                    settingsStrings.rateMessage = activity.getString(R.string.rating_rate_us);
                    settingsStrings.selectedIndex = R.color.rating_button_text;
                    settingsStrings.shareTitle = activity.getString(R.string.rating_dialog_form_title);
                    settingsStrings.emailBody = activity.getString(R.string.rating_dialog_hint);
                    settingsStrings.shareMessage = activity.getString(R.string.rating_dialog_submit);
                    settingsStrings.emailSubject = activity.getString(R.string.rating_feedback_cancel);
                    // Store page built from this app's package name.
                    settingsStrings.marketUrl = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                    settingsStrings.adLoader = new com.vungle.ads.internal.platform.a_2(activity, 1);
                    RatingDialog ratingDialog = new RatingDialog(activity, settingsStrings);
                    ratingDialog.show();
                } else {
                    // Fall back to the web store page when no market app is installed
                    try {
                        activity.startActivity(activity.buildStoreIntent("market://details"));
                    } catch (ActivityNotFoundException exc) {
                        activity.startActivity(activity.buildStoreIntent("https://play.google.com/store/apps/details"));
                    }
                }
                return;
            default:
                AppUtils.logEvent(activity, "shareusSettingsClicked");
                // The share text joins message, app name, store link for the package and suffix,
                // with no spaces added around the message and suffix.
                String shareMsg = activity.getString(R.string.share_app_message) + activity.getResources().getString(R.string.app_name)
                        + " http://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName()
                        + activity.getString(R.string.share_app_suffix);
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.app_name));
                shareIntent.putExtra("android.intent.extra.TEXT", shareMsg);
                // A chooser titled Share plus the app name lets the user pick the target app.
                activity.startActivity(Intent.createChooser(shareIntent, "Share "
                        + activity.getResources().getString(R.string.app_name)).addFlags(131072));
                return;
        }
    }
}
