/*
 * Runnable that carries out the steps of the photo-edit screen's generation flow, picked by an
 * integer code. Code 9 fetches and stores a token and then runs code 0 inline to submit the task.
 * Code 2 builds and posts the multipart generation request, code 1 shows a finished result, code 3
 * loads the bottom ad, and the remaining codes handle errors. The steps share no state of their
 * own: they read and write SteadyAIPhotoEditActivity fields such as call, countDownTimer,
 * isProcessing, modelBitmaps and the layout views. Code 9 blocks on HTTP, while the view-changing
 * codes need the UI thread.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.PreferenceHelper;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.RemoteConfig;
import imagine.ai.art.photo.image.generator.Package.modelBitmap;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import imagine.ai.art.photo.image.generator.utils.PrefManager;
import imagine.ai.art.photo.image.generator.utils.Token;

import app.ui.PhotoStyleAdapter;

import androidx.core.app.NotificationCompat.BigTextStyle;
import androidx.core.app.NotificationCompat.Builder;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import android.view.View;

public final class SteadyAIPhotoEditTask implements Runnable {
    /**
     * Branch selector; 0 to 10 have cases, with 6, 7 and 8 sharing one, and any other value takes
     * the default branch.
     */
    public final int task;
    /**
     * Activity whose fields every branch reads and updates.
     */
    public final SteadyAIPhotoEditActivity activity;

    public SteadyAIPhotoEditTask(SteadyAIPhotoEditActivity steadyAIPhotoEditActivity, int i) {
        this.task = i;
        this.activity = steadyAIPhotoEditActivity;
    }

    @Override
    public final void run() {
        int i = this.task;
        // Fallback for gen_data when the config lacks it; the value is sent only for text-to-image
        // requests.
        String genData = "";
        final SteadyAIPhotoEditActivity steadyAIPhotoEditActivity = this.activity;
        switch (i) {
            case 0:
                Gson gson = new Gson();
                Type type = new TypeToken<Token>() {
                }.getType();
                // Parses the JSON that case 9 stored under getToken; with nothing stored, the
                // empty default makes Gson return null, which is what startTaskRequest then
                // receives.
                Token token = (Token) gson.fromJson(PrefManager.getString(steadyAIPhotoEditActivity, "getToken", ""), type);
                SteadyAIPhotoEditActivity.startTaskRequest(steadyAIPhotoEditActivity, token);
                // Case 9 runs this case after saving a fresh token, so the deserialised token
                // reaches the UI thread only after it has been stored.
                steadyAIPhotoEditActivity.runOnUiThread(new androidx.appcompat.widget.j_2(26, this, token));
                return;

            // Result branch: it stops any running countdown and call, rebuilds the style strip and
            // selects the current bitmap. It notifies the user when the app is in the background,
            // saves and lays out the result, and decides whether the ad is shown.
            case 1:
                MyApp.instance.muteTaskNotifications = true;
                Boolean bool = Boolean.FALSE;
                steadyAIPhotoEditActivity.isProcessing = bool;
                // The timer and pending call are cancelled only if a countdown was running; the
                // call field is cleared so later steps see no request in flight.
                if (steadyAIPhotoEditActivity.timerStarted) {
                    steadyAIPhotoEditActivity.timerStarted = bool;
                    CountDownTimer countDownTimer = steadyAIPhotoEditActivity.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    Call call = steadyAIPhotoEditActivity.call;
                    if (call != null) {
                        call.cancel();
                        steadyAIPhotoEditActivity.call = null;
                    }
                }
                ImageLoadCallback imageLoadCallback = new ImageLoadCallback(steadyAIPhotoEditActivity, 3);
                PhotoStyleAdapter photoStyleAdapter = new PhotoStyleAdapter(steadyAIPhotoEditActivity, steadyAIPhotoEditActivity.modelBitmaps, imageLoadCallback);
                steadyAIPhotoEditActivity.templateRecycler.setAdapter(photoStyleAdapter);
                // Adapter and layout manager are replaced on every run, so the strip is rebuilt
                // from the current modelBitmaps.
                steadyAIPhotoEditActivity.templateRecycler.setLayoutManager(new LinearLayoutManager(steadyAIPhotoEditActivity, 0, false));
                // Cancelled again regardless of timerStarted, which also covers a timer that
                // exists while that flag is false.
                CountDownTimer timer = steadyAIPhotoEditActivity.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }
                // The assignment inside get copies listIndex into the static selectedIndex before
                // that entry's bitmap is passed on; an empty list or an out-of-range listIndex
                // throws here.
                imageLoadCallback.onBitmapResult(((modelBitmap) steadyAIPhotoEditActivity.modelBitmaps.get(SteadyAIPhotoEditActivity.selectedIndex = steadyAIPhotoEditActivity.listIndex)).getBitmap(), bool);
                // A notification goes out only when the activity is paused and the app is not
                // visible, so a result that finishes in the background still reaches the user.
                if (steadyAIPhotoEditActivity.isPaused && !MyApp.instance.isAppVisible) {
                    NotificationManager notificationManager = (NotificationManager) steadyAIPhotoEditActivity.getSystemService("notification");
                    Builder notificationBuilder;
                    // On API 26 and later a channel must exist before notify, so it is created
                    // here and the text goes in a big-text style; older versions take the same
                    // text as plain content text.
                    if (Build.VERSION.SDK_INT >= 26) {
                        notificationBuilder = new Builder(steadyAIPhotoEditActivity, "channel_id");
                        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
                        notificationBuilder.setContentTitle(steadyAIPhotoEditActivity.getResources().getString(R.string.str_app_name));
                        // Auto-cancel removes the notification when it is tapped.
                        notificationBuilder.setAutoCancel(true);
                        BigTextStyle bigTextStyle = new BigTextStyle();
                        bigTextStyle.bigText(steadyAIPhotoEditActivity.getResources().getString(R.string.str_content_download));
                        notificationBuilder.setStyle(bigTextStyle);
                        // The manager is fetched again by class, replacing the one obtained by
                        // service name above.
                        notificationManager = steadyAIPhotoEditActivity.getSystemService(NotificationManager.class);
                        notificationManager.createNotificationChannel(KeyguardHelper.createChannel());
                    } else {
                        notificationBuilder = new Builder(steadyAIPhotoEditActivity, (String) null);
                        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
                        notificationBuilder.setContentTitle(steadyAIPhotoEditActivity.getResources().getString(R.string.str_app_name));
                        notificationBuilder.setContentText(steadyAIPhotoEditActivity.getResources().getString(R.string.str_content_download));
                        notificationBuilder.setAutoCancel(true);
                    }
                    // Tapping the notification reopens this activity; reusing request code 0 and
                    // notification id 1 makes a newer result notification replace an older one.
                    Intent intent = new Intent(steadyAIPhotoEditActivity, SteadyAIPhotoEditActivity.class);
                    intent.setFlags(536870912);
                    notificationBuilder.setContentIntent(PendingIntent.getActivity(steadyAIPhotoEditActivity, 0, intent, 201326592));
                    notificationManager.notify(1, notificationBuilder.build());
                }

                // For pro users, or when ads are already off, isAdEnabled ends false. Otherwise a
                // global-layout listener (LayoutReadyListener code 1) is registered on the
                // preview, and a failure to register it is only printed.
                if (IAPHelper.getIsPro(steadyAIPhotoEditActivity) || !steadyAIPhotoEditActivity.isAdEnabled) {
                    steadyAIPhotoEditActivity.isAdEnabled = bool;
                } else {
                    try {
                        steadyAIPhotoEditActivity.previewImage.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(steadyAIPhotoEditActivity, 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // When a result bitmap exists, it is saved to the string in
                // MyApp.instance.referralCode with output_photo.jpg appended, and that path is
                // kept in outputPath.
                if (steadyAIPhotoEditActivity.resultBitmap != null) {
                    StringBuilder sb = new StringBuilder();
                    String outputDir = MyApp.instance.referralCode;
                    sb.append(outputDir);
                    sb.append("output_photo.jpg");
                    steadyAIPhotoEditActivity.outputPath = sb.toString();
                    steadyAIPhotoEditActivity.saveBitmap(steadyAIPhotoEditActivity.resultBitmap, steadyAIPhotoEditActivity.outputPath);
                }
                if (steadyAIPhotoEditActivity.isFromTxt2Img) {
                    steadyAIPhotoEditActivity.progressLayout.setVisibility(View.VISIBLE);
                    steadyAIPhotoEditActivity.extraLayout.setVisibility(View.GONE);
                } else {
                    steadyAIPhotoEditActivity.progressLayout.setVisibility(View.VISIBLE);
                    steadyAIPhotoEditActivity.extraLayout.setVisibility(View.VISIBLE);
                    steadyAIPhotoEditActivity.tabIcon1.setVisibility(View.VISIBLE);
                    steadyAIPhotoEditActivity.tabIcon2.setVisibility(View.VISIBLE);
                    steadyAIPhotoEditActivity.tabIcon3.setVisibility(View.VISIBLE);
                    steadyAIPhotoEditActivity.tabIcon4.setVisibility(View.VISIBLE);
                    // Orientation hides one layout tab: a portrait image such as 720x1280 loses
                    // tabIcon4, a landscape one loses tabIcon3, and a square image keeps all four.
                    int width = steadyAIPhotoEditActivity.originalBitmap.getWidth();
                    int height = steadyAIPhotoEditActivity.originalBitmap.getHeight();
                    if (width < height) {
                        steadyAIPhotoEditActivity.tabIcon4.setVisibility(View.GONE);
                    } else if (width > height) {
                        steadyAIPhotoEditActivity.tabIcon3.setVisibility(View.GONE);
                    }
                    // layoutMode 0 goes with tabIcon1 being selected; the four tabs get
                    // ButtonClickListener codes 3 to 6 in order.
                    steadyAIPhotoEditActivity.layoutMode = 0;
                    steadyAIPhotoEditActivity.selectTab(steadyAIPhotoEditActivity.tabIcon1);
                    steadyAIPhotoEditActivity.tabIcon1.setOnClickListener(new ButtonClickListener(steadyAIPhotoEditActivity, 3));
                    steadyAIPhotoEditActivity.tabIcon2.setOnClickListener(new ButtonClickListener(steadyAIPhotoEditActivity, 4));
                    steadyAIPhotoEditActivity.tabIcon3.setOnClickListener(new ButtonClickListener(steadyAIPhotoEditActivity, 5));
                    steadyAIPhotoEditActivity.tabIcon4.setOnClickListener(new ButtonClickListener(steadyAIPhotoEditActivity, 6));
                }

                // The result is composed before the views are switched; the ad container is hidden
                // at once when ads are off.
                steadyAIPhotoEditActivity.composeResult();
                if (!steadyAIPhotoEditActivity.isAdEnabled) {
                    steadyAIPhotoEditActivity.adContainer.setVisibility(View.GONE);
                }
                // Requests the bottom ad through case 3; runOnUiThread runs it immediately if this
                // is already the UI thread, otherwise it queues it.
                steadyAIPhotoEditActivity.runOnUiThread(new SteadyAIPhotoEditTask(steadyAIPhotoEditActivity, 3));
                steadyAIPhotoEditActivity.showResult();
                // Image-to-image results show the bottom bar and hide the regenerate layout.
                // Text-to-image results show regenerate and hide the extra layout. In both modes,
                // the ad container is visible only for a non-pro user with ads enabled.
                if (!steadyAIPhotoEditActivity.isFromTxt2Img) {
                    steadyAIPhotoEditActivity.bottomLayout.setVisibility(View.VISIBLE);
                    steadyAIPhotoEditActivity.progressLayout.setVisibility(View.GONE);
                    steadyAIPhotoEditActivity.resultLayout.setVisibility(View.VISIBLE);
                    steadyAIPhotoEditActivity.actionLayout.setVisibility(View.VISIBLE);
                    steadyAIPhotoEditActivity.regenLayout.setVisibility(View.GONE);
                    if (!steadyAIPhotoEditActivity.isAdEnabled || IAPHelper.getIsPro(steadyAIPhotoEditActivity)) {
                        steadyAIPhotoEditActivity.adContainer.setVisibility(View.GONE);
                        return;
                    } else {
                        steadyAIPhotoEditActivity.adContainer.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                steadyAIPhotoEditActivity.resultLayout.setVisibility(View.VISIBLE);
                steadyAIPhotoEditActivity.progressLayout.setVisibility(View.GONE);
                steadyAIPhotoEditActivity.extraLayout.setVisibility(View.GONE);
                steadyAIPhotoEditActivity.actionLayout.setVisibility(View.VISIBLE);
                steadyAIPhotoEditActivity.regenLayout.setVisibility(View.VISIBLE);
                if (!steadyAIPhotoEditActivity.isAdEnabled || IAPHelper.getIsPro(steadyAIPhotoEditActivity)) {
                    steadyAIPhotoEditActivity.adContainer.setVisibility(View.GONE);
                    return;
                } else {
                    steadyAIPhotoEditActivity.adContainer.setVisibility(View.VISIBLE);
                    return;
                }
            // The request is built and posted only when the config has a non-empty sd_setting;
            // otherwise this branch just clears the loading flag.
            case 2:
                // Cleared first, so the flag is false even when no request is sent.
                MyApp.instance.isLoading = false;
                String templateId = steadyAIPhotoEditActivity.fxId;
                String sdSetting;
                try {
                    // A missing key is caught and treated as empty, which skips the request.
                    sdSetting = steadyAIPhotoEditActivity.configJson.getString("sd_setting");
                } catch (JSONException e) {
                    e.printStackTrace();
                    sdSetting = "";
                }
                if (!TextUtils.isEmpty(sdSetting)) {
                    String dataCode;
                    try {
                        dataCode = PrefManager.getString(steadyAIPhotoEditActivity, "datacode", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        dataCode = "";
                    }
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    TimeUnit timeUnit = TimeUnit.MINUTES;
                    OkHttpClient client = clientBuilder.connectTimeout(5L, timeUnit).readTimeout(5L, timeUnit).writeTimeout(5L, timeUnit).build();
                    // sd_server_type falls back to 0 when the config lacks it.
                    String serverType = "0";
                    try {
                        serverType = steadyAIPhotoEditActivity.configJson.getString("sd_server_type");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Unlike the other config reads, this one has no exception handling here.
                    String aiTask = steadyAIPhotoEditActivity.configJson.getSdAiTask();
                    String imagePath = steadyAIPhotoEditActivity.inputPath;
                    String deviceName = AppUtils.replaceDotlessI(AppUtils.getDeviceModelName());
                    // Image-to-image prepares the input file first; if that throws IOException,
                    // the unprepared inputPath is uploaded instead.
                    if (!steadyAIPhotoEditActivity.isFromTxt2Img) {
                        try {
                            imagePath = steadyAIPhotoEditActivity.prepareInput(imagePath);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    MultipartBody.Builder formBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    if (!steadyAIPhotoEditActivity.isFromTxt2Img) {
                        // The image is sent as a binary file part named ImageName; text-to-image
                        // requests carry no image.
                        formBuilder.addFormDataPart("ImageName", "ImageName", RequestBody.create(MediaType.parse("application/octet-stream"), new File(imagePath)));
                    }
                    // Pro users ask for a batch of 4 images, everyone else for 1.
                    if (IAPHelper.getIsPro(steadyAIPhotoEditActivity)) {
                        formBuilder.addFormDataPart("batch_size", String.valueOf(4));
                    } else {
                        formBuilder.addFormDataPart("batch_size", String.valueOf(1));
                    }
                    formBuilder.addFormDataPart("DeviceId", AppUtils.getDeviceId(steadyAIPhotoEditActivity))
                            .addFormDataPart("AppVersion", AppUtils.getAppVersionCode(steadyAIPhotoEditActivity))
                            .addFormDataPart("TemplateId", templateId);
                    if (PreferenceHelper.getInstance(steadyAIPhotoEditActivity).getString("referral") == null || PreferenceHelper.getInstance(steadyAIPhotoEditActivity).getString("referral").equals("")) {
                        formBuilder.addFormDataPart("Referral", "");
                    } else {
                        formBuilder.addFormDataPart("Referral", PreferenceHelper.getInstance(steadyAIPhotoEditActivity).getString("referral"));
                    }
                    // Style is added only for text-to-image requests with a non-null, non-empty
                    // style name.
                    if (steadyAIPhotoEditActivity.isFromTxt2Img) {
                        String style = steadyAIPhotoEditActivity.styleName;
                        if (style != null && !style.equals("")) {
                            formBuilder.addFormDataPart("Style", steadyAIPhotoEditActivity.styleName);
                        }
                    }
                    if (IAPHelper.getIsPro(steadyAIPhotoEditActivity)) {
                        formBuilder.addFormDataPart("purchase_status", "1");
                    } else {
                        formBuilder.addFormDataPart("purchase_status", "0");
                    }
                    formBuilder.addFormDataPart("FCMToken", PrefManager.getString(steadyAIPhotoEditActivity, "FCMToken", ""));
                    formBuilder.addFormDataPart("InappToken", PrefManager.getString(steadyAIPhotoEditActivity, "InappToken", ""));
                    formBuilder.addFormDataPart("PurchaseDate", PrefManager.getString(steadyAIPhotoEditActivity, "PurchaseDate", ""));
                    formBuilder.addFormDataPart("device_name", deviceName);
                    formBuilder.addFormDataPart("purchase_type", IAPHelper.getIsLyProType(steadyAIPhotoEditActivity));
                    formBuilder.addFormDataPart("sd_ai_task", aiTask);
                    formBuilder.addFormDataPart("Name", steadyAIPhotoEditActivity.modelName);
                    formBuilder.addFormDataPart("datacode", dataCode);
                    formBuilder.addFormDataPart("sd_server_type", serverType);
                    // sd_setting is read a second time for the form; the check above already found
                    // it non-empty.
                    String sdSettingValue = "";
                    try {
                        sdSettingValue = steadyAIPhotoEditActivity.configJson.getString("sd_setting");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    formBuilder.addFormDataPart("SdSetting", sdSettingValue);
                    formBuilder.addFormDataPart("app_language", PrefManager.getString(steadyAIPhotoEditActivity, "languages", "en"));
                    // Mask detection is reported only for image input, as the text form of
                    // hasWhite.
                    if (!steadyAIPhotoEditActivity.isFromTxt2Img) {
                        formBuilder.addFormDataPart("has_mask_detected", String.valueOf(steadyAIPhotoEditActivity.hasWhite));
                    }
                    if (steadyAIPhotoEditActivity.isFromTxt2Img) {
                        formBuilder.addFormDataPart("Orientation", steadyAIPhotoEditActivity.orientation);
                        try {
                            genData = steadyAIPhotoEditActivity.configJson.getString("gen_data");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        formBuilder.addFormDataPart("gen_data", genData);
                    }
                    // extra_data is included only when the app-wide model list is non-empty, and
                    // Gson serialises only the fields marked with @Expose.
                    ArrayList extraData = MyApp.instance.modelList;
                    if (extraData != null && extraData.size() > 0) {
                        formBuilder.addFormDataPart("extra_data", new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(MyApp.instance.modelList));
                    }
                    MultipartBody body = formBuilder.build();
                    // Text-to-image posts to t2iApi, and image-to-image to i2iApi, using the
                    // five-minute client built above.
                    steadyAIPhotoEditActivity.postRequest(steadyAIPhotoEditActivity.isFromTxt2Img ? RemoteConfig.t2iApi : RemoteConfig.i2iApi, client, body);
                    return;
                }
                return;
            // Loads the bottom ad only for non-pro users; pro users get nothing.
            case 3:
                if (!IAPHelper.getIsPro(steadyAIPhotoEditActivity)) {
                    steadyAIPhotoEditActivity.showBottomAd("previewscr_bottom", "previewscr_bottom");
                    return;
                }
                return;
            // Unlike cases 5 to 8, this error path first cancels and clears the call, marks
            // processing stopped with status -1 and cancels the countdown.
            case 4:
                Call runningCall = steadyAIPhotoEditActivity.call;
                if (runningCall != null) {
                    runningCall.cancel();
                    steadyAIPhotoEditActivity.call = null;
                }
                steadyAIPhotoEditActivity.isProcessing = Boolean.FALSE;
                steadyAIPhotoEditActivity.status = -1;
                CountDownTimer pendingTimer = steadyAIPhotoEditActivity.countDownTimer;
                if (pendingTimer != null) {
                    pendingTimer.cancel();
                }
                steadyAIPhotoEditActivity.showError();
                return;
            // Both paths call showError; a second call is made only if the first one throws.
            case 5:
                try {
                    steadyAIPhotoEditActivity.showError();
                    return;
                } catch (Exception e) {
                    steadyAIPhotoEditActivity.showError();
                    return;
                }
            // These codes only show the error and leave the call and the timer untouched.
            case 6:
            case 7:
            case 8:
                steadyAIPhotoEditActivity.showError();
                return;
            // Exchanges the saved token for a fresh one with a blocking call. On a successful
            // status it stores the body and the save time, then submits the task through case 0 on
            // this same thread. An unsuccessful status or any exception ends the branch without
            // showing an error.
            case 9:
                String savedToken = PrefManager.getString(steadyAIPhotoEditActivity, "token", "");
                OkHttpClient.Builder tokenClientBuilder = new OkHttpClient.Builder();
                TimeUnit tokenTimeUnit = TimeUnit.MINUTES;
                Call tokenCall = tokenClientBuilder.connectTimeout(5L, tokenTimeUnit).readTimeout(5L, tokenTimeUnit).writeTimeout(5L, tokenTimeUnit).build().newCall(AppUtils.buildAuthenticatedRequest(steadyAIPhotoEditActivity, savedToken, null));
                // Stored on the activity before executing, so the result and error branches can
                // cancel it while it blocks.
                steadyAIPhotoEditActivity.call = tokenCall;
                try {
                    Response response = FirebasePerfOkHttpClient.execute(tokenCall);
                    if (response.isSuccessful()) {
                        try {
                            // The raw body becomes the getToken JSON that case 0 parses;
                            // saveTokenTime holds the current epoch milliseconds as text.
                            PrefManager.SaveString(steadyAIPhotoEditActivity, "getToken", response.body().string());
                            PrefManager.SaveString(steadyAIPhotoEditActivity, "saveTokenTime", String.valueOf(System.currentTimeMillis()));
                            // Case 0 submits the task on this worker thread, now that the token
                            // is stored.
                            new SteadyAIPhotoEditTask(steadyAIPhotoEditActivity, 0).run();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Same as the default branch, but it first cancels the countdown and the call. With no
            // bitmaps yet the activity finishes; otherwise the results so far are shown. Either
            // way, an error toast appears.
            case 10:
                CountDownTimer activeTimer = steadyAIPhotoEditActivity.countDownTimer;
                if (activeTimer != null) {
                    activeTimer.cancel();
                }
                Call activeCall = steadyAIPhotoEditActivity.call;
                if (activeCall != null) {
                    activeCall.cancel();
                }
                if (steadyAIPhotoEditActivity.modelBitmaps.size() == 0) {
                    steadyAIPhotoEditActivity.finish();
                } else {
                    steadyAIPhotoEditActivity.showResult();
                }
                Toast.makeText(steadyAIPhotoEditActivity, steadyAIPhotoEditActivity.getResources().getString(R.string.str_error_msg), Toast.LENGTH_SHORT).show();
                Dialog dialog = steadyAIPhotoEditActivity.exitDialog;
                // The exit dialog is dismissed only if it exists and is currently showing.
                if (dialog == null || !dialog.isShowing()) {
                    return;
                }
                steadyAIPhotoEditActivity.exitDialog.dismiss();
                return;
            // Every other code, including negatives, handles the error this way without cancelling
            // the timer or the call.
            default:
                if (steadyAIPhotoEditActivity.modelBitmaps.size() == 0) {
                    steadyAIPhotoEditActivity.finish();
                } else {
                    steadyAIPhotoEditActivity.showResult();
                }
                Toast.makeText(steadyAIPhotoEditActivity, steadyAIPhotoEditActivity.getResources().getString(R.string.str_error_msg), Toast.LENGTH_SHORT).show();
                Dialog errorDialog = steadyAIPhotoEditActivity.exitDialog;
                if (errorDialog == null || !errorDialog.isShowing()) {
                    return;
                }
                steadyAIPhotoEditActivity.exitDialog.dismiss();
                return;
        }
    }
}
