/*
 * Lets the user pick one photo, sends it for AI enhancement, previews the result and saves it to
 * shared storage. For pro users, onCreate opens the photo picker or reuses a preselected
 * selected_url; for others it requests an ad with EnhancementTaskHolder as the callback.
 * onActivityResult decodes the pick and, for photos within the size limit, starts a background
 * EnhancementUploadTask plus a countdown timer. requestTask records the service's task id, and
 * handleTaskResponse turns a finished task into resultBitmap, which showResultLayout and
 * showResult display. saveImage writes displayBitmap to a private file, copies it out and shows a
 * confirmation sheet.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import core.CoreController;
import app.image.request.AdsLogger;

import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import androidx.core.app.ActivityCompat;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import storage.FileStorage;

import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.RemoteConfig;
import imagine.ai.art.photo.image.generator.rewall.photoselection.GetPhotosActivity;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SteadyAIPhotoEnhancementActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public ImageView backButton;
    public ActionBar actionBar;
    public ImageView headerImageView;
    public IkmWidgetAdView previewAdView;
    public RelativeLayout resultLayout;
    public RelativeLayout loadingLayout;
    public LinearLayout bottomLayout;
    public ImageView previewImageView;
    public IkmWidgetAdView renderingAdView;
    public TextView titleView;
    public CountDownTimer timer;
    public FirebaseCrashlytics crashlytics;
    public Toolbar toolbar;
    /**
     * Cleared by handleTaskResponse when the service reports status "0" or "1".
     */
    public Boolean isPolling = false;
    /**
     * In-flight HTTP call, kept so onDestroy can cancel it; handleTaskResponse sets it back to
     * null.
     */
    public Call call;
    public ProgressBar progressBar;
    public int pollCount = 0;
    public Boolean isTimerRunning = false;
    /**
     * Stays -1 until requestTask accepts a submission, then becomes 0.
     */
    public int taskStatus = -1;
    public Bitmap resultBitmap;
    public Bitmap originalBitmap;
    /**
     * Empty until the first save, then the shared-storage destination whose file name later saves
     * reuse. A non-empty value makes back ask for confirmation.
     */
    public String savePath;
    /**
     * Private result.jpg path returned by writeResultToFile during the last save, or empty if
     * nothing was written.
     */
    public String savedResultPath;
    /**
     * Whichever bitmap showResult put in the preview (enhanced result, else the original); this is
     * what saveImage writes out.
     */
    public Bitmap displayBitmap;
    /**
     * Starts as the picked photo's path, but writeResultToFile replaces it with the private
     * result.jpg path.
     */
    public String selectedPath;
    public String taskId = "";
    public BottomSheetDialog loadingDialog;
    public BottomSheetDialog savedDialog;
    /**
     * Reads the app files directory at construction, so MyApp.instance2 must already exist.
     * handleTaskResponse replaces it with the first ResultUrl entry, which is either a location
     * for Glide or base64 image data.
     */
    public String resultPath = MyApp.instance2.getFilesDir().getAbsolutePath();

    /**
     * Path fields start as empty strings because handleBack and saveImage call equalsIgnoreCase on
     * them.
     */
    public SteadyAIPhotoEnhancementActivity() {
        this.loadingDialog = null;
        this.resultBitmap = null;
        this.selectedPath = "";
        this.savedDialog = null;
        this.originalBitmap = null;
        this.savedResultPath = "";
        this.displayBitmap = null;
        this.savePath = "";
    }

    /**
     * A non-empty savePath or selectedPath makes the exit sheet ask first; only when both are
     * empty does back close directly. selectedPath is set as soon as a pick arrives, so the sheet
     * appears in nearly every session past the picker.
     */
    public final void handleBack() {
        try {
            if (!this.savePath.equalsIgnoreCase("")) {
                showExitDialog();
            } else if (!this.selectedPath.equalsIgnoreCase("")) {
                showExitDialog();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 8192 is WindowManager.LayoutParams.FLAG_SECURE, which keeps the window out of
        // screenshots and the recents preview.
        getWindow().setFlags(8192, 8192);
        setContentView(R.layout.layout_sold_ai_generator_result);
        MyApp.instance2.iapReady = false;
        this.crashlytics = FirebaseCrashlytics.getInstance();
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        this.toolbar = findViewById(R.id.toolbar);
        this.titleView = findViewById(R.id.titleView);
        this.headerImageView = findViewById(R.id.headerImageView);
        this.loadingLayout = findViewById(R.id.loading_layout);
        ImageView imageView = findViewById(R.id.enhance_header_icon);
        CardView cardView = findViewById(R.id.enhance_card);
        ImageView imageView2 = findViewById(R.id.enhance_preview_icon);
        this.previewAdView = findViewById(R.id.previewAdView);
        this.resultLayout = findViewById(R.id.result_layout);
        this.bottomLayout = findViewById(R.id.bottom_layout);
        this.renderingAdView = findViewById(R.id.rendering_ad_view);
        this.backButton = findViewById(R.id.backButton);
        setSupportActionBar(this.toolbar);
        this.actionBar = getSupportActionBar();
        this.actionBar.setTitle("Creating your AI...");
        this.actionBar.setDisplayHomeAsUpEnabled(true);
        FirebaseAnalytics.getInstance(this);
        RelativeLayout relativeLayout = findViewById(R.id.bottomContainer);
        this.progressBar = findViewById(R.id.progressBar);
        this.previewImageView = findViewById(R.id.previewImageView);
        this.backButton.setOnClickListener(new EnhancementClickListener(this, 0));
        this.previewAdView.setVisibility(View.GONE);
        this.resultLayout.setVisibility(View.GONE);
        this.resultLayout.setVisibility(View.GONE);
        setSupportActionBar(this.toolbar);
        this.loadingLayout.setVisibility(View.GONE);
        this.crashlytics.setUserId("myAppUserId");
        this.bottomLayout.setOnClickListener(new SteadyAIPhotoEnhancementClickListener(this, 0));
        this.toolbar.findViewById(R.id.btnApply).setVisibility(View.GONE);
        this.toolbar.findViewById(R.id.btnApply).setOnClickListener(new SteadyAIPhotoEnhancementClickListener(this, 1));
        // The Enhancer directory path, with a trailing separator, is stored in
        // MyApp.instance2.referralCode. showResult and writeResultToFile append file names to it,
        // so this must run before any result arrives.
        String absolutePath = FileStorage.getDirectory("Enhancer").getAbsolutePath() + File.separator;
        MyApp.instance2.referralCode = absolutePath;
        if (!IAPHelper.getIsPro(this)) {
            this.renderingAdView.setVisibility(View.VISIBLE);
            if (!IAPHelper.getIsPro(this)) {
                IkmWidgetAdLayout inflate = (IkmWidgetAdLayout) LayoutInflater.from(this).inflate(R.layout.inflate_native_layout_1, null, false);
                if (inflate != null) {
                    inflate.setTitleView(inflate.findViewById(R.id.textView2));
                    inflate.setBodyView(inflate.findViewById(R.id.ad_body));
                    inflate.setCallToActionView(inflate.findViewById(R.id.ad_call_to_action));
                    inflate.setIconView(inflate.findViewById(R.id.imageView17));
                    inflate.setMediaView(inflate.findViewById(R.id.ad_media));
                    this.renderingAdView.n(R.layout.inflate_native_layout_2, inflate, "renderingscr_bottom", "renderingscr_bottom", new EnhancementAdListener(this, 0));
                }
            }
        }
        // Pro users go straight to the loading panel. A non-empty selected_url extra is handed to
        // onActivityResult as if the picker had returned RESULT_OK (-1) for request 1011;
        // otherwise the single-photo picker is started with that request code.
        if (IAPHelper.getIsPro(this)) {
            this.resultLayout.setVisibility(View.VISIBLE);
            this.resultLayout.setVisibility(View.GONE);
            this.loadingLayout.setVisibility(View.VISIBLE);
            if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("selected_url") != null && !TextUtils.isEmpty(getIntent().getExtras().getString("selected_url"))) {
                onActivityResult(1011, -1, getIntent());
                return;
            }
            Intent intent = new Intent(this, GetPhotosActivity.class);
            intent.putExtra("type", "enhance");
            intent.putExtra("is_single_selection", true);
            startActivityForResult(intent, 1011);
            return;
        }
        // Non-pro users continue through the ads manager, and the next step is left to the
        // EnhancementTaskHolder callback.
        CoreController.adsConfig.getAdsManager().showAds(this, "regenscr_click_enhance", "regenscr_click_enhance", new EnhancementTaskHolder(this));
    }

    @Override
    public final void onBackPressed() {
        handleBack();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK and 1011 is the picker request from onCreate. An OK result with an empty
        // selected_url does nothing, leaving the screen as it was.
        if (resultCode == -1 && requestCode == 1011) {
            String stringExtra = data.getStringExtra("selected_url");
            if (!(stringExtra == null || stringExtra.equals(""))) {
                try {
                    this.selectedPath = stringExtra;
                    // decodeFile returns null for unreadable files; the size check then throws,
                    // and the outer catch shows an error toast and finishes.
                    Bitmap bitmap = BitmapFactory.decodeFile(this.selectedPath);
                    int maxSize = RemoteConfig.aiEnhancePhotoMaxSize;
                    // Photos larger than aiEnhancePhotoMaxSize on either side skip the service and
                    // are shown unchanged. With a limit of 2000, a 3000x1500 photo qualifies
                    // because its width exceeds the limit.
                    if (bitmap.getWidth() > maxSize || bitmap.getHeight() > maxSize) {
                        AppUtils.logEvent2(this, "AI_enhance_large_img");
                        showResultLayout();
                        this.resultBitmap = bitmap;
                        showResult();
                        Toast.makeText(this, "your photo already enhanced", Toast.LENGTH_SHORT).show();
                    } else {
                        AppUtils.logEvent2(this, "AI_enhance_norm_img_api_calling");
                        Bitmap.createBitmap(bitmap);
                        // Re-encodes the picked file in place as a quality-100 JPEG before upload.
                        // It also keeps a mutable ARGB_8888 copy as originalBitmap, which
                        // showResult falls back to when there is no result.
                        saveBitmap(bitmap, this.selectedPath);
                        this.originalBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                        new Thread(new EnhancementUploadTask(this, 0)).start();
                        try {
                            // The timeout comes from remote config in seconds, with a separate
                            // value for pro users. For example, 30 seconds becomes 30000 ms,
                            // passed as both the total time and the tick interval.
                            int timeoutMillis = (IAPHelper.getIsPro(this).booleanValue() ? RemoteConfig.aiEnhanceApiProResponseTimeSec : RemoteConfig.aiEnhanceApiResponseTimeSec) * 1000;
                            this.isTimerRunning = true;
                            this.timer = new ProgressCountdownTimer(this, timeoutMillis, timeoutMillis, 1).start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(this, getString(R.string.something_went_wrong_please_try_again_later), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        } else if (requestCode == 1011 && resultCode == 0) {
            Toast.makeText(this, getString(R.string.something_went_wrong_please_try_again_later), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Deletes any existing file, then writes a quality-100 JPEG. Write errors are only printed, so
     * callers cannot tell whether the file exists afterwards.
     */
    public final void saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the loading panel for the result panel; for non-pro users the preview ad is also
     * loaded here.
     */
    public final void showResultLayout() {
        this.loadingLayout.setVisibility(View.GONE);
        this.resultLayout.setVisibility(View.VISIBLE);
        if (!IAPHelper.getIsPro(this)) {
            this.previewAdView.setVisibility(View.VISIBLE);
            this.previewAdView.p("previewscr_bottom", "previewscr_bottom", new EnhancementAdListener(this, 1));
        }
    }

    @Override
    public final void onDestroy() {
        // Cancelling the pending call and the countdown stops their callbacks from acting on this
        // activity after it is destroyed.
        Call call = this.call;
        if (call != null) {
            call.cancel();
        }
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow goes through the same confirmation path as the back key.
            handleBack();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showResult() {
        try {
            this.previewImageView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The enhanced result is also written to output_photo.jpg in the Enhancer directory; a
            // failed write is ignored.
            if (this.resultBitmap != null) {
                Bitmap bitmap = this.resultBitmap;
                saveBitmap(bitmap, MyApp.instance2.referralCode + "output_photo.jpg");
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // The result wins the preview. With no result but an original, the original is shown and
        // MyApp.instance2.rewardEnabled is set. With neither, the preview and displayBitmap stay
        // unchanged.
        if (this.resultBitmap == null && this.originalBitmap != null) {
            this.displayBitmap = this.originalBitmap;
            this.previewImageView.setImageBitmap(this.originalBitmap);
            MyApp.instance2.rewardEnabled = true;
        } else if (this.resultBitmap != null) {
            this.displayBitmap = this.resultBitmap;
            this.previewImageView.setImageBitmap(this.resultBitmap);
        }
    }

    /**
     * Runs only for request 1 (the code saveImage asks with); the save is retried only when
     * hasPermissions reports them granted.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!isFinishing() && requestCode == 1 && grantResults.length > 0) {
            boolean openSettings = false;
            int index = 0;
            while (true) {
                if (index < permissions.length) {
                    // 0 is PERMISSION_GRANTED. The loop stops at the first permission that was
                    // denied with no rationale to show. One such permission sends the user to the
                    // app's settings page instead of retrying the save.
                    if (!(grantResults[index] == 0 || shouldShowRequestPermissionRationale(permissions[index]))) {
                        openSettings = true;
                        break;
                    }
                    index++;
                } else {
                    break;
                }
            }
            if (openSettings) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(intent, 0);
            } else if (MyApp.hasPermissions(MyApp.instance2)) {
                saveImage();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Copies source to destination in 2048-byte chunks until read returns -1 at end of file, then
     * returns the destination path. Open and read failures are thrown to saveImage, which restores
     * the UI.
     */
    public final String copyFile(String source, String destination) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(source);
        File file = new File(destination);
        file.createNewFile();
        file.deleteOnExit();
        FileOutputStream fileOutputStream = new FileOutputStream(destination);
        byte[] buffer = new byte[2048];
        while (true) {
            int read = fileInputStream.read(buffer);
            if (read <= 0) {
                break;
            }
            fileOutputStream.write(buffer, 0, read);
        }
        fileOutputStream.flush();
        fileOutputStream.close();
        fileInputStream.close();
        return destination;
    }

    /**
     * Builds a fresh confirmation sheet on each call and stores it in loadingDialog. Its Yes and
     * Cancel buttons go to EnhancementClickListener modes 1 and 2.
     */
    public final void showExitDialog() {
        BottomSheetDialog exitDialog = new BottomSheetDialog(this, R.style.TransparentProgressDialog);
        this.loadingDialog = exitDialog;
        AppUtils.setFullScreen(exitDialog.getWindow());
        this.loadingDialog.setContentView(R.layout.ikame_alert_dialog);
        this.loadingDialog.setCanceledOnTouchOutside(false);
        AdsLogger.setWindowBackground(0, this.loadingDialog.getWindow());
        this.loadingDialog.getWindow().setLayout(-1, -2);
        ImageView imageView = (ImageView) this.loadingDialog.findViewById(R.id.imgCenter);
        imageView.setImageResource(R.drawable.ic_dialog_high_padding);
        imageView.setVisibility(View.VISIBLE);
        TextView titleTextView = (TextView) this.loadingDialog.findViewById(R.id.txtTitle);
        TextView contentTextView = (TextView) this.loadingDialog.findViewById(R.id.txtContent);
        titleTextView.setText(getString(R.string.exit));
        contentTextView.setText(getString(R.string.ur_image_not_saved));
        TextView okTextView = (TextView) this.loadingDialog.findViewById(R.id.txtOk);
        TextView noTextView = (TextView) this.loadingDialog.findViewById(R.id.txtNo);
        okTextView.setText(getString(R.string.dialog_yes));
        noTextView.setText(getString(R.string.cancel));
        this.loadingDialog.findViewById(R.id.txtOk).setOnClickListener(new EnhancementClickListener(this, 1));
        this.loadingDialog.findViewById(R.id.txtNo).setOnClickListener(new EnhancementClickListener(this, 2));
        Dialog dialog = this.loadingDialog;
        if (dialog != null && !dialog.isShowing()) {
            this.loadingDialog.show();
        }
    }

    /**
     * message is shown above a preview of resultBitmap. The view button maps to
     * EnhancementClickListener mode 3, OK maps to mode 4, and DialogDismissListener mode 1 runs
     * when the sheet closes.
     */
    public final void showSavedDialog(String message) {
        AppUtils.logEvent2(this, "open_Image_Saved_dialog_Enhancement");
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.TransparentProgressDialog);
        this.savedDialog = dialog;
        AppUtils.setFullScreen(dialog.getWindow());
        this.savedDialog.setContentView(R.layout.image_saved_dialog);
        AdsLogger.setWindowBackground(0, this.savedDialog.getWindow());
        ((TextView) this.savedDialog.findViewById(R.id.saveMessage)).setText(message);
        this.savedDialog.setCanceledOnTouchOutside(false);
        ImageView imageView = (ImageView) this.savedDialog.findViewById(R.id.saveImage);
        FrameLayout frameLayout = (FrameLayout) this.savedDialog.findViewById(R.id.btnOK);
        FrameLayout frameLayout2 = (FrameLayout) this.savedDialog.findViewById(R.id.btnViewImage);
        imageView.setImageBitmap(this.resultBitmap);
        frameLayout2.setOnClickListener(new EnhancementClickListener(this, 3));
        frameLayout.setOnClickListener(new EnhancementClickListener(this, 4));
        this.savedDialog.show();
        this.savedDialog.setOnDismissListener(new DialogDismissListener(this, 1));
    }

    /**
     * Without permissions, this requests them with code 1 and returns; onRequestPermissionsResult
     * calls back here once they are granted.
     */
    public final void saveImage() {
        try {
            if (!MyApp.hasPermissions(this)) {
                ActivityCompat.requestPermissions(this, MyApp.getPermissionList(), 1);
                Toast.makeText(this, getString(R.string.please_manually_allow_the_permissions), Toast.LENGTH_LONG).show();
                return;
            }
            AppUtils.logEvent2(this, "click_AIPhotoEnhanceActivityToSave");
            this.progressBar.setVisibility(View.VISIBLE);
            this.bottomLayout.setVisibility(View.GONE);
            try {
                // writeResultToFile returns an empty string when nothing is displayed. copyFile
                // then fails to open it, and the catch brings the bottom bar back.
                this.savedResultPath = writeResultToFile();
                // A repeat save reuses the first destination's file name inside the DCIM directory
                // and so overwrites that file; the first save gets a new image path.
                if (!this.savePath.equalsIgnoreCase("")) {
                    this.savePath = AppUtils.getDcimDirectory(this) + File.separator + new File(this.savePath).getName();
                } else {
                    this.savePath = AppUtils.newImageFilePath(this);
                }
                copyFile(this.savedResultPath, this.savePath);
            } catch (Exception e) {
                e.printStackTrace();
                this.progressBar.setVisibility(View.GONE);
                this.bottomLayout.setVisibility(View.VISIBLE);
                Toast.makeText(this, getString(R.string.something_went_wrong_please_try_again_later), Toast.LENGTH_SHORT).show();
                return;
            }

            this.toolbar.findViewById(R.id.btnApply).setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.GONE);
            // Scanning registers the copied file with the media store so gallery apps can see it.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{this.savePath}, null, new MediaScanListener(2));

            Toast.makeText(this, getString(R.string.image_saved_successfully) + this.savePath, Toast.LENGTH_LONG).show();
            showSavedDialog(getString(R.string.ai_enhanced_photo_saved));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Writes displayBitmap as a quality-100 JPEG to result.jpg in the Enhancer directory and
     * returns that path, or an empty string when nothing is displayed. As a side effect,
     * selectedPath now points to this file.
     */
    public final String writeResultToFile() {
        try {
            if (this.displayBitmap != null) {
                this.selectedPath = MyApp.instance2.referralCode + "result.jpg";
                File file = new File(this.selectedPath);
                if (file.exists()) {
                    file.delete();
                }
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    this.displayBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return this.selectedPath;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return "";
    }

    /**
     * showError and showFailure post EnhancementUploadTask modes 2 and 3 to the UI thread, so they
     * can be called from a background thread.
     */
    public final void showError() {
        runOnUiThread(new EnhancementUploadTask(this, 2));
    }

    public final void showFailure() {
        runOnUiThread(new EnhancementUploadTask(this, 3));
    }

    /**
     * Executes the request synchronously, so it must run off the main thread. The call is stored
     * before executing so that onDestroy can cancel it. A non-2xx response leaves every field
     * unchanged.
     */
    public final void requestTask(String url, OkHttpClient okHttpClient, MultipartBody multipartBody) throws IOException {
        this.call = okHttpClient.newCall(AppUtils.buildAuthenticatedRequest(this, url, multipartBody));
        Response response = FirebasePerfOkHttpClient.execute(this.call);
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body().string());
                // A submission is accepted only when success is true and data holds a non-empty
                // TaskId with TaskStatus "0". For example,
                // {"success":true,"data":{"TaskId":"abc","TaskStatus":"0"}} stores taskId abc and
                // taskStatus 0. Rejections post ErrorToastRunnable with mode 1 for the envelope or
                // mode 0 for the task data.
                if (!jsonObject.has("success") || !jsonObject.getBoolean("success") || !jsonObject.has("data")) {
                    runOnUiThread(new ErrorToastRunnable(this, jsonObject, 1));
                    return;
                }
                JSONObject dataObject = jsonObject.getJSONObject("data");
                if (!dataObject.has("TaskId") || dataObject.getString("TaskId").isEmpty() || !dataObject.getString("TaskStatus").equals("0")) {
                    runOnUiThread(new ErrorToastRunnable(this, jsonObject, 0));
                    return;
                }
                this.taskId = dataObject.getString("TaskId");
                if (dataObject.getString("TaskStatus").equals("0")) {
                    this.taskStatus = 0;
                } else {
                    this.taskStatus = 2;
                }
            } catch (Exception e) {
                // An unparsable body, or data that lacks TaskStatus, lands here.
                runOnUiThread(new EnhancementUploadTask(this, 1));
            }
        }
    }

    /**
     * Expects a response shaped {"output":{"TaskId","TaskStatus","ResultUrl"}}; a missing output
     * object or any missing key leads to showError.
     */
    public final void handleTaskResponse(JSONObject jsonObject) throws JSONException {
        if (this.call != null) {
            this.call = null;
        }
        Bitmap bitmap = null;
        if (TextUtils.isEmpty(jsonObject.toString())) {
            showError();
            return;
        }
        jsonObject.toString();
        if (jsonObject.has("output")) {
            JSONObject outputObject = jsonObject.getJSONObject("output");
            if (TextUtils.isEmpty(outputObject.toString())) {
                showError();
            } else if (!outputObject.has("TaskId") || !outputObject.has("TaskStatus") || !outputObject.has("ResultUrl")) {
                showError();
            } else {
                this.taskId = outputObject.getString("TaskId");
                String status = outputObject.getString("TaskStatus");
                // On status "2", ResultUrl is read as a JSON string array, and its first entry
                // becomes resultPath.
                if (status.equals("2")) {
                    ArrayList list = new ArrayList();
                    try {
                        list = (ArrayList) new Gson().fromJson(outputObject.getJSONArray("ResultUrl").toString(), new TypeToken<ArrayList<String>>() {
                        }.getType());
                    } catch (JSONException e) {
                        showError();
                    }
                    if (list.size() > 0) {
                        this.resultPath = (String) list.get(0);
                    } else {
                        showError();
                    }
                    try {
                        // When output.bitmap is true, resultPath holds base64 image data that is
                        // decoded here. If decoding fails, showFailure is called and control falls
                        // through to the Glide load below.
                        if (outputObject.has("bitmap") && outputObject.getBoolean("bitmap")) {
                            byte[] decode = Base64.decode(this.resultPath, 0);
                            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        }
                    } catch (Exception e) {
                        showFailure();
                    }
                    AppUtils.logEvent2(this, "AI_enhance_completed");
                    // Without a decoded bitmap, Glide loads resultPath asynchronously into
                    // EnhancementImageTarget, and this method returns without cancelling the
                    // timer.
                    if (bitmap == null) {
                        RequestBuilder requestBuilder = Glide.with(this).asBitmap().load(this.resultPath);
                        requestBuilder.into(new EnhancementImageTarget(this));
                        return;
                    }
                    CountDownTimer countDownTimer = this.timer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    showResultLayout();
                    this.resultBitmap = bitmap;
                    showResult();
                } else if (status.equals("1") || status.equals("0")) {
                    this.isPolling = false;
                } else {
                    showError();
                }
            }
        } else {
            showError();
        }
    }
}
