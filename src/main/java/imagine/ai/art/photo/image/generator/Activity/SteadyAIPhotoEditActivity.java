/*
 * Runs an AI image generation screen for a selected template model: onCreate reads the model and
 * intent extras, binds views, and calls initEditor directly or after a rewarded ad. initEditor
 * follows either a text-to-image route, which may reuse a saved token and poll a batch API, or an
 * image-to-image route that resizes the photo, may build a segmentation mask, and then starts
 * generation on a worker thread. Server replies pass through handleTaskResponse into
 * handleResultUrls, which fills modelBitmaps, and composeResult turns editedBitmap into the shown
 * resultBitmap. Fields such as status, taskId and MyApp.instance.referralCode, the working
 * directory, carry state between these steps.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.meltato.android.sdk.widgets.IkmWidgetMediaView;
import com.duowan.vnnlib.VNN;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.Fragment.TemplateFragment;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.PreferenceHelper;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.RemoteConfig;
import imagine.ai.art.photo.image.generator.Package.AITemplateResponse;
import imagine.ai.art.photo.image.generator.Package.ModelOrientation;
import imagine.ai.art.photo.image.generator.Package.Records;
import imagine.ai.art.photo.image.generator.Package.Style;
import imagine.ai.art.photo.image.generator.Package.modelBitmap;
import imagine.ai.art.photo.image.generator.Package.modelRegenerate;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import imagine.ai.art.photo.image.generator.utils.PrefManager;
import imagine.ai.art.photo.image.generator.utils.TaskRequest.InputSpec;
import imagine.ai.art.photo.image.generator.utils.TaskRequest.TaskRequest;
import imagine.ai.art.photo.image.generator.utils.Token;
import imagine.ai.art.photo.image.generator.utils.stateCheck.StateTaskRequest;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import jh.ZipUtils;
import app.work.dispatch.DispatchTask;
import inappmessaging.BitmapResizer;
import app.image.request.AdsLogger;
import core.CoreController;
import app.ui.OrientationAdapter;
import app.ui.StyleAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import tf.ImageSegmenter;
import app.aitask.json.TextEffectJson;
import storage.FileStorage;
import network.ConnectionUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SteadyAIPhotoEditActivity extends AppCompatActivity {

    /**
     * Index into modelBitmaps of the image being regenerated or edited; handleResultUrls replaces
     * that entry on later results and showEditDialog reads its saved settings. Being static, its
     * value outlives a single activity instance.
     */
    public static int selectedIndex = -1;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Holds whichever timer startCountdown or startPollingCountdown last started, since
     * CountDownTimer.start returns the timer itself.
     */
    public CountDownTimer countDownTimer;
    public Records selectedRecord;
    public Dialog dialog;
    /**
     * Guidance scale, and steps two lines below, are parsed from the selected result's gen_data
     * when showEditDialog opens; both keep their old values if parsing fails.
     */
    public int cfgScale;
    public BottomSheetDialog loadingDialog;
    public int steps;
    public Dialog editDialog;
    public StyleAdapter styleAdapter;
    public String modelName;
    public String fxId;
    public ImageView downloadIcon;
    public String modelJson;
    public TextView creditText;
    public TextEffectJson configJson;
    public ImageView inputImageView;
    public ImageView editIcon;
    public RecyclerView templateRecycler;
    public LinearLayout optionLayout1;
    public LinearLayout optionLayout2;
    public LinearLayout optionLayout3;
    public LinearLayout optionLayout4;
    public LinearLayout optionLayout5;
    public ImageView closeIcon;
    public ImageView tabIcon1, tabIcon2, tabIcon3, tabIcon4;
    public RelativeLayout resultLayout;
    public RelativeLayout progressLayout;
    /**
     * Latest OkHttp call created by postRequest, sendFlag or submitTask; handleTaskResponse sets
     * it back to null.
     */
    public Call call;
    public ProgressBar progressBar;
    public ImageView previewImage;
    public LinearLayout bottomLayout;
    public ImageView backButton;
    public RelativeLayout rewardLayout;
    public TextView titleText;
    public RelativeLayout rewardBadge;
    public RelativeLayout actionLayout;
    public FrameLayout adContainer;
    public TextView rewardText1;
    public ImageView previewIcon;
    public TextView rewardText2;
    public RelativeLayout processingLayout;
    public RelativeLayout watermarkLayout;
    public ModelOrientation selectedOrientation;
    public LinearLayout extraLayout;
    public ImageView retryIcon;
    public RelativeLayout regenLayout;
    public RelativeLayout sideLayout;
    /**
     * File that generate writes editedBitmap to (output_photo.jpg in the working directory) and
     * then uploads.
     */
    public String outputPath;
    public IkmWidgetAdView bottomAdView;
    public IkmWidgetAdView adView;
    public RelativeLayout hiddenLayout;
    public OrientationAdapter orientationAdapter;
    /**
     * Task state: -1 before a request, 0 once the server accepted a task, 2 when startTaskRequest
     * got a refusal or a state other than pending.
     */
    public int status = -1;
    /**
     * Reset to false by regenerate in Pro mode, and by handleTaskResponse when TaskStatus is 0 or
     * 1.
     */
    public Boolean isProcessing = false;
    public boolean isPaused = false;
    public Boolean timerStarted = false;
    /**
     * Server task id, filled by startTaskRequest, postRequest or handleTaskResponse, sent back by
     * sendFlag and submitTask, and cleared by regenerate in Pro mode.
     */
    public String taskId = "";
    public int retryCount = 0;
    public boolean isFromTxt2Img = false;
    public String styleName = "";
    public Boolean isCached = false;
    /**
     * Style objects for the style picker, read from the style extra in text-to-image mode; the
     * list is raw, so entries are cast to Style where used.
     */
    public ArrayList styles = new ArrayList<>();
    public JSONObject genDataJson = null;
    public int listIndex = 0;
    /**
     * Results shown to the user: generated images plus the blurred, locked copies that
     * handleResultUrls appends after a first result.
     */
    public final ArrayList modelBitmaps = new ArrayList<>();
    public int pendingIndex = -1;
    public Dialog exitDialog = null;
    /**
     * Selects the composeResult layout: 0 result alone, 1 original inset in a corner, 2 side by
     * side, 3 stacked; any other value behaves like 0.
     */
    public int layoutMode = 0;
    public String resultPath = "";
    /**
     * Path of input_photo.jpg written by initEditor; saveResultFile later points it at result.jpg,
     * so a later prepareInput zips that file instead.
     */
    public String inputPath = "";
    public String savePath = "";
    /**
     * Set only when segmentation produced a mask; prepareInput adds it to the upload zip when it
     * is not blank.
     */
    public String maskPath = "";
    /**
     * Final bitmap built by composeResult; saveResultFile writes it and saveAndShare copies that
     * file to the gallery.
     */
    public Bitmap resultBitmap = null;
    /**
     * Resized input copy; composeResult uses it as the second image in layouts 1 to 3, and
     * onActivityResult finishes the screen while it is still null.
     */
    public Bitmap originalBitmap = null;
    /**
     * Generated image; while it is null composeResult only shows originalBitmap with rounded
     * corners, and when set generate uploads it.
     */
    public Bitmap editedBitmap = null;
    /**
     * When true, composeResult passes its chosen layout through addWatermark.
     */
    public Boolean showWatermark = true;
    /**
     * Ratio name from the Orientation extra; startTaskRequest maps Square and Portrait to ratios,
     * and initEditor always sends Landscape down the direct generation route.
     */
    public String orientation = "Square";
    /**
     * True when the mask holds at least one pixel whose red, green and blue channels all exceed
     * 200.
     */
    public boolean hasWhite = false;
    public String extraText = "";
    /** Percent of the expected generation time that has passed (set by the countdown timers). */
    public int progress = 0;
    /** Animated loading image of the processing view. */
    public ImageView ivLoading;
    public Boolean isAdEnabled = true;
    /** Option chosen in the prompt sheet: 0 to 2 a preset, 3 free text, -1 none. */
    public int selectedOptionIndex = -1;
    public String selectedOptionText = "";
    public String promptText = "";
    public Boolean isStyleSheetShowing = false;

    public SteadyAIPhotoEditActivity() {
    }

    /**
     * Sets up the screen from MyApp.instance.selectedModel and the intent extras, then starts the
     * first generation flow; the caller must have chosen a model first.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Entry happens without a transition animation.
        overridePendingTransition(0, 0);
        String appDirectoryName = "model";
        // Model assets are copied into a hidden .model folder under internal files; the ternary on
        // the next line creates the folder first when it is missing.
        final File imageRoot = new File(MyApp.instance.getFilesDir().getAbsolutePath() + File.separator + ".model" + File.separator);
        AppUtils.copyAssets(this, appDirectoryName,
                (!imageRoot.exists() && !imageRoot.isDirectory() && !imageRoot.mkdirs() ? null : imageRoot).getAbsolutePath());
        // Clearing iapReady lets initEditor show its rewarded ad again for this session, and the
        // shared activityList starts empty.
        MyApp.instance.iapReady = false;
        MyApp.instance.activityList.clear();
        // Both the extras and a selected model are required; without them a toast is shown and the
        // activity finishes.
        if (getIntent().getExtras() != null && MyApp.instance.selectedModel != null) {
            isFromTxt2Img = getIntent().getExtras().getBoolean("isFromTxt2Img", false);
            modelName = MyApp.instance.selectedModel.getName();
            MyApp.instance.selectedModel.getFileName();
            MyApp.instance.selectedModel.getFxId();
            // styleName may be null when the Style extra is missing, which startTaskRequest and
            // submitTask check for.
            styleName = getIntent().getExtras().getString("Style");
            fxId = MyApp.instance.selectedModel.getFxId();
            modelJson = MyApp.instance.selectedModel.getJson();
            orientation = getIntent().getExtras().getString("Orientation");

            PreferenceHelper.getInstance(this);
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_image_selected), Toast.LENGTH_SHORT).show();
            finish();
        }

        setContentView(R.layout.steady_photo_edit_layout);

        adContainer = findViewById(R.id.adContainer);
        previewImage = findViewById(R.id.previewImage);
        titleText = findViewById(R.id.titleEditor);
        regenLayout = findViewById(R.id.regenerateBtn);
        sideLayout = findViewById(R.id.sideAskBtn);
        adView = findViewById(R.id.ikmBannerAds);
        editIcon = findViewById(R.id.editIcon);
        rewardBadge = findViewById(R.id.rewardBadge);
        rewardText1 = findViewById(R.id.rewardText1);
        rewardLayout = findViewById(R.id.rewardLayout);
        rewardText2 = findViewById(R.id.rewardText2);
        LinearLayout askButton = findViewById(R.id.askBtnLayout);
        previewIcon = findViewById(R.id.previewIcon);
        retryIcon = findViewById(R.id.refreshBtn);
        creditText = findViewById(R.id.credit);
        processingLayout = findViewById(R.id.processingLayout);
        ivLoading = findViewById(R.id.ivLoading);
        templateRecycler = findViewById(R.id.templateRecycler);
        actionLayout = findViewById(R.id.ActionLayout);
        TextView labelText = findViewById(R.id.labelText);
        optionLayout1 = findViewById(R.id.optionLayout1);
        optionLayout2 = findViewById(R.id.optionLayout2);
        optionLayout3 = findViewById(R.id.optionLayout3);
        optionLayout4 = findViewById(R.id.optionLayout4);
        optionLayout5 = findViewById(R.id.optionLayout5);
        inputImageView = findViewById(R.id.inputImageView);
        bottomAdView = findViewById(R.id.ikmBannerAds2);
        closeIcon = findViewById(R.id.bottomCloseBtn);
        progressLayout = findViewById(R.id._progressLayout);
        resultLayout = findViewById(R.id.resultLayout);
        backButton = findViewById(R.id.backBtn);
        bottomLayout = findViewById(R.id.bottomLayout);
        watermarkLayout = findViewById(R.id.watermarkLayout);
        progressBar = findViewById(R.id.progressBar);
        downloadIcon = findViewById(R.id.downloadIcon);
        tabIcon1 = findViewById(R.id.tabIcon1);
        tabIcon2 = findViewById(R.id.tabIcon2);
        tabIcon3 = findViewById(R.id.tabIcon3);
        tabIcon4 = findViewById(R.id.tabIcon4);
        hiddenLayout = findViewById(R.id.backUndoRedoLayout);
        extraLayout = findViewById(R.id.extraLayout);
        // Start state: preview visible, refresh button and processing view hidden until showResult
        // brings up the result controls.
        retryIcon.setVisibility(View.GONE);
        previewImage.setVisibility(View.VISIBLE);
        processingLayout.setVisibility(View.GONE);

        // Free users see the reward badge; Pro users do not, and a few lines below they also lose
        // the credit text and download icon.
        if (IAPHelper.getIsPro(SteadyAIPhotoEditActivity.this)) {
            rewardBadge.setVisibility(View.GONE);
        } else {
            rewardBadge.setVisibility(View.VISIBLE);
        }

        adView.setVisibility(View.GONE);

        progressLayout.setVisibility(View.GONE);
        if (IAPHelper.getIsPro(this)) {
            creditText.setVisibility(View.GONE);
            downloadIcon.setVisibility(View.GONE);
        }

        regenLayout.setOnClickListener(new SteadyPhotoEditClickListener(this, 20));
        optionLayout1.setOnClickListener(new SteadyPhotoEditClickListener(this, 21));
        optionLayout2.setOnClickListener(new SteadyPhotoEditClickListener(this, 0));
        optionLayout3.setOnClickListener(new SteadyPhotoEditClickListener(this, 1));
        optionLayout4.setOnClickListener(new SteadyPhotoEditClickListener(this, 2));
        optionLayout5.setOnClickListener(new SteadyPhotoEditClickListener(this, 3));
        sideLayout.setOnClickListener(new SteadyPhotoEditClickListener(this, 4));
        retryIcon.setOnClickListener(new SteadyPhotoEditClickListener(this, 5));
        resultLayout.setOnClickListener(new ButtonClickListener(this, 1));
        watermarkLayout.setOnClickListener(new ButtonClickListener(this, 2));

        hiddenLayout.setVisibility(View.GONE);
        extraLayout.setVisibility(View.GONE);

        editIcon.setOnClickListener(new SteadyPhotoEditClickListener(this, 18));
        backButton.setOnClickListener(new SteadyPhotoEditClickListener(this, 19));

        // With no model JSON nothing starts. Free text-to-image users are shown a rewarded ad
        // first, with an ImageLoadCallback using code 6; everyone else enters initEditor directly,
        // and free image-to-image users meet their ad inside it.
        if (modelJson != null) {

            if (isFromTxt2Img) {

                if (IAPHelper.getIsPro(this)) {
                    initEditor();
                    return;
                }
                CoreController.adsConfig.getInstance().showRewardAd(this, "mainscr_aiarttab_click_create_rw",
                        "mainscr_aiarttab_click_create_rw", new ImageLoadCallback(this, 6));
            } else {
                initEditor();
            }
        }
    }

    /**
     * Sends the text-to-image request straight to the token's tasks API and records the outcome in
     * the activity's status and taskId. The call is synchronous, so it has to run off the main
     * thread. Only a pending state counts as accepted (status 0 plus the returned id); an
     * unsuccessful HTTP reply or any other state sets status 2, and exceptions leave both fields
     * as they were.
     */
    public static void startTaskRequest(SteadyAIPhotoEditActivity steadyAIPhotoEditActivity, Token token) {
        final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=UTF-8");

        OkHttpClient client = new OkHttpClient();
        TaskRequest taskRequest = new TaskRequest();
        InputSpec inputSpec = new InputSpec();

        // Square maps to ratio_1 and Portrait to ratio_9_16; any other orientation, Landscape
        // included, sends no ratio at all.
        if (steadyAIPhotoEditActivity.orientation.equals("Square")) {
            inputSpec.setAspectRatio("ratio_1");
        } else if (steadyAIPhotoEditActivity.orientation.equals("Portrait")) {
            inputSpec.setAspectRatio("ratio_9_16");
        }

        String prompt = "";

        try {

            String genData;
            // A missing gen_data gives an empty string, which the JSONObject constructor rejects;
            // the outer catch then skips prompt, gen type and style, but the request is still
            // sent.
            try {
                genData = steadyAIPhotoEditActivity.configJson.getString("gen_data");
            } catch (JSONException e) {
                e.printStackTrace();
                genData = "";
            }
            JSONObject jamaker = new JSONObject(genData);

            // Prompts with a style are cut shorter to leave room for the style suffix
            if (steadyAIPhotoEditActivity.styleName == null || steadyAIPhotoEditActivity.styleName.equals("")) {
                prompt = jamaker.getString("prompt");
                // Example: a 400-character prompt with no style keeps its first 350 characters.
                if (prompt.length() > 350) {
                    prompt = prompt.substring(0, 350);
                }
                inputSpec.setPrompt(prompt);
            } else {
                prompt = jamaker.getString("prompt");
                // Example: a 400-character prompt with style Anime keeps 310 characters and gains
                // ", Anime", 317 characters in all.
                if (prompt.length() > 310) {
                    prompt = prompt.substring(0, 310);
                }
                prompt = prompt + ", " + steadyAIPhotoEditActivity.styleName;

                inputSpec.setPrompt(prompt);
            }

            inputSpec.setGenType("NORMAL");
            inputSpec.setStyle(84);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request is marked non-premium regardless of the user's Pro state.
        taskRequest.setIsPremium(false);
        taskRequest.setInputSpec(inputSpec);

        // Gson serializes the TaskRequest as the JSON body; the request built below authenticates
        // with the token's id token as a bearer and copies the token's app version, API version
        // and service name into headers, the service name under two header names.
        RequestBody body = RequestBody.create(new Gson().toJson(taskRequest), MEDIA_TYPE_MARKDOWN);

        // Build the request
        Request request = new Request.Builder().url(token.getTasksApi())
                .post(body)
                .addHeader("X-App-Version", token.getAppVersion())
                .addHeader("X-API-Version", token.getXAPIVersion())
                .addHeader("service", token.getService())
                .addHeader("X-Service", token.getService())
                .addHeader("X-OS-Version", String.valueOf(Build.VERSION.SDK_INT))
                .addHeader("Authorization", "Bearer " + token.getIdToken())
                .addHeader("Content-Type", "application/json; charset=UTF-8")
                .build();

        try {
            // Blocking call through the Firebase Performance wrapper, which records the request
            // for monitoring.
            Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
            if (response.isSuccessful()) {

                // The response body can be read only once, so it is kept in a string.
                String str = response.body().string();

                Type type = new TypeToken<StateTaskRequest>() {
                }.getType();
                Gson gson = new Gson();
                StateTaskRequest stateTaskRequest = gson.fromJson(str, type);

                String state = stateTaskRequest.getState();
                // A reply without a state fails here and lands in the catch, leaving status
                // unchanged.
                if (state.equals("pending")) {

                    steadyAIPhotoEditActivity.taskId = stateTaskRequest.getId();
                    steadyAIPhotoEditActivity.status = 0;

                } else {
                    // Any state other than pending counts as refused.
                    steadyAIPhotoEditActivity.status = 2;
                }

            } else {
                // A non-2xx reply also counts as refused.
                steadyAIPhotoEditActivity.status = 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is called when the activity is being destroyed.
     * It clears the temporary directory and cancels the notification with ID 1.
     */
    @Override
    public final void onDestroy() {
        // referralCode holds the template working directory that initEditor set; files directly
        // inside it, such as the input photo, mask, zip and result, are deleted. Any failure is
        // only logged, so the notification below is still cancelled.
        try {
            File dir = new File(MyApp.instance.referralCode);
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        isPaused = false;
        // Notification id 1 is removed whenever the screen goes away.
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(1);
        super.onDestroy();
    }

    /**
     * This method is called when the activity is being paused.
     * It sets the isPaused flag to true.
     */
    @Override
    public final void onPause() {
        isPaused = true;
        super.onPause();
    }

    /**
     * This method is called when the activity is being resumed.
     * It sets the isPaused flag to false and refreshes the reward badge.
     */
    @Override
    public final void onResume() {
        isPaused = false;
        super.onResume();

        if (!IAPHelper.getIsPro(this)) {
            if (rewardLayout != null) {
                rewardText1.setText(AppUtils.getRewardCountText(this));
                rewardText2.setText(AppUtils.getRewardCountText(this));
                rewardBadge.setVisibility(View.VISIBLE);
            }
        } else {
            rewardBadge.setVisibility(View.GONE);
        }

    }

    /**
     * This method is called when a new intent is delivered.
     * It cancels the notification with ID 1.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(1);
    }

    /**
     * Finishes the activity when request 1010 was cancelled before any image was loaded.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 1010) {

        } else if (requestCode == 1010 && resultCode == RESULT_CANCELED) {
            if (originalBitmap == null)
                finish();
        }
    }

    /**
     * Regenerates the image.
     * In Pro mode it resets the task state and starts again right away.
     * Otherwise it shows a rewarded ad while reward sessions are left, or the promo dialog.
     */
    public final void regenerate() {
        if (IAPHelper.getIsPro(this)) {
            // Clearing the flags and task fields makes initEditor start as on first entry: no task
            // id, status -1 and no retries counted.
            MyApp.instance.iapReady = false;
            isProcessing = false;
            retryCount = 0;
            status = -1;
            taskId = "";
            initEditor();
        } else {
            // A positive rewardSession allows the rewarded ad (callback code 5); otherwise the
            // promo dialog replaces it and the loading and ad flags are cleared.
            if (MyApp.instance.rewardSession > 0) {
                CoreController.adsConfig.getInstance().showRewardAd(this, "regenscr_click_regen", "regenscr_click_regen", new ImageLoadCallback(this, 5));
            } else {
                AppUtils.showPromoDialog(this);
                MyApp.instance.isLoading = false;
                MyApp.instance.iapReady = false;
            }
        }
    }


    /**
     * Prepares one generation run. It sets the working directory, parses the model config, then
     * either starts the text-to-image flow or loads, resizes and optionally masks the chosen photo
     * before generation. For free image-to-image users generation waits on a rewarded ad that is
     * shown only while iapReady is clear.
     */
    public final void initEditor() {
        MyApp.instance.iapReady = false;
        // The template directory for fxId, with a trailing separator, becomes the working
        // directory stored in MyApp.instance.referralCode; prepareInput, generate, saveResultFile
        // and onDestroy build their paths from it.
        String baseFilePath = FileStorage.getTemplateDir(fxId).getAbsolutePath() + File.separator;
        MyApp.instance.referralCode = baseFilePath;

        // configJson is replaced only when parsing succeeds; on failure it keeps its earlier
        // value, which the later steps read.
        if (!TextUtils.isEmpty(modelJson)) {
            try {
                configJson = new TextEffectJson(modelJson);
                if (!configJson.getNoPhoto().equals("")) {
                    int requiredPhotoCount = Integer.parseInt(configJson.getNoPhoto());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (isFromTxt2Img) {
            // Styles are read from the intent only while the list is empty, so a regeneration
            // keeps the list already loaded.
            if (styles.size() == 0) {
                styles = (ArrayList) getIntent().getSerializableExtra("style");
            }

            adView.setVisibility(View.GONE);
            Bundle allEventParam1 = new Bundle();
            allEventParam1.putString("FxId", fxId);
            AppUtils.logEventWithParams(SteadyAIPhotoEditActivity.this, "TempGoTxt2ImgGenerateE3", allEventParam1);

            if (!IAPHelper.getIsPro(this)) {
                loadBottomAd();
            }

            // The processing view goes up before any network work starts.
            showProcessing();
            // Direct generation runs when the isThirdServer preference is off, for Pro users, and
            // for Landscape, for which startTaskRequest sets no ratio; the remaining cases go
            // through the token API.
            if (!PrefManager.getBoolean(SteadyAIPhotoEditActivity.this, "isThirdServer", false) || IAPHelper.getIsPro(this) || orientation.equals("Landscape")) {
                startGeneration();
                startCountdown();

            } else {
                // A usable saved token needs both its JSON under getToken and its save time in
                // milliseconds under saveTokenTime; if either is missing a fresh token is
                // requested.
                if (PrefManager.getString(SteadyAIPhotoEditActivity.this, "getToken", "") != null && !PrefManager.getString(SteadyAIPhotoEditActivity.this, "getToken", "").equals("")) {

                    if (PrefManager.getString(SteadyAIPhotoEditActivity.this, "saveTokenTime", "") != null && !PrefManager.getString(SteadyAIPhotoEditActivity.this, "saveTokenTime", "").equals("")) {

                        Type type = new TypeToken<Token>() {
                        }.getType();
                        Gson gson = new Gson();
                        Token token = gson.fromJson(PrefManager.getString(SteadyAIPhotoEditActivity.this, "getToken", ""), type);

                        // Example: with expires_in 3600 and a token saved 1,000,000 ms ago the
                        // elapsed time is 1000 s, so the token is reused; saved 3,700,000 ms ago
                        // it is 3700 s and a new token is requested. A token without expires_in
                        // counts as 0 and is always renewed.
                        long currentTime = System.currentTimeMillis();

                        long startTime = Long.parseLong(PrefManager.getString(SteadyAIPhotoEditActivity.this, "saveTokenTime", ""));
                        long expires_in = 0;
                        if (token != null && token.getExpiresIn() != null) {
                            expires_in = Long.parseLong(token.getExpiresIn());
                        }

                        // A saved token is reused until it expires
                        if ((currentTime - startTime) / 1000 >= expires_in) {
                            requestToken();
                        } else {

                            // Work for the saved token runs on a new thread, while polling starts
                            // at once against the token's batch API without waiting for it.
                            Thread thread = new Thread(new androidx.appcompat.widget.j_2(25, SteadyAIPhotoEditActivity.this, token));
                            thread.start();
                            if (token != null) {
                                startPollingCountdown(token.getTasksBatchApi());
                            } else {
                                requestToken();
                            }
                        }

                    } else {
                        requestToken();
                    }

                } else {
                    requestToken();
                }

            }
        } else {

            // Image-to-image route: the photo path comes from the selected_url extra.
            Intent intent = getIntent();
            String imagePath = intent.getStringExtra("selected_url");
            // hasWhite starts false and is set again only if a mask gets scanned.
            boolean b = false;
            hasWhite = b;
            progressLayout.setVisibility(View.GONE);
            // Free users get the banner at the bottom of the screen.
            if (!IAPHelper.getIsPro(this)) {
                showBottomAd("generatescr_bottom", "ganeratescr_bottom");
            }
            IAPHelper.getIsPro(this);

            BitmapFactory.decodeFile(intent.getStringExtra("selected_url"));

            // Without a path the method ends here, leaving only the banner shown.
            if (imagePath == null || imagePath.equals("")) return;

            // The decoded photo is resized by BitmapResizer, saved as input_photo.jpg in the
            // working directory, and a blurred duplicate becomes the backdrop image.
            Bitmap scaledBitmap = BitmapResizer.resize(BitmapFactory.decodeFile(imagePath));
            Bitmap duplicatedBitmap = Bitmap.createBitmap(scaledBitmap);
            inputPath = baseFilePath + "input_photo.jpg";
            saveBitmap(scaledBitmap, inputPath);
            inputImageView.setImageBitmap(ConnectionUtils.blurBitmap(this, duplicatedBitmap));

            // sd_ai_task 1 asks for a mask: the photo is resized again and segmented with the
            // model chosen by sd_ai_masking.
            if (configJson.getSdAiTask().equals("1")) {
                scaledBitmap = BitmapResizer.resize(scaledBitmap);

                // sd_ai_masking falls back to facemask when the key is absent or unreadable.
                String maskTypeFromConfig;
                try {
                    if (this.configJson.has("sd_ai_masking")) {
                        maskTypeFromConfig = this.configJson.getString("sd_ai_masking");
                    } else {
                        maskTypeFromConfig = "facemask";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    maskTypeFromConfig = "facemask";
                }

                Bitmap maskBitmap = null;
                if (scaledBitmap != null) {
                    int maskType;
                    try {
                        // Mask names map to integer model ids for ImageSegmenter, and unknown
                        // names fall to 0; the same id is passed to loadModel, segment and
                        // release.
                        switch (maskTypeFromConfig) {
                            case "disney":
                                maskType = 2;
                                break;
                            case "clothesseg":
                                maskType = 12;
                                break;
                            case "skyseg":
                                maskType = 11;
                                break;
                            case "removebg":
                                maskType = 10;
                                break;
                            case "comic":
                                maskType = 16;
                                break;
                            case "facemask":
                                maskType = 1;
                                break;
                            case "cartoon":
                                maskType = 17;
                                break;
                            case "hairseg":
                                maskType = 15;
                                break;
                            case "headseg":
                                maskType = 14;
                                break;
                            case "3dgame":
                                maskType = 3;
                                break;
                            default:
                                maskType = 0;
                                break;
                        }
                        ImageSegmenter imageSegmenter = new ImageSegmenter(this);
                        imageSegmenter.loadModel(maskType);
                        // A mutable ARGB_8888 copy supplies the input pixels, serves as canvas
                        // target and segmenter source, and is taken as the mask afterwards.
                        Bitmap maskedBitmap = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
                        int width0 = maskedBitmap.getWidth();
                        int height0 = maskedBitmap.getHeight();
                        int bbp = 4;
                        int width = maskedBitmap.getWidth();
                        int height = maskedBitmap.getHeight();
                        int numPixels = width * height;
                        // Example: a 1024 by 1024 photo has 1,048,576 pixels and needs a
                        // 4,194,304-byte buffer at 4 bytes per pixel.
                        byte[] shortArray = new byte[numPixels * bbp];
                        int[] pixelArray = new int[numPixels];
                        maskedBitmap.getPixels(pixelArray, 0, width, 0, 0, width, height);
                        // Pixels are handed to the segmenter as RGBA bytes
                        for (int i = 0; i < numPixels; i++) {
                            // Color.red, green, blue and alpha pull each 8-bit channel out of the
                            // ARGB int; the byte cast keeps the bit pattern, so 200 is stored as
                            // -56.
                            int pixel = pixelArray[i];
                            int red = Color.red(pixel);
                            int green = Color.green(pixel);
                            int blue = Color.blue(pixel);
                            int alpha = Color.alpha(pixel);
                            shortArray[i * bbp] = (byte) red;
                            shortArray[i * bbp + 1] = (byte) green;
                            shortArray[i * bbp + 2] = (byte) blue;
                            shortArray[i * bbp + 3] = (byte) alpha;
                        }
                        // The image struct carries the copy's width, height and RGBA buffer; the
                        // three format fields are fixed values passed to the segmenter as they
                        // are.
                        VNN.VNN_Image im = new VNN.VNN_Image();
                        im.width = width0;
                        im.height = height0;
                        im.data = shortArray;
                        im.ori_fmt = 0;
                        im.pix_fmt = 6;
                        im.mode_fmt = 1;
                        Canvas maskCanvas = new Canvas(maskedBitmap);
                        imageSegmenter.sourceBitmap = maskedBitmap;
                        imageSegmenter.segment(maskType, im, maskCanvas);

                        maskBitmap = maskedBitmap;
                        try {
                            // Release has its own try, so a failure there still keeps the mask.
                            imageSegmenter.release(maskType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                    }
                }

                // Any segmentation failure above is swallowed and leaves maskBitmap null, so no
                // mask file is written and hasWhite stays false. The scan walks column by column
                // and stops both loops at the first near-white pixel: 0xFFE0E0E0 (224 in each
                // channel) counts, 0xFFC8FFFF does not because red is exactly 200.
                if (maskBitmap != null) {
                    hasWhite = false;
                    int width = maskBitmap.getWidth();
                    int height = maskBitmap.getHeight();

                    outerLoop:
                    for (int x = 0; x < width; x++) {
                        for (int y = 0; y < height; y++) {
                            int pixel = maskBitmap.getPixel(x, y);
                            int red = (pixel >> 16) & 0xFF;
                            int green = (pixel >> 8) & 0xFF;
                            int blue = pixel & 0xFF;
                            if (red > 200 && green > 200 && blue > 200) {
                                hasWhite = true;
                                break outerLoop;
                            }
                        }
                    }
                }

                if (maskBitmap != null) {
                    // maskPath is assigned only here, as input_mask.png in the working directory.
                    saveBitmap(maskBitmap, maskPath = baseFilePath + "input_mask.png");
                }
            }
            // originalBitmap keeps a mutable copy of the final input for the composeResult
            // layouts.
            originalBitmap = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
            // Pro users start generation and the countdown immediately.
            if (IAPHelper.getIsPro(this)) {
                Bundle allEventParam = new Bundle();
                allEventParam.putString("FxId", fxId);
                AppUtils.logEventWithParams(SteadyAIPhotoEditActivity.this, "TempGoGenerateE3", allEventParam);
                startGeneration();
                startCountdown();
            } else {

                // iapReady is set before the ad, so repeated initEditor calls show it only once;
                // the ad outcome goes to an ImageLoadCallback with code 2.
                if (!MyApp.instance.iapReady) {
                    MyApp.instance.iapReady = true;
                    CoreController.adsConfig.getInstance().showRewardAd(this, "editscr_reward_gen", "editscr_reward_gen", new ImageLoadCallback(this, 2));
                }
            }
        }
    }

    /**
     * Starts the progress timer for a generation. The length in seconds comes from RemoteConfig,
     * picked by Pro state and by text-to-image versus image-to-image (four values), and is
     * converted to milliseconds, so 45 s becomes 45,000 ms; that value is passed twice, followed
     * by 0, to ProgressCountdownTimer.
     */
    public final void startCountdown() {
        int apiTimeSec = IAPHelper.getIsPro(this) ? (isFromTxt2Img ? RemoteConfig.t2iApiProFullTimeSec : RemoteConfig.i2iApiProFullTimeSec) : (isFromTxt2Img ? RemoteConfig.t2iApiFullTimeSec : RemoteConfig.i2iApiFullTimeSec);
        timerStarted = true;
        int apiTimeMs = apiTimeSec * 1000;
        ProgressCountdownTimer timer = new ProgressCountdownTimer(this, apiTimeMs, apiTimeMs, 0);
        countDownTimer = timer.start();
    }

    /**
     * Polling variant for the token API: only the two text-to-image durations apply, and
     * PhotoEditTaskHolder receives the duration twice plus the batch API URL.
     */
    public final void startPollingCountdown(String tasksBatchApi) {
        int apiTimeSec = IAPHelper.getIsPro(this) ? RemoteConfig.t2iApiProFullTimeSec : RemoteConfig.t2iApiFullTimeSec;
        timerStarted = true;
        int apiTimeMs = apiTimeSec * 1000;
        PhotoEditTaskHolder timer = new PhotoEditTaskHolder(this, apiTimeMs, apiTimeMs, tasksBatchApi);
        countDownTimer = timer.start();
    }

    /**
     * Reads a task reply shaped as output with TaskId, TaskStatus and ResultUrl. TaskStatus 2
     * means done, so ResultUrl is read as a list of strings and passed to handleResultUrls. Status
     * 0 or 1 only clears isProcessing; any other status, a missing key or a missing output reports
     * failure through onGenerateFailed. Example: status 1 with an empty ResultUrl stores the
     * TaskId and sets isProcessing false.
     */
    public final void handleTaskResponse(JSONObject jsonObject) throws JSONException {
        // The call that produced this reply has finished, so the stored reference is dropped.
        call = null;

        if (!TextUtils.isEmpty(jsonObject.toString())) {
            jsonObject.toString();
            if (jsonObject.has("output")) {
                jsonObject = jsonObject.getJSONObject("output");
                if (!TextUtils.isEmpty(jsonObject.toString())) {
                    if (jsonObject.has("TaskId") && jsonObject.has("TaskStatus") && jsonObject.has("ResultUrl")) {
                        // taskId is refreshed from every well-formed reply before the status is
                        // checked.
                        taskId = jsonObject.getString("TaskId");
                        String taskStatus = jsonObject.getString("TaskStatus");
                        if (taskStatus.equals("2")) {
                            ArrayList arrayList = new ArrayList();

                            try {
                                // The anonymous TypeToken keeps the String element type of the
                                // list for Gson.
                                arrayList = new Gson().fromJson(jsonObject.getJSONArray("ResultUrl").toString(), (new TypeToken<ArrayList<String>>() {
                                }).getType());
                            } catch (JSONException e) {
                                onGenerateFailed();
                            }

                            handleResultUrls(arrayList);

                        } else if (!taskStatus.equals("1") && !taskStatus.equals("0")) {

                            onGenerateFailed();
                        } else {
                            isProcessing = false;
                        }
                    } else {
                        onGenerateFailed();
                    }
                } else {
                    onGenerateFailed();
                }
            } else {
                onGenerateFailed();
            }
        } else {
            onGenerateFailed();
        }

    }

    /**
     * Turns result strings into bitmaps. Each entry is tried as a URL and downloaded, otherwise
     * decoded as Base64. With at most one bitmap present, as on a first result, the new images are
     * added and three blurred, locked copies of entry 0 follow; otherwise only the entry at
     * selectedIndex is replaced. Downloads block, so this must run off the main thread, and it
     * ends by posting SteadyAIPhotoEditTask code 1 to the UI thread.
     */
    public final void handleResultUrls(ArrayList list) {
        int i1;
        String encodedData;
        byte[] decodeString;

        if (modelBitmaps.size() <= 1) {
            try {
                String resultUrl;
                for (i1 = 0; i1 < list.size(); i1++) {
                    resultUrl = (String) list.get(i1);
                    boolean result = false;

                    try {
                        // A string that parses as a URL is downloaded; one without a valid scheme,
                        // such as plain Base64 text, throws MalformedURLException and is decoded
                        // instead.
                        URL url = new URL(resultUrl);
                        result = true;
                    } catch (MalformedURLException e) {
                        result = false;
                    }
                    if (result) {
                        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL((String) list.get(i1)).openConnection());
                        connection.setDoInput(true);
                        connection.connect();
                        InputStream input = connection.getInputStream();
                        Bitmap myBitmap = BitmapFactory.decodeStream(input);
                        modelRegenerate modelReGenerate=new modelRegenerate();
                        modelReGenerate.setOrientation(orientation);
                        modelReGenerate.setStyleName(styleName);
                        // Each result records the orientation, style and model JSON it was made
                        // with, and showEditDialog later reads the orientation and style back.
                        modelReGenerate.setSdSetting(modelJson);

                        // URL results go in at their position in the list, Base64 results at the
                        // end.
                        modelBitmaps.add(i1, new modelBitmap(myBitmap, false,modelReGenerate));
                    } else {
                        encodedData = (String) list.get(i1);
                        decodeString = Base64.decode(encodedData, 0);
                        Bitmap myBitmap = BitmapFactory.decodeByteArray(decodeString, 0, decodeString.length);
                        modelRegenerate modelReGenerate=new modelRegenerate();
                        modelReGenerate.setOrientation(orientation);
                        modelReGenerate.setStyleName(styleName);
                        modelReGenerate.setSdSetting(modelJson);
                        modelBitmaps.add(new modelBitmap(myBitmap, false, modelReGenerate));
                    }
                }
            } catch (Exception e) {
                onGenerateFailed();
            }
            // Three locked copies of the first result follow it
            boolean isLocked = true;
            // Example: an empty list and one URL result end as result, locked, locked, locked,
            // four entries in all. The locked copies carry null regenerate data and are only added
            // when entry 0 exists.
            int i2 = 0;
            while (i2 < 3 && !modelBitmaps.isEmpty()) {
                modelBitmaps.add(new modelBitmap(ConnectionUtils.blurBitmap(this, ((modelBitmap) modelBitmaps.get(0)).getBitmap()), isLocked, null));
                i2++;
            }
        } else {
            // listIndex remembers which slot this regeneration replaces.
            listIndex = selectedIndex;
            if (list.size() > 0) {
                try {
                    String resultUrl;
                    for (i1 = 0; i1 < list.size(); i1++) {
                        resultUrl = (String) list.get(i1);
                        boolean result = false;

                        try {
                            URL url = new URL(resultUrl);
                            result = true;
                        } catch (MalformedURLException e) {
                            result = false;
                        }
                        if (result) {

                            try {
                                InputStream input;
                                HttpURLConnection connection;
                                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL((String) list.get(i1)).openConnection());
                                connection.setDoInput(true);
                                connection.connect();
                                input = connection.getInputStream();
                                Bitmap myBitmap = BitmapFactory.decodeStream(input);
                                modelRegenerate modelReGenerate=new modelRegenerate();
                                modelReGenerate.setOrientation(orientation);
                                modelReGenerate.setStyleName(styleName);
                                modelReGenerate.setSdSetting(modelJson);
                                modelBitmaps.set(selectedIndex, new modelBitmap(myBitmap, false,modelReGenerate));
                                // The first downloaded URL wins and any later entries are ignored.
                                break;
                            } catch (Exception e) {
                                onGenerateFailed();
                                break;
                            }

                        } else {
                            try {
                                encodedData = (String) list.get(i1);
                                decodeString = Base64.decode(encodedData, 0);
                                Bitmap myBitmap = BitmapFactory.decodeByteArray(decodeString, 0, decodeString.length);
                                modelRegenerate modelReGenerate=new modelRegenerate();
                                modelReGenerate.setOrientation(orientation);
                                modelReGenerate.setStyleName(styleName);
                                modelReGenerate.setSdSetting(modelJson);
                                // Base64 entries keep replacing the same slot, so the last one
                                // stays.
                                modelBitmaps.set(selectedIndex, new modelBitmap(myBitmap, false,modelReGenerate));
                            } catch (Exception e) {
                                onGenerateFailed();
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    onGenerateFailed();
                }
            }
        }
        runOnUiThread(new SteadyAIPhotoEditTask(this, 1));
    }

    /**
     * Returns the file to upload. Masked tasks (sd_ai_task 1) upload input_zip.zip in the working
     * directory, holding inputPath and, when set, maskPath; other tasks upload inputPath directly.
     * When zipping fails or no input exists, showError is posted and the argument comes back
     * unchanged. Example: with a mask the zip holds the input file and input_mask.png.
     */
    public final String prepareInput(String inputPath1) throws IOException {

        if (configJson.getSdAiTask().equals("1")) {

            if (maskPath != null && !maskPath.trim().equals("")) {
                String baseDir = MyApp.instance.referralCode;
                ArrayList<String> filesToZip = new ArrayList<String>();
                filesToZip.add(inputPath);
                filesToZip.add(maskPath);
                try {
                    File outputZip = new File(baseDir + "input_zip.zip");
                    String zipFilePath = outputZip.getAbsolutePath();
                    if (ZipUtils.zipFiles(zipFilePath, filesToZip)) {
                        inputPath1 = MyApp.instance.referralCode + "input_zip.zip";
                    } else {
                        showError();
                    }

                } catch (IOException e) {
                    // With a mask, an IOException while zipping becomes an unchecked
                    // RuntimeException; the maskless branch lets it propagate as declared.
                    throw new RuntimeException(e);
                }
            } else {
                String baseDir = MyApp.instance.referralCode;
                ArrayList<String> filesToZip = new ArrayList<String>();
                filesToZip.add(inputPath);
                File outputZip = new File(baseDir + "input_zip.zip");
                String zipFilePath = outputZip.getAbsolutePath();
                if (ZipUtils.zipFiles(zipFilePath, filesToZip)) {
                    inputPath1 = MyApp.instance.referralCode + "input_zip.zip";
                } else {
                    showError();
                }
            }

        } else if (inputPath != null && !inputPath.equals("")) {
            inputPath1 = inputPath;
        } else {
            showError();
        }

        return inputPath1;
    }

    /**
     * Posts SteadyAIPhotoEditTask code 10 to the UI thread, so worker threads can call it.
     */
    public final void showError() {
        Runnable task = new SteadyAIPhotoEditTask(this, 10);
        this.runOnUiThread(task);
    }

    /**
     * Switches the screen into its waiting state, hiding the result area, bottom controls and
     * banner, and clears iapReady so a later initEditor can show its ad again.
     */
    public final void showProcessing() {
        MyApp.instance.iapReady = false;
        this.getWindow().setFlags(512, 512);
        this.getWindow().addFlags(67108864);
        this.progressLayout.setVisibility(View.GONE);
        processingLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
        adView.setVisibility(View.GONE);
    }

    /**
     * Switches from the processing view to the result view. Text-to-image shows the regenerate
     * button and hides the extra layout; image-to-image hides regenerate.
     */
    public final void showResult() {
        processingLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        retryIcon.setVisibility(View.VISIBLE);
        actionLayout.setVisibility(View.VISIBLE);
        if (!isFromTxt2Img) {
            actionLayout.setVisibility(View.VISIBLE);
            hiddenLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            sideLayout.setVisibility(View.VISIBLE);
            regenLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            hiddenLayout.setVisibility(View.GONE);
            extraLayout.setVisibility(View.GONE);
            sideLayout.setVisibility(View.VISIBLE);
            regenLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts a task with an authenticated request and blocks for the reply, so it runs off the main
     * thread. Only success true with data whose TaskId is non-empty and TaskStatus is 0 is
     * accepted, setting taskId and status 0. Other replies post UI tasks: 5 for unusable data, 6
     * for success false or no data, 7 for an unreadable body, 8 for a network exception; a non-2xx
     * reply does nothing. Example: success true with TaskId 7 and TaskStatus 0 stores taskId 7.
     */
    public final void postRequest(String url, OkHttpClient client, RequestBody body) {
        try {
            Request request = AppUtils.buildAuthenticatedRequest(this, url, body);
            // The call is kept in this.call while it runs.
            Response response = FirebasePerfOkHttpClient.execute(this.call = client.newCall(request));
            if (response.isSuccessful()) {
                try {
                    JSONObject jsonResponse = new JSONObject(response.body().string());
                    if (jsonResponse.has("success") && jsonResponse.getBoolean("success") && jsonResponse.has("data")) {
                        JSONObject dataObject = jsonResponse.getJSONObject("data");
                        if (dataObject.has("TaskId") && !dataObject.getString("TaskId").isEmpty()
                                && dataObject.getString("TaskStatus").equals("0")) {
                            taskId = dataObject.getString("TaskId");
                            if (dataObject.getString("TaskStatus").equals("0")) {
                                status = 0;
                            } else {
                                status = 2;
                            }
                        } else {
                            this.runOnUiThread(new SteadyAIPhotoEditTask(this, 5));
                        }
                    } else {
                        this.runOnUiThread(new SteadyAIPhotoEditTask(this, 6));
                    }
                } catch (Exception e) {
                    this.runOnUiThread(new SteadyAIPhotoEditTask(this, 7));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.runOnUiThread(new SteadyAIPhotoEditTask(this, 8));
        }
    }

    /**
     * Shows the waiting state, with the native ad for free users, and starts SteadyAIPhotoEditTask
     * code 2 on a new thread; initEditor starts the countdown right after.
     */
    public final void startGeneration() {
        if (!IAPHelper.getIsPro(this)) {
            loadBottomAd();
        }
        showProcessing();
        new Thread(new SteadyAIPhotoEditTask(this, 2)).start();
    }

    /** Opens the enhancement screen with the shown result (written as result.jpg) as its photo. */
    public final void startEnhance() {
        startActivity(new Intent(this, SteadyAIPhotoEnhancementActivity.class).putExtra("selected_url", saveResultFile()));
    }

    /**
     * Sends editedBitmap on for enhancement: it is saved as output_photo.jpg and uploaded in a
     * multipart form with device id, device model name and app language. The network work runs in
     * DispatchTask code 17 on a new thread while the countdown starts. If editedBitmap is null the
     * earlier outputPath is sent; with none ever set, building the File fails and the catch calls
     * showError.
     */
    public final void generate() {
        status = -1;
        adView.setVisibility(View.GONE);
        Bundle allEventParam = new Bundle();
        AppUtils.logEventWithParams(SteadyAIPhotoEditActivity.this, "EnhanceApi", allEventParam);
        MyApp.instance.iapReady = false;
        if (editedBitmap != null) {
            saveBitmap(editedBitmap, (outputPath = MyApp.instance.referralCode + "output_photo.jpg"));
        }

        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit timeUnit = TimeUnit.MINUTES;
            builder.connectTimeout(5L, timeUnit);
            builder.readTimeout(5L, timeUnit);
            builder.writeTimeout(5L, timeUnit);
            OkHttpClient client = builder.build();
            String model = AppUtils.replaceDotlessI(AppUtils.getDeviceModelName());
            String imagePath = outputPath;

            MediaType MEDIA_TYPE_OCTET_STREAM = MediaType.parse("application/octet-stream");

            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            // The file is attached under the form field ImageName as an octet stream.
            bodyBuilder.addFormDataPart("ImageName", "ImageName", RequestBody.create(MEDIA_TYPE_OCTET_STREAM, new File(imagePath)));
            bodyBuilder.addFormDataPart("DeviceId", AppUtils.getDeviceId(this));
            bodyBuilder.addFormDataPart("device_name", model);
            bodyBuilder.addFormDataPart("app_language", PrefManager.getString(SteadyAIPhotoEditActivity.this, "languages", "en"));
            RequestBody body = bodyBuilder.build();

            if (!IAPHelper.getIsPro(this)) {
                loadBottomAd();
            }

            showProcessing();

            new Thread(new DispatchTask(this, 17, client, body)).start();
            startCountdown();

        } catch (Exception e) {
            e.printStackTrace();
            showError();
        }
    }

    /**
     * Reports a flag for the current taskId to RemoteConfig.enhanceApi in a form with device id
     * and language. It blocks, reads and discards the reply body, and skips the call when no
     * network is available; errors are only logged.
     */
    public final void sendFlag(String enhance) {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            TimeUnit timeUnit = TimeUnit.MINUTES;
            builder.connectTimeout(5L, timeUnit);
            builder.readTimeout(5L, timeUnit);
            builder.writeTimeout(5L, timeUnit);
            OkHttpClient client = builder.build();


            MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
            bodyBuilder.setType(MultipartBody.FORM);
            bodyBuilder.addFormDataPart("DeviceId", AppUtils.getDeviceId(this));
            bodyBuilder.addFormDataPart("TaskId", taskId);
            bodyBuilder.addFormDataPart("Flag", enhance);
            bodyBuilder.addFormDataPart("app_language", PrefManager.getString(SteadyAIPhotoEditActivity.this, "languages", "en"));
            RequestBody body = bodyBuilder.build();


            Request request = AppUtils.buildAuthenticatedRequest(this, RemoteConfig.enhanceApi, body);
            if (ConnectionUtils.isNetworkAvailable(this)) {
                FirebasePerfOkHttpClient.execute(this.call = client.newCall(request)).body().string();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the generation form to the URL stored in the acknowldge preference and ignores the
     * reply, logging only exceptions. It blocks, so it runs off the main thread. ImageName carries
     * the path string rather than the file contents, and text-to-image adds Orientation, gen_data
     * and, when set, Style.
     */
    public final void submitTask(String imagePath) {
        String datacode = "";
        try {
            datacode = PrefManager.getString(SteadyAIPhotoEditActivity.this, "datacode", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        TimeUnit timeUnit = TimeUnit.MINUTES;
        builder.connectTimeout(5L, timeUnit);
        builder.readTimeout(5L, timeUnit);
        builder.writeTimeout(5L, timeUnit);
        OkHttpClient client = builder.build();


        // sd_server_type falls back to "0" and, further down, SdSetting to an empty string when
        // the config lacks them.
        String sdServerType = "";
        try {
            sdServerType = configJson.getString("sd_server_type");
        } catch (JSONException e) {
            e.printStackTrace();
            sdServerType = "0";
        }
        String sd_ai_task = configJson.getSdAiTask();
        String model = AppUtils.replaceDotlessI(AppUtils.getDeviceModelName());


        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        bodyBuilder.setType(MultipartBody.FORM);

        bodyBuilder.addFormDataPart("ImageName", imagePath);
        bodyBuilder.addFormDataPart("batch_size", String.valueOf("1"));

        bodyBuilder.addFormDataPart("DeviceId", AppUtils.getDeviceId(this));
        bodyBuilder.addFormDataPart("AppVersion", AppUtils.getAppVersionCode(this));
        bodyBuilder.addFormDataPart("TemplateId", fxId);
        // A null or empty referral is sent as an empty field.
        if ((PreferenceHelper.getInstance(this).getString("referral") == null) || PreferenceHelper.getInstance(this).getString("referral").equals("")) {

            bodyBuilder.addFormDataPart("Referral", "");

        } else {
            bodyBuilder.addFormDataPart("Referral", PreferenceHelper.getInstance(this).getString("referral"));

        }
        if (isFromTxt2Img) {
            if (styleName != null && !styleName.equals("")) {
                bodyBuilder.addFormDataPart("Style", styleName);
            }

        }

        // purchase_status is 1 for Pro users and 0 otherwise.
        if (IAPHelper.getIsPro(this)) {
            bodyBuilder.addFormDataPart("purchase_status", "1");
        } else {
            bodyBuilder.addFormDataPart("purchase_status", "0");
        }
        bodyBuilder.addFormDataPart("FCMToken", PrefManager.getString(SteadyAIPhotoEditActivity.this, "FCMToken", ""));
        bodyBuilder.addFormDataPart("InappToken", PrefManager.getString(SteadyAIPhotoEditActivity.this, "InappToken", ""));
        bodyBuilder.addFormDataPart("PurchaseDate", PrefManager.getString(SteadyAIPhotoEditActivity.this, "PurchaseDate", ""));
        bodyBuilder.addFormDataPart("device_name", model);
        bodyBuilder.addFormDataPart("purchase_type", IAPHelper.getIsLyProType(this));


        bodyBuilder.addFormDataPart("sd_ai_task", sd_ai_task);


        bodyBuilder.addFormDataPart("Name", modelName);
        bodyBuilder.addFormDataPart("datacode", datacode);
        bodyBuilder.addFormDataPart("TaskId", taskId);
        bodyBuilder.addFormDataPart("sd_server_type", sdServerType);

        String sdSetting = "";
        try {
            sdSetting = configJson.getString("sd_setting");
        } catch (JSONException e) {
            e.printStackTrace();
            sdSetting = "";
        }
        bodyBuilder.addFormDataPart("SdSetting", sdSetting);
        bodyBuilder.addFormDataPart("app_language", PrefManager.getString(SteadyAIPhotoEditActivity.this, "languages", "en"));

        if (isFromTxt2Img) {
            bodyBuilder.addFormDataPart("Orientation", orientation);
            String gendata = "";
            try {
                 gendata = configJson.getString("gen_data");
            } catch (JSONException e) {
                e.printStackTrace();
                gendata = "";
            }
            bodyBuilder.addFormDataPart("gen_data", gendata);
        }

        RequestBody body = bodyBuilder.build();


        Request request = AppUtils.buildAuthenticatedRequest(this, PrefManager.getString(SteadyAIPhotoEditActivity.this, "acknowldge", ""), body);
        Call submitCall = this.call = client.newCall(request);
        try {
            FirebasePerfOkHttpClient.execute(submitCall);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds resultBitmap from editedBitmap and originalBitmap according to layoutMode, adds the
     * watermark when showWatermark is set, and shows it in previewImage. Before any result exists
     * it shows originalBitmap with rounded corners and returns.
     */
    public final void composeResult() {
        MyApp.instance.iapReady = false;

        if (editedBitmap == null) {
            if (originalBitmap != null) {
                // resultBitmap keeps the unrounded original; only the preview gets the 10-pixel
                // rounded corners.
                resultBitmap = originalBitmap;

                Bitmap output = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);

                final Paint paint = new Paint();
                paint.setAntiAlias(true);
                // The CLAMP shader paints the original through the rounded rectangle, so the
                // corners are cut away.
                BitmapShader shader = new BitmapShader(originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                paint.setShader(shader);

                RectF rect = new RectF(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
                canvas.drawRoundRect(rect, 10, 10, paint);

                previewImage.setImageBitmap(output);
            }
            return;
        }

        int viewMode = layoutMode;
        if (viewMode == 0) {
            if (showWatermark) {
                resultBitmap = addWatermark(SteadyAIPhotoEditActivity.this, editedBitmap);
            } else {
                resultBitmap = editedBitmap;
            }

        } else if (viewMode == 1) {
            // Original photo as a framed inset in the lower left corner of the result
            Bitmap dimension = originalBitmap;
            Bitmap result = editedBitmap;
            try {
                Bitmap combined = editedBitmap.copy(Bitmap.Config.ARGB_8888, true);
                // Example: a 1024 by 1536 original gives a 300 by 450 inset. On a 1024 by 1536
                // result, top is 1061, the white frame spans x 25 to 335 and y 1061 to 1521, and
                // the inset sits at 30, 1066, leaving a 5-pixel border.
                int i = dimension.getWidth() * 300 / 1024;
                Bitmap inset = Bitmap.createScaledBitmap(dimension, i, dimension.getHeight() * i / dimension.getWidth(), true);
                Canvas canvas = new Canvas(combined);
                int top = editedBitmap.getHeight() - inset.getHeight() - 25;
                Paint paint = new Paint();
                paint.setColor(-1);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(new Rect(25, top, inset.getWidth() + 25 + 10, inset.getHeight() + top + 10), paint);
                canvas.drawBitmap(inset, 30.0f, top + 5, null);

                canvas.save();
                // The inset is recycled right after drawing; a failure anywhere in this block
                // keeps the plain edited image.
                inset.recycle();
                System.gc();
                result = combined;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (showWatermark) {
                resultBitmap = addWatermark(SteadyAIPhotoEditActivity.this, result);
            } else {
                resultBitmap = result;
            }

        } else if (viewMode == 2) {
            // Original and result side by side on white
            Bitmap input = originalBitmap;
            Bitmap output = editedBitmap;
            try {
                // The margin c scales with width at 25 px per 1024. Example: two 1024 by 1024
                // images give a 2123 by 1074 canvas with the original at 25, 25 and the result at
                // 1074, 25.
                int c = input.getWidth() * 25 / 1024;
                int w = (c * 3) + (editedBitmap.getWidth() * 2);
                int h = editedBitmap.getHeight() + (c * 2);
                Bitmap finalBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(finalBitmap);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(input, (float) c, (float) c, null);
                canvas.drawBitmap(editedBitmap, (float) (input.getWidth() + (c * 2)), (float) c, null);
                canvas.save();
                output = finalBitmap;
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (showWatermark) {
                resultBitmap = addWatermark(SteadyAIPhotoEditActivity.this, output);
            } else {
                resultBitmap = output;
            }

        } else if (viewMode == 3) {
            // Original above the result on white
            Bitmap input = originalBitmap;
            Bitmap resultBitmap2 = editedBitmap;
            try {
                // Example: two 1024 by 1024 images give a 1074 by 2123 canvas with the original at
                // the top and the result starting at y 1074.
                int c = input.getWidth() * 25 / 1024;
                int w = editedBitmap.getWidth() + (c * 2);
                int h = (c * 3) + (editedBitmap.getHeight() * 2);

                Bitmap finalBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(finalBitmap);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(input, (float) c, (float) c, null);
                canvas.drawBitmap(editedBitmap, (float) c, (float) (input.getHeight() + (c * 2)), null);
                canvas.save();
                resultBitmap2 = finalBitmap;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (showWatermark) {
                resultBitmap = addWatermark(SteadyAIPhotoEditActivity.this, resultBitmap2);
            } else {
                resultBitmap = resultBitmap2;
            }

        } else {
            if (showWatermark) {
                resultBitmap = addWatermark(SteadyAIPhotoEditActivity.this, editedBitmap);
            } else {
                resultBitmap = editedBitmap;
            }
        }

        // addWatermark returns its input on failure, so resultBitmap is normally set; editedBitmap
        // is the fallback for the preview.
        Bitmap b = resultBitmap;
        if (b != null) {
            previewImage.setImageBitmap(b);
        } else {
            previewImage.setImageBitmap(editedBitmap);
        }

    }

    /**
     * Returns a mutable copy of source with the watermark asset drawn near the lower right corner.
     * The logo is scaled to its own width times w/1024, halved for square or wide images, and
     * placed with a margin of w*50/1024. Example with a 400 by 100 logo on 1024 by 1024: 200 by 50
     * at 774, 924; on 1024 by 1536 it stays 400 by 100 at 574, 1386. If the asset cannot be read,
     * the size math fails and source is returned unmarked.
     */
    public final Bitmap addWatermark(Context context, Bitmap source) {
        try {
            Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);

            int w = result.getWidth();
            int h = result.getHeight();

            File destination = FileStorage.baseDir;
            AssetManager assetManager = context.getAssets();

            Bitmap watermarkView = null;
            InputStream istr = null;
            try {
                istr = assetManager.open("logo/ic_watemark1.png");
                watermarkView = BitmapFactory.decodeStream(istr);

            } catch (IOException e) {
            }

            int desiredWidth = (watermarkView.getWidth() * w) / 1024;
            int desiredHeight = (watermarkView.getHeight() * desiredWidth) / watermarkView.getWidth();

            int MarginWidth = (w * 50) / 1024;

            float aspectRatio = (float) w / (float) h;
            if (aspectRatio >= 1.0f) {
                desiredWidth = (int) (desiredWidth * 0.5f);
                desiredHeight = (int) (desiredHeight * 0.5f);
            }

            int requiredWidthPosition = (result.getWidth() - (desiredWidth + MarginWidth));

            int requiredHeightPosition = (result.getHeight() - (MarginWidth + desiredHeight));
            Bitmap watermarkScaled = Bitmap.createScaledBitmap(watermarkView, desiredWidth, desiredHeight, true);

            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(watermarkScaled, requiredWidthPosition, (float) requiredHeightPosition, null);
            canvas.save();

            watermarkScaled.recycle();
            System.gc();
            return result;

        } catch (Exception e) {
            e.printStackTrace();
            return source;
        }
    }

    /**
     * Writes resultBitmap as result.jpg (JPEG, quality 100) in the working directory and returns
     * that path, also stored in inputPath. Returns an empty string when resultBitmap is null or
     * the write fails, because the rethrown exception is caught by the outer block.
     */
    public final String saveResultFile() {
        String bitmapPath = "";
        try {
            if (resultBitmap != null) {
                inputPath = MyApp.instance.referralCode + "result.jpg";
                File myFile = new File(inputPath);
                if (myFile.exists()) {
                    myFile.delete();
                }

                FileOutputStream outputStream;
                try {
                    outputStream = new FileOutputStream(myFile);
                    resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.close();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }

                bitmapPath = inputPath;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmapPath;
    }

    /**
     * Overwrites path with the bitmap encoded as JPEG at quality 100, whatever the file extension;
     * errors reach the caller as unchecked exceptions.
     */
    public final void saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through onBackPressed, so it opens the same exit dialog.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts SteadyAIPhotoEditTask code 4 to the UI thread, so worker threads can report failure
     * through it.
     */
    public final void onGenerateFailed() {
        Runnable task = new SteadyAIPhotoEditTask(this, 4);
        this.runOnUiThread(task);
    }

    /**
     * Makes adView visible, then loads it under the given screen and tracking names.
     */
    public final void showBottomAd(String screenName, String trackingScreen) {
        adView.setVisibility(View.VISIBLE);
        if (this.adView.b) {
            this.adView.s(new SteadyPhotoEditAdLoadListener(this, 0));
        } else {
            this.adView.p(screenName, trackingScreen, new SteadyPhotoEditAdLoadListener(this, 1));
        }
    }

    /**
     * Offers the rewarded unlock ad when rewardSession is positive (callback code 4); otherwise
     * clears the loading and ad flags and shows the promo dialog.
     */
    public final void checkRewardUnlock() {
        if (MyApp.instance.rewardSession > 0) {
            CoreController.adsConfig.getInstance().showRewardAd(this, "previewscr_unlock_3pic", "previewscr_unlock_3pic", new ImageLoadCallback(this, 4));
            return;
        }
        MyApp.instance.isLoading = false;
        MyApp.instance.iapReady = false;
        AppUtils.showPromoDialog(this);
    }

    /**
     * Handles request 1 from saveResult. If any permission was refused and Android will no longer
     * show a rationale for it, the app details settings page opens. Example: results 0 and -1
     * where the second permission has no rationale open settings; a refusal that still allows a
     * rationale does nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (!isFinishing()) {
            if (requestCode == 1 && grantResults.length > 0) {
                int index = 0;

                // A permission counts as permanently denied when no rationale may be shown any more
                boolean permanentlyDenied;
                while (true) {
                    if (index < permissions.length) {
                        if (grantResults[index] != 0 && !this.shouldShowRequestPermissionRationale(permissions[index])) {
                            permanentlyDenied = true;
                            break;
                        }

                        ++index;
                        continue;
                    }

                    permanentlyDenied = false;
                    break;
                }

                if (permanentlyDenied) {
                    Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri packageUri = Uri.fromParts("package", this.getPackageName(), null);
                    settingsIntent.setData(packageUri);
                    this.startActivityForResult(settingsIntent, 0);
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Resets all four tab icons to the default background, then highlights the given view, so
     * exactly one appears selected when it is one of the four.
     */
    public final void selectTab(ImageView selectedImage) {

        tabIcon1.setBackground(ContextCompat.getDrawable(this, R.drawable.fixed_size_button_background));
        tabIcon2.setBackground(ContextCompat.getDrawable(this, R.drawable.fixed_size_button_background));
        tabIcon3.setBackground(ContextCompat.getDrawable(this, R.drawable.fixed_size_button_background));
        tabIcon4.setBackground(ContextCompat.getDrawable(this, R.drawable.fixed_size_button_background));

        selectedImage.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_green));

    }

    /**
     * Starts SteadyAIPhotoEditTask code 9 on a new thread.
     */
    public final void requestToken() {
        new Thread(new SteadyAIPhotoEditTask(this, 9)).start();
    }

    /**
     * Opens the regenerate dialog filled from the result at selectedIndex: its orientation, style,
     * and the prompt, cfg_scale and steps in its gen_data. selectedIndex must point at an unlocked
     * result, since locked copies carry null regenerate data, and that data must be valid JSON or
     * a RuntimeException is thrown. A call while the dialog is showing does nothing.
     */
    public final void showEditDialog() {
        if (editDialog != null && editDialog.isShowing()) {
            return;
        }
        editDialog = new Dialog(this, R.style.full_screen_dialog);
        AppUtils.setFullScreen(editDialog.getWindow());

        editDialog.setContentView(R.layout.regenerate_dialog);
        editDialog.setCanceledOnTouchOutside(false);
        editDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        AdsLogger.setWindowBackground(0, editDialog.getWindow());
        editDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout dialog1OptionLayout1 = editDialog.findViewById(R.id.dialog1OptionLayout1);
        LinearLayout dialog1OptionLayout2 = editDialog.findViewById(R.id.dialog1OptionLayout2);
        LinearLayout dialog1OptionLayout3 = editDialog.findViewById(R.id.dialog1OptionLayout3);


        EditText edPrompt = editDialog.findViewById(R.id.editText);

        ImageView dialog1RemovePrompt = editDialog.findViewById(R.id.dialog1RemovePrompt);
        LinearLayout dialog1Random = editDialog.findViewById(R.id.dialog1Random);
        Spinner spinner = editDialog.findViewById(R.id.dialog1Spinner);
        RelativeLayout constraintLayout = editDialog.findViewById(R.id.holderStyle);
        LinearLayout dialog1Preset = editDialog.findViewById(R.id.dialog1Preset);

        RecyclerView styleRecycler = editDialog.findViewById(R.id.styleRecycler);
        ImageView closeButton = editDialog.findViewById(R.id.btnClose);

        LinearLayout dialog1Apply = editDialog.findViewById(R.id.dialog1Apply);
        closeButton.setOnClickListener(new SteadyPhotoEditClickListener(this, 8));

        modelBitmap modelBitmap = (modelBitmap) (this.modelBitmaps.get(selectedIndex));
        modelRegenerate modelRegenerate = modelBitmap.getThemeJson();
        try {
            genDataJson = new JSONObject(modelRegenerate.getThemeJson());

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        dialog1Apply.setOnClickListener(new SteadyPhotoEditClickListener(this, 9));

        ArrayList<ModelOrientation> modelOrientations = new ArrayList<>();

        // Three orientations are offered; the saved one is preselected, with Square at position 0
        // as the fallback.
        selectedOrientation = new ModelOrientation();
        selectedOrientation.setDrawableId(R.drawable.ic_dialog_square);
        selectedOrientation.setRatioName("Square");
        modelOrientations.add(selectedOrientation);

        selectedOrientation = new ModelOrientation();
        selectedOrientation.setRatioName("Portrait");
        selectedOrientation.setDrawableId(R.drawable.ic_dialog_portrait);

        modelOrientations.add(selectedOrientation);

        selectedOrientation = new ModelOrientation();
        selectedOrientation.setRatioName("Landscape");
        selectedOrientation.setDrawableId(R.drawable.ic_dialog_landscape);
        modelOrientations.add(selectedOrientation);

        selectedOrientation = modelOrientations.get(0);

        // This local selectedIndex shadows the static field and only picks the spinner position.
        int selectedIndex = 0;

        for (int i = 0; i < modelOrientations.size(); i++) {
            if (modelOrientations.get(i).getRatioName().equals(modelRegenerate.getOrientation())) {
                selectedOrientation = modelOrientations.get(i);
                modelOrientations.get(i).setSelected(true);
                selectedIndex = i;
            }
        }

        orientationAdapter = new OrientationAdapter(this, 1, modelOrientations);
        spinner.setAdapter(orientationAdapter);
        spinner.setSelection(selectedIndex);

        // With styles present, the saved style becomes TemplateFragment.instance.style, and the
        // adapter is created once and reused; the grid uses two spans in horizontal orientation.
        if (styles.size() > 0) {
            constraintLayout.setVisibility(View.VISIBLE);

            for (int j = 0; j < styles.size(); j++) {
                if (((Style) styles.get(j)).getStyleName().equals(modelRegenerate.getStyleName())) {
                    TemplateFragment.instance.style = (Style) styles.get(j);
                }
            }
            if (styleAdapter == null) {
                styleAdapter = new StyleAdapter(this, styles, 0, new ImageLoadCallback(this, 0));
            }
            styleRecycler.setAdapter(this.styleAdapter);
            styleRecycler.setLayoutManager(new GridLayoutManager(this, 2, 0, false));

        } else {
            constraintLayout.setVisibility(View.GONE);
        }

        spinner.setOnTouchListener(new HomeTouchListener(this, 1));
        spinner.setOnItemSelectedListener(new ModelOrientationSelectedListener(this, modelOrientations));

        try {
            // Prompt, cfg_scale and steps come from the nested gen_data object; if a key is
            // missing, the rest of this block is skipped, including the prompt listeners.
            edPrompt.setText(genDataJson.getJSONObject("gen_data").getString("prompt"));
            edPrompt.addTextChangedListener(new PromptTextWatcher(this, edPrompt, dialog1RemovePrompt));
            dialog1RemovePrompt.setOnClickListener(new PhotoEditClickListener(this, edPrompt, 0));
            dialog1Random.setOnClickListener(new PhotoEditClickListener(this, edPrompt, 1));
            cfgScale = Integer.parseInt(genDataJson.getJSONObject("gen_data").getString("cfg_scale"));
            steps = Integer.parseInt(genDataJson.getJSONObject("gen_data").getString("steps"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The Pro check below runs after isProShow and so decides the final state: Pro users see
        // only option 3, free users options 1 and 2.
        if (RemoteConfig.isProShow) {
            dialog1OptionLayout2.setVisibility(View.VISIBLE);
        } else {
            dialog1OptionLayout2.setVisibility(View.GONE);
        }
        if (IAPHelper.getIsPro(this)) {
            dialog1OptionLayout3.setVisibility(View.VISIBLE);
            dialog1OptionLayout1.setVisibility(View.GONE);
            dialog1OptionLayout2.setVisibility(View.GONE);
        } else {
            dialog1OptionLayout3.setVisibility(View.GONE);
            dialog1OptionLayout1.setVisibility(View.VISIBLE);
            dialog1OptionLayout2.setVisibility(View.VISIBLE);
        }
        dialog1OptionLayout1.setOnClickListener(new PhotoEditClickListener(this, edPrompt, 2));
        dialog1OptionLayout3.setOnClickListener(new androidx.appcompat.widget.c_2(5, this, dialog1OptionLayout1));
        Gson gson = new Gson();
        Type type = new TypeToken<AITemplateResponse>() {
        }.getType();
        // Templates come from a JSON preference; an empty value makes Gson return null.
        AITemplateResponse aiTemplate = gson.fromJson(PrefManager.getString(SteadyAIPhotoEditActivity.this, "Tx2imgTemplatesLocalJson", ""), type);

        dialog1Preset.setOnClickListener(new androidx.appcompat.app.l0_2(this, aiTemplate, dialog1Preset, edPrompt, 1));
        dialog1OptionLayout2.setOnClickListener(new ButtonClickListener(this, 8));

        editDialog.setOnDismissListener(new PhotoEditDismissListener(this, 0));
        editDialog.show();
    }

    /**
     * Shows the bottom native ad for free users: a custom layout is inflated and its headline,
     * body, call-to-action, icon and media views are registered before loading under
     * renderingscr_bottom.
     */
    public final void loadBottomAd() {
        this.bottomAdView.setVisibility(View.VISIBLE);

        if (!IAPHelper.getIsPro(this)) {
            IkmWidgetAdLayout adLayout = (IkmWidgetAdLayout) LayoutInflater.from(this).inflate(R.layout.custom_ad_layout, null, false);
            if (adLayout != null) {
                adLayout.setTitleView(adLayout.findViewById(R.id.ads_headline));
                adLayout.setBodyView(adLayout.findViewById(R.id.ads_body));
                adLayout.setCallToActionView(adLayout.findViewById(R.id.ads_call_to_action));
                adLayout.setIconView(adLayout.findViewById(R.id.ads_app_icon));
                adLayout.setMediaView((IkmWidgetMediaView) adLayout.findViewById(R.id.ads_media_content));
                if (this.bottomAdView.b) {
                    this.bottomAdView.s(new SteadyPhotoEditAdLoadListener(this, 2));
                } else {
                    this.bottomAdView.n(R.layout.ikm_native_ad_layout, adLayout, "renderingscr_bottom", "renderingscr_bottom", new SteadyPhotoEditAdLoadListener(this, 3));
                }
            }
        }
    }

    /**
     * Saves only with storage permission; otherwise it requests the permission with code 1, which
     * onRequestPermissionsResult handles, and shows a toast.
     */
    public final void saveResult(int shareIntentType, Boolean type) {
        try {
            if (MyApp.hasPermissions(this)) {
                saveAndShare(shareIntentType, type);
            } else {
                ActivityCompat.requestPermissions(this, MyApp.getPermissionList(), 1);
                Toast.makeText(this, getString(R.string.storage_permission_is_required), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the result through saveResultFile, copies it to a gallery path and scans it, then
     * either returns to MainActivity when type is true or shares it with shareIntentType. The
     * progress bar replaces the result area while copying, and the catch restores both.
     */
    public final void saveAndShare(int shareIntentType, Boolean type) {
        Bundle allEventParam = new Bundle();
        allEventParam.putString("FxId", fxId);
        AppUtils.logEventWithParams(this, "TempSaveOutputE8", allEventParam);

        progressBar.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);

        InputStream in;
        OutputStream out;

        try {
            String resultPath1 = saveResultFile();
            resultPath = resultPath1;
            // A previous savePath keeps its file name but moves into the DCIM directory, so saving
            // again writes to the same name; otherwise a new image path is created.
            if (!savePath.equalsIgnoreCase("")) {
                String newName = new File(savePath).getName();
                savePath = AppUtils.getDcimDirectory(SteadyAIPhotoEditActivity.this) + File.separator + newName;
            } else {
                savePath = AppUtils.newImageFilePath(this);
            }

            in = new FileInputStream(resultPath);
            File f = new File(savePath);
            f.createNewFile();
            f.deleteOnExit();

            out = new FileOutputStream(savePath);
            byte[] buf = new byte[2048];
            int len;
            // Copies in 2048-byte chunks until read returns no more data.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.flush();
            out.close();
            in.close();

            progressBar.setVisibility(View.GONE);

            if (showWatermark && !IAPHelper.getIsPro(this)) {
                watermarkLayout.setVisibility(View.VISIBLE);
            } else {
                watermarkLayout.setVisibility(View.GONE);
            }

            // The media scan makes the saved file visible to gallery apps.
            MediaScannerConnection.scanFile(
                    SteadyAIPhotoEditActivity.this,
                    new String[]{savePath}, null,
                    new MediaScanListener(1));

            bottomAdView.setVisibility(View.GONE);

            // With type true the saved path is shown, MainActivity is brought to the front and
            // sharing is skipped.
            if (type) {
                Toast.makeText(this, getString(R.string.image_saved_toast) + savePath, Toast.LENGTH_SHORT).show();
                Bundle allEventParam1 = new Bundle();
                allEventParam1.putString("FxId", fxId);
                AppUtils.logEventWithParams(SteadyAIPhotoEditActivity.this, "TempTryAnotherE10", allEventParam1);
                Intent intent = new Intent(SteadyAIPhotoEditActivity.this, MainActivity.class);
                startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
                return;
            }
            // Sharing goes through a content Uri for the gallery copy.
            if (savePath != null && !savePath.equals("")) {
                try {
                    final File path = new File(savePath);
                    AppUtils.shareImage(SteadyAIPhotoEditActivity.this, AppUtils.getImageContentUri(SteadyAIPhotoEditActivity.this, path), shareIntentType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            resultLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

        } catch (Exception e) {
            // Any failure, including an empty path from saveResultFile, restores the result area
            // and the watermark button state.
            e.printStackTrace();
            resultLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            if (showWatermark && !IAPHelper.getIsPro(this)) {
                watermarkLayout.setVisibility(View.VISIBLE);
            } else {
                watermarkLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds and shows the exit dialog unless one is already showing. While the processing view is
     * visible the two buttons read cancel and continue; their clicks go to
     * SteadyPhotoEditClickListener codes 14 and 15, and free users also get a banner inside the
     * dialog.
     */
    @Override
    public final void onBackPressed() {
        if (this.exitDialog == null || !this.exitDialog.isShowing()) {
            exitDialog = new Dialog(this, R.style.full_screen_dialog);
            AppUtils.setFullScreen(this.exitDialog.getWindow());
            this.exitDialog.setContentView(R.layout.exit_dialog);
            this.exitDialog.setCanceledOnTouchOutside(false);
            AdsLogger.setWindowBackground(0, this.exitDialog.getWindow());
            this.exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            IkmWidgetAdView ikmBannerAds2 = this.exitDialog.findViewById(R.id.ikmBannerAd);

            if (!IAPHelper.getIsPro(this)) {
                ikmBannerAds2.setVisibility(View.VISIBLE);
                IkmWidgetAdLayout adLayout = (IkmWidgetAdLayout) LayoutInflater.from(this).inflate(R.layout.custom_banner_ad_layout, null, false);
                if (adLayout != null) {
                    adLayout.setTitleView(adLayout.findViewById(R.id.ads_headline));
                    adLayout.setBodyView(adLayout.findViewById(R.id.ads_body));
                    adLayout.setCallToActionView(adLayout.findViewById(R.id.ads_call_to_action));
                    adLayout.setIconView(adLayout.findViewById(R.id.ads_app_icon));
                    adLayout.setMediaView((IkmWidgetMediaView) adLayout.findViewById(R.id.ads_media_content));
                    if (ikmBannerAds2.b) {
                        ikmBannerAds2.s(new WidgetAdLoadFailListener(ikmBannerAds2, 0));
                    } else {
                        ikmBannerAds2.n(R.layout.ikm_widget_ad_layout_banner, adLayout, "backdialog_bottom", "backdialog_bottom", new WidgetAdLoadFailListener(ikmBannerAds2, 1));
                    }
                }
            }

            TextView exit = this.exitDialog.findViewById(R.id.tvExit1);
            TextView stay = this.exitDialog.findViewById(R.id.tvStay);

            if (processingLayout.getVisibility() == View.VISIBLE) {
                exit.setText(getResources().getString(R.string.string_cancel));
                stay.setText(getResources().getString(R.string.str_continue));
            }

            this.exitDialog.findViewById(R.id.tvExit1).setOnClickListener(new SteadyPhotoEditClickListener(this, 14));
            this.exitDialog.findViewById(R.id.tvStay).setOnClickListener(new SteadyPhotoEditClickListener(this, 15));
            if (this.exitDialog != null && !this.exitDialog.isShowing()) {
                this.exitDialog.show();
            }
        }
    }

}
