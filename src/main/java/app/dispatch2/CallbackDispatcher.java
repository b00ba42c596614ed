/*
 * Waits for a Play services Task to finish and, depending on an integer kind, either starts the
 * in-app review flow on MainActivity or copies Firebase Remote Config values into app preferences
 * on SplashActivity. The constructor stores the kind, the activity as target and the library
 * client as payload. onComplete casts both according to the kind, so callers must pair them to
 * match: MainActivity with ReviewManager for kind 1, SplashActivity with FirebaseRemoteConfig
 * otherwise. Once the config is stored, the splash path reads back the saved values to choose
 * between a notice dialog and moving on. It also starts a background thread when the device is
 * connected.
 */
package app.dispatch2;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import imagine.ai.art.photo.image.generator.AppNoticeDialog;
import imagine.ai.art.photo.image.generator.Activity.MainActivity;
import imagine.ai.art.photo.image.generator.Activity.SplashActivity;
import imagine.ai.art.photo.image.generator.Activity.CompleteToastListener;
import imagine.ai.art.photo.image.generator.Activity.BackgroundTask;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.Package.Appinfo;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.RemoteConfig;
import imagine.ai.art.photo.image.generator.PreferenceHelper;
import imagine.ai.art.photo.image.generator.utils.PrefManager;
import imagine.ai.art.photo.image.generator.widget.AppAlarmManager;

import network.ConnectionUtils;

/**
 * Task callback of the app: {@code kind} 1 is MainActivity's in-app review request, any other kind
 * applies the splash remote config. The library cases of this R8-merged class are in
 * CallbackDispatcher.library-cases.java. TResult is the result type of the Task it listens to
 * (Boolean for the remote-config fetch, ReviewInfo for the review request).
 */
public final class CallbackDispatcher<TResult> implements OnCompleteListener<TResult> {
    /**
     * Activity that receives the result; it is cast to MainActivity for kind 1 and to
     * SplashActivity for every other kind.
     */
    public final Object target;
    /**
     * Library client used with the result: a ReviewManager for kind 1, a FirebaseRemoteConfig
     * otherwise.
     */
    public final Object payload;
    /**
     * Read only by onComplete.
     */
    public final int kind;

    /**
     * Nothing is validated here, so any kind is accepted; unknown kinds fall to the default branch.
     */
    public CallbackDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 1 handles an in-app review request, and any other kind applies the splash remote
     * config.
     */
    @Override
    public void onComplete(Task<TResult> task) {
        switch (this.kind) {
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                ReviewManager reviewManager =
                        (ReviewManager) this.payload;
                MainActivity mainActivity2 = MainActivity.instance;
                mainActivity.getClass();

                // On success the Task result is the ReviewInfo needed to launch the flow, and the
                // flow's own Task then gets a CompleteToastListener bound to the same activity.
                if (task.isSuccessful()) {
                    reviewManager.launchReviewFlow(mainActivity, (ReviewInfo) task.getResult()).addOnCompleteListener(new CompleteToastListener(mainActivity));

                } else {
                    ((ReviewException) task.getException()).getErrorCode();
                }
                break;
            default:
                SplashActivity splashActivity = (SplashActivity) this.target;
                FirebaseRemoteConfig firebaseRemoteConfig =
                        (FirebaseRemoteConfig) this.payload;
                int splashFlag = SplashActivity.SPLASH_FLAG;
                splashActivity.getClass();
                // A failed fetch returns here without writing preferences, showing a dialog,
                // calling requestConsentAndAds or starting the background thread.
                if (!task.isSuccessful()) {
                    break;
                }
                firebaseRemoteConfig.fetchAndActivate();
                // Remote keys are looked up through string resources, so the config parameter
                // names live in the resources; this value is the app-info JSON that is parsed near
                // the end.
                String string =
                        firebaseRemoteConfig.getString(splashActivity.getString(R.string.config_app_info));
                String string2 =
                        firebaseRemoteConfig.getString(splashActivity.getString(R.string.widget_notification));
                PrefManager.SaveString(splashActivity, "notification_widget", string2);
                AppAlarmManager.INSTANCE.scheduleLockscreenWidgets(splashActivity);
                // Unlike most entries, this one uses a literal key for both the remote parameter
                // and the saved preference.
                PrefManager.SaveBoolean(splashActivity,
                        "t2i_shown_at_first_pos", firebaseRemoteConfig.getBoolean("t2i_shown_at_first_pos"));
                PreferenceHelper preferenceHelper =
                        PreferenceHelper.getInstance(splashActivity);

                // The maintenance, user-move and update values written here are read back at the
                // end to choose which notice dialog to show.
                preferenceHelper.putString("App_MaintenanceMessage",
                        firebaseRemoteConfig.getString(splashActivity.getString(R.string.App_MaintenanceMessage)));
                preferenceHelper.putBoolean("App_User_Move",
                        firebaseRemoteConfig.getBoolean(splashActivity.getString(R.string.App_User_Move)));
                preferenceHelper.putString("App_User_MoveMessage",
                        firebaseRemoteConfig.getString(splashActivity.getString(R.string.App_User_MoveMessage)));
                preferenceHelper.putString("App_User_Move_Link",
                        firebaseRemoteConfig.getString(splashActivity.getString(R.string.App_User_Move_Link)));
                preferenceHelper.putString("App_Update",
                        firebaseRemoteConfig.getString(splashActivity.getString(R.string.App_Update)));

                // Integer.parseInt throws on an empty or non-numeric value, which skips every
                // write after the failing parse in this block; if the skip key holds "abc", the
                // language flag, IAP screen setting and reward limit all keep their old values.
                try {
                    // PreferenceHelper.putInt takes the value first and the key second, the
                    // reverse of putString and putBoolean.
                    preferenceHelper.putInt(Integer.parseInt(firebaseRemoteConfig.getString(
                            splashActivity.getString(R.string.start_flow_skip_permisson_key))),
                            "start_flow_skip_permisson");

                    preferenceHelper.putBoolean("language_always_show",
                            firebaseRemoteConfig.getBoolean(splashActivity.getString(R.string.lang_show_after_install_key)));

                    PrefManager.SaveString(splashActivity,
                            "setting_iap_screen_after_splash",
                            firebaseRemoteConfig.getString(splashActivity.getString(R.string.start_gen_skip_permisson_key)));

                    PrefManager.SaveInt(splashActivity, "limit_time_render_by_reward"
                            , Integer.parseInt(firebaseRemoteConfig.getString(splashActivity.getString(R.string.limit_time_render_by_reward))));
                    // The limit was just saved, so this read returns the parsed number; the
                    // default of 0 applies only if nothing is stored.
                    int time = PrefManager.getInt(splashActivity, "limit_time_render_by_reward", 0);
                    // -1 means the value has not been set yet
                    if (MyApp.instance.rewardSession == -1) {
                        // Seeds the session only while it still holds -1, so a later completion in
                        // the same process updates the stored limit but not rewardSession.
                        MyApp.instance.rewardSession = time;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The fallback overwrites the skip value even when that value itself parsed;
                    // for example, if the skip value is "2" and the reward limit is "x",
                    // start_flow_skip_permisson ends up as 0.
                    preferenceHelper.putInt(0, "start_flow_skip_permisson");
                }
                // Both the preference key and the remote parameter come from the same resource, so
                // the value is saved under the remote parameter's own name; several later entries
                // follow the same pattern.
                preferenceHelper.putString(splashActivity.getString(R.string.renewal_wifi),
                        firebaseRemoteConfig.getString(splashActivity.getString(R.string.renewal_wifi)));

                preferenceHelper.putString("App_Update_Message",
                        firebaseRemoteConfig.getString(splashActivity.getString(R.string.App_Update_Message)));

                preferenceHelper.putBoolean("App_Maintenance",
                        firebaseRemoteConfig.getBoolean(splashActivity.getString(R.string.App_Maintenance)));
                preferenceHelper.putBoolean(splashActivity.getString(R.string.rate_dialog_enable_key),
                        firebaseRemoteConfig.getBoolean(splashActivity.getString(R.string.rate_dialog_enable_key)));
                preferenceHelper.putString(splashActivity.getString(R.string.rate_dialog_threshold_key),
                        firebaseRemoteConfig.getString(splashActivity.getString(R.string.rate_dialog_threshold_key)));

                preferenceHelper.putBoolean(
                        splashActivity.getString(R.string.next_iap_screen_after_splash_key),
                        firebaseRemoteConfig.getBoolean(
                                splashActivity.getString(R.string.next_iap_screen_after_splash_key))
                );

                // Unlike the block above, a failure here only logs: the ints written before the
                // failing parse stay, and the later ones keep their previous values.
                try {
                    preferenceHelper.putInt(Integer.parseInt(
                            firebaseRemoteConfig.getString(splashActivity.getString(R.string.storing_free_generation))),
                            splashActivity.getString(R.string.storing_free_generation));
                    preferenceHelper.putInt(Integer.parseInt(
                            firebaseRemoteConfig.getString(splashActivity.getString(R.string.point_max_key))),
                            splashActivity.getString(R.string.point_max_key));
                    preferenceHelper.putInt(
                            Integer.parseInt(
                                    firebaseRemoteConfig.getString(
                                            splashActivity.getString(R.string.storing_point_max_key)
                                    )
                            ),
                            splashActivity.getString(R.string.storing_point_max_key));
                    preferenceHelper.putInt(
                            Integer.parseInt(
                                    firebaseRemoteConfig.getString(
                                            splashActivity.getString(
                                                    R.string.storing_point_free_generation
                                            )
                                    )
                            ),
                            splashActivity.getString(
                                    R.string.storing_point_free_generation
                            )
                    );
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                preferenceHelper.putBoolean("crop_dialog_show",
                        firebaseRemoteConfig.getBoolean(splashActivity.getString(R.string.crop_dialog_show)));
                // The remote parameter data_code is saved under the key "datacode" and is also
                // sent to analytics as a user property just below.
                preferenceHelper.putString("datacode", firebaseRemoteConfig.getString("data_code"));
                preferenceHelper.putString(splashActivity.getString(R.string.key_allow_topic),
                        firebaseRemoteConfig.getString(splashActivity.getString(R.string.key_allow_topic)));
                preferenceHelper.putString(splashActivity.getString(R.string.key_tab),
                        firebaseRemoteConfig.getString(splashActivity.getString(R.string.key_tab)));
                MyApp.instance.analytics
                        .setUserProperty("data_code", firebaseRemoteConfig.getString("data_code"));
                // The Appinfo JSON is round-tripped through Gson, so only the fields Appinfo maps
                // are kept; an empty string parses to null and is stored as the text null, while
                // malformed JSON makes fromJson throw and ends onComplete here.
                Appinfo appinfo = (new Gson()).fromJson(string, Appinfo.class);
                // Appinfo goes to the default SharedPreferences rather than to PreferenceHelper,
                // and apply writes it asynchronously.
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(splashActivity).edit();
                edit.putString("Appinfo", (new Gson()).toJson(appinfo));
                edit.apply();
                // At most one branch runs, in priority order: maintenance, user move, update, then
                // navigation; the three dialog branches pass modes 0, 1 and 2 and do not call
                // requestConsentAndAds.
                if (preferenceHelper.getBoolean("App_Maintenance")) {
                    // The dialog is 90% of the screen width; a 1080-pixel-wide display gives (int)
                    // 972.0 = 972.
                    int width = (int) ((double) splashActivity.getResources().getDisplayMetrics().widthPixels * 0.9);
                    final Dialog dialog = new AppNoticeDialog(splashActivity, 0);
                    dialog.show();
                    // The layout is set after show, and only when the dialog has a window.
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                } else if (preferenceHelper.getBoolean("App_User_Move")) {
                    int width = (int) ((double) splashActivity.getResources().getDisplayMetrics().widthPixels * 0.9);
                    final Dialog dialog = new AppNoticeDialog(splashActivity, 1);
                    dialog.show();
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                } else if (preferenceHelper.getString("App_Update") != null && !preferenceHelper.getString("App_Update").equals("") && (Integer.parseInt(preferenceHelper.getString("App_Update")) > 31)) {
                    // Reached only when App_Update is a non-empty number above 31: "32" shows mode
                    // 2, while "31" or an empty string falls through to the navigation checks.
                    int width = (int) ((double) splashActivity.getResources().getDisplayMetrics().widthPixels * 0.9);
                    final Dialog dialog = new AppNoticeDialog(splashActivity, 2);
                    dialog.show();
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                } else if (splashActivity.getIntent().getExtras() != null) {
                    // Extras carrying idKey go to the consent and ads flow, extras carrying
                    // activityKey open MainActivity directly and skip that flow, and any other
                    // extras go to the consent flow.
                    if (splashActivity.getIntent().getExtras().getString(RemoteConfig.idKey) != null) {
                        splashActivity.requestConsentAndAds();

                    } else if (splashActivity.getIntent().getStringExtra(RemoteConfig.activityKey) != null) {
                        String text_activity = splashActivity.getIntent().getStringExtra(RemoteConfig.activityKey);
                        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing MainActivity forward
                        // instead of stacking a new one, and it receives the target name in the
                        // "Activity" extra.
                        Intent intent = new Intent(splashActivity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.putExtra("Activity", text_activity);
                        intent.setAction("main");
                        splashActivity.startActivity(intent);

                    } else {
                        splashActivity.requestConsentAndAds();
                    }

                } else {
                    splashActivity.requestConsentAndAds();
                }
                // Runs after whichever branch was taken, including the dialog branches, whenever
                // the device is connected.
                if (ConnectionUtils.isConnected(splashActivity)) {
                    new Thread(new BackgroundTask(splashActivity, 0)).start();
                }
                break;
        }

    }

}
