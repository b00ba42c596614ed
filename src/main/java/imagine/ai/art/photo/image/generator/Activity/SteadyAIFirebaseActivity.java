/*
 * Shows the result of an image-generation task whose id arrives in the launching intent. onCreate
 * reads that id and starts a TaskRunnable on a new thread. handleTaskResponse parses a JSON task
 * response, decodes each result entry into generatedBitmaps, and then posts work to the UI thread.
 * applyWatermark turns sourceBitmap into resultBitmap, optionally stamping a logo in the
 * bottom-right corner, and hides the loading layout. saveResult writes resultBitmap to a temporary
 * JPEG, copies it to a public image path and shows a saved dialog, asking for storage permission
 * first when needed; back and home navigation open a discard dialog instead of leaving.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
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
import androidx.recyclerview.widget.RecyclerView;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.Package.modelBitmap;
import imagine.ai.art.photo.image.generator.Package.modelRegenerate;
import app.image.request.AdsLogger;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.core.app.ActivityCompat;
import storage.FileStorage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SteadyAIFirebaseActivity extends AppCompatActivity {
    public FirebaseCrashlytics crashlytics;
    public ActionBar actionBar;
    public RecyclerView recyclerView;
    public ImageView resultImage;
    public LinearLayout placeholderLayout, loadingLayout;
    public ProgressBar progressBar;
    public IkmWidgetAdView adView;
    /**
     * Pending network call; handleTaskResponse drops the reference once a response arrives, and
     * onDestroy cancels whatever is still held.
     */
    public Call requestCall;
    /**
     * Stays empty unless the intent carries a non-empty TaskId; handleTaskResponse then overwrites
     * it with the TaskId echoed in the response.
     */
    public String taskId = "";
    public boolean fromSplash = false;
    public BottomSheetDialog exitDialog = null;
    /**
     * Read by applyWatermark: true means the logo is drawn onto a copy of sourceBitmap, false
     * means sourceBitmap is shown as is.
     */
    public Boolean watermarkEnabled = true;
    public Bitmap sourceBitmap = null;
    /**
     * Raw list holding one modelBitmap per decoded result entry, appended in the order the entries
     * appear in ResultUrl.
     */
    public final ArrayList generatedBitmaps = new ArrayList();
    public BottomSheetDialog savedDialog = null;
    public Toolbar toolbar;
    /**
     * Set by saveResultToFile to the temporary JPEG path; inputPath receives the same value as the
     * copy source.
     */
    public String outputPath = "";
    public String inputPath = "";
    public Bitmap resultBitmap = null;
    /**
     * Empty before the first save; afterwards it keeps the public destination so later saves reuse
     * its file name.
     */
    public String targetPath = "";
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing FLAG_SECURE as both value and mask changes only that flag, which keeps the
        // window out of screenshots and non-secure displays.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
        setContentView(R.layout.activity_steady_ai_firebase);
        crashlytics = FirebaseCrashlytics.getInstance();
        // An empty VmPolicy replaces any existing VM policy, so no VM-policy violations are
        // detected for the rest of the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        toolbar = findViewById(R.id.single_result_toolbar);
        ImageView imageView = findViewById(R.id.firebase_result_icon);
        ImageView exitBtn = findViewById(R.id.btn_quit);
        CardView drawBtn = findViewById(R.id.btn_draw);
        loadingLayout = findViewById(R.id.result_loading_layout);
        RelativeLayout save_btn = findViewById(R.id.save_btn);
        adView = findViewById(R.id.ikmWidgetAdView2);
        placeholderLayout = findViewById(R.id.placeholderLayout);

        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setTitle(getResources().getString(R.string.result_title));
        actionBar.setDisplayHomeAsUpEnabled(true);
        FirebaseAnalytics.getInstance(this);
        RelativeLayout testPremium = findViewById(R.id.testPremium);
        progressBar = findViewById(R.id.loading);
        this.resultImage = findViewById(R.id.result_image);

        adView.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        crashlytics.setUserId("myAppUserId");
        // The same listener class is given this activity and a distinct code per view, here 0 for
        // the placeholder and 1 for the share button.
        placeholderLayout.setOnClickListener(new FirebaseClickListener(this, 0));
        recyclerView = findViewById(R.id.single_recycler_view);
        View shareBtn = toolbar.findViewById(R.id.single_result_share_btn);
        shareBtn.setVisibility(View.GONE);
        shareBtn.setOnClickListener(new FirebaseClickListener(this, 1));
        // The loading layout stays up until applyWatermark hides it; without a TaskId nothing else
        // changes it in this class.
        loadingLayout.setVisibility(View.VISIBLE);
        // All three checks are needed: no extras, a missing TaskId, or an empty one leave the
        // screen in its loading state and start no work.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("TaskId") != null && !getIntent().getExtras().getString("TaskId").equals("")) {
            // saveResultToFile appends "result.jpg" to this value, so it must hold the temp
            // directory with its trailing separator before any save.
            MyApp.instance2.referralCode = FileStorage.getDirectory("temp").getAbsolutePath() + File.separator;
            this.taskId = getIntent().getExtras().getString("TaskId");
            this.fromSplash = getIntent().getExtras().getBoolean("isFromSplash", false);
            // The task work runs on a plain background thread, keeping blocking network reads off
            // the main thread.
            new Thread(new TaskRunnable(this)).start();
        }
    }

    public final void saveResult() {
        try {
            if(!MyApp.hasPermissions(SteadyAIFirebaseActivity.this)){
                // Request code 1 is the one onRequestPermissionsResult checks; once the
                // permissions are granted there, this method is called again.
                ActivityCompat.requestPermissions(SteadyAIFirebaseActivity.this, MyApp.getPermissionList(), 1);
                Toast.makeText(SteadyAIFirebaseActivity.this, getString(R.string.storage_permission_toast), Toast.LENGTH_LONG).show();
            }
            else {
                AppUtils.logEventWithParams(SteadyAIFirebaseActivity.this, "TempSaveOutputFirebaseE8", new Bundle());
                progressBar.setVisibility(View.VISIBLE);
                placeholderLayout.setVisibility(View.GONE);
                try {
                    // This returns "" when there is no resultBitmap. Opening "" then throws inside
                    // this try, and the catch below returns before the scan, toast and saved dialog.
                    inputPath = saveResultToFile();
                    // A non-empty target means an earlier save; its file name is kept and moved
                    // under the DCIM directory, so "<dir>/a.jpg" becomes "<DCIM>/a.jpg" and
                    // repeated saves write the same name.
                    if (!targetPath.equalsIgnoreCase("")) {
                        targetPath = AppUtils.getDcimDirectory(SteadyAIFirebaseActivity.this) + File.separator + new File(targetPath).getName();
                    } else {
                        targetPath = AppUtils.newImageFilePath(SteadyAIFirebaseActivity.this);
                    }
                    InputStream inputStream = new FileInputStream(inputPath);
                    File file = new File(targetPath);
                    // createNewFile only returns false when the file already exists; the
                    // FileOutputStream below truncates it either way.
                    file.createNewFile();
                    file.deleteOnExit();
                    OutputStream outputStream = new FileOutputStream(targetPath);
                    byte[] buffer = new byte[2048];

                    // Copies in 2048-byte chunks: read returns -1 at end of stream, which ends the
                    // loop, and the update clause writes exactly the bytes read by each pass.
                    for (int read = 0; (read = inputStream.read(buffer)) > 0; outputStream.write(buffer, 0, read)) {
                    }

                    outputStream.flush();
                    outputStream.close();
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                progressBar.setVisibility(View.GONE);

                // Scanning the copied file lets gallery apps list it without waiting for a full
                // media rescan.
                MediaScannerConnection.scanFile(SteadyAIFirebaseActivity.this, new String[]{targetPath}, null, new MediaScanListener(0));
                Toast.makeText(SteadyAIFirebaseActivity.this, getString(R.string.image_saved_to) + targetPath, Toast.LENGTH_SHORT).show();
                showSavedDialog(getString(R.string.saved_dialog_message));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Expects a body shaped as {"output":{"TaskId":...,"TaskStatus":...,"ResultUrl":[...]}}; it
     * runs on the caller's thread, and every UI change goes through runOnUiThread, including those
     * made by showError.
     */
    public final void handleTaskResponse(JSONObject response) throws JSONException {
        // Dropping the reference keeps onDestroy from cancelling a call that has already answered.
        if (SteadyAIFirebaseActivity.this.requestCall != null) {
            SteadyAIFirebaseActivity.this.requestCall = null;
        }
        if (TextUtils.isEmpty(response.toString())) {
            showError();
            return;
        }

        response.toString();
        if (response.has("output")) {
            JSONObject output = response.getJSONObject("output");
            if (TextUtils.isEmpty(output.toString())) {
                showError();
                return;
            }
            // All three keys must be present; a response missing any of them is treated as an
            // error even when TaskStatus is "2".
            if (!output.has("TaskId") || !output.has("TaskStatus") || !output.has("ResultUrl")) {
                showError();
                return;
            }
            SteadyAIFirebaseActivity.this.taskId = output.getString("TaskId");
            String taskStatus = output.getString("TaskStatus");
            // Only status "2" carries results; "0" and "1" are left alone, anything else is an error
            if (!taskStatus.equals("2")) {
                if (!taskStatus.equals("1") && !taskStatus.equals("0")) {
                    showError();
                    return;
                }
                return;
            }
            // Gson turns the JSON array text into a list of strings, for example two strings for a
            // two-image task.
            ArrayList<String> resultUrls = new ArrayList<>();
            try {
                Gson gson = new Gson();
                String resultUrlJson = output.getJSONArray("ResultUrl").toString();
                resultUrls = gson.fromJson(resultUrlJson, new TypeToken<ArrayList<String>>() {
                }.getType());
            } catch (JSONException e) {
                showError();
            }
            if (resultUrls.size() <= 0) {
                showError();
            }
            int i = 0;
            // The index only advances after a successful decode; the first failure shows an error
            // and stops, while bitmaps decoded before it stay in generatedBitmaps.
            while (i < resultUrls.size()) {
                try {
                    // Each entry is either an image URL or a Base64-encoded image
                    boolean isURL = false;
                    try {
                        // Constructing a URL only checks syntax and a known protocol without
                        // connecting; a Base64 payload has no protocol, so it falls through to the
                        // decode branch.
                        new URL((String) resultUrls.get(i));
                        isURL = true;
                    } catch (MalformedURLException e) {
                    }
                    if (isURL) {
                        // FirebasePerfUrlConnection.instrument wraps the connection so Performance
                        // Monitoring records it; connect and getInputStream block, which is why
                        // this must run off the main thread.
                        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL((String) resultUrls.get(i)).openConnection());
                        connection.setDoInput(true);
                        connection.connect();
                        InputStream inputStream = connection.getInputStream();
                        ArrayList bitmapList = SteadyAIFirebaseActivity.this.generatedBitmaps;
                        modelRegenerate modelTokenRegenerate = new modelRegenerate();
                        bitmapList.add(new modelBitmap(BitmapFactory.decodeStream(inputStream), false, modelTokenRegenerate));
                    } else {
                        // Base64.decode throws IllegalArgumentException on malformed input, which
                        // the surrounding catch turns into an error.
                        byte[] imageBytes = Base64.decode((String) resultUrls.get(i), Base64.DEFAULT);
                        ArrayList bitmapList = SteadyAIFirebaseActivity.this.generatedBitmaps;
                        modelRegenerate modelTokenRegenerate2 = new modelRegenerate();
                        bitmapList.add(new modelBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length), false, modelTokenRegenerate2));
                    }
                    i++;
                } catch (Exception e2) {
                    showError();
                    break;
                }
            }
            // Reached after the loop ends, whether every entry decoded or the loop stopped early;
            // the posted object gets code 24, this activity and a new EnhancementTaskHolder.
            runOnUiThread(new androidx.appcompat.widget.j_2(24, this, new EnhancementTaskHolder(this)));
            return;
        }

        // Reached when the response has no "output" key.
        showError();
    }

    /**
     * Builds a new dialog on every call; yes and no buttons get listener codes 2 and 3 of the
     * shared dialog listener class.
     */
    public final void showExitDialog() {
        this.exitDialog = new BottomSheetDialog(this, R.style.AppBottomDialogTheme);
        AppUtils.setFullScreen(exitDialog.getWindow());
        exitDialog.setContentView(R.layout.dialog_discard_result);
        exitDialog.setCanceledOnTouchOutside(false);
        AdsLogger.setWindowBackground(0, exitDialog.getWindow());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the sheet spans the screen
        // and sizes to its content.
        exitDialog.getWindow().setLayout(-1, -2);

        ImageView imageView = exitDialog.findViewById(R.id.dialog_layout_discount_icon);
        imageView.setImageResource(R.drawable.ic_dialog_discard);
        imageView.setVisibility(View.VISIBLE);
        TextView title = exitDialog.findViewById(R.id.alert_title);
        TextView confirmation = exitDialog.findViewById(R.id.alert_confirmation);
        confirmation.setText(getString(R.string.discard_message));
        title.setText(getString(R.string.discard_title));
        TextView infoResultMessage = exitDialog.findViewById(R.id.yes_delete);
        TextView no_delete = exitDialog.findViewById(R.id.no_discard);
        infoResultMessage.setText(getString(R.string.dialog_yes));
        no_delete.setText(getString(R.string.dialog_keep_editing));
        exitDialog.findViewById(R.id.yes_delete).setOnClickListener(new FirebaseDialogClickListener(this, 2));
        exitDialog.findViewById(R.id.no_discard).setOnClickListener(new FirebaseDialogClickListener(this, 3));
        Dialog dialog = this.exitDialog;
        if (dialog != null && !dialog.isShowing()) {
            this.exitDialog.show();
        }
    }

    /**
     * Can be called from the background thread because the error handling is posted to the UI
     * thread.
     */
    public final void showError() {
        runOnUiThread(new ErrorRunnable(this, 0));
    }

    /**
     * The preview shows sourceBitmap, not the watermarked resultBitmap that was written to disk;
     * back and share get dialog codes 0 and 1.
     */
    public final void showSavedDialog(String message) {
        AppUtils.logEvent2(this, "open_Image_Saved_dialog_Enhancement");
        this.savedDialog = new BottomSheetDialog(this, R.style.AppBottomDialogTheme);
        AppUtils.setFullScreen(this.savedDialog.getWindow());
        this.savedDialog.setContentView(R.layout.dialog_image_saved_result);
        AdsLogger.setWindowBackground(0, savedDialog.getWindow());
        ((TextView) this.savedDialog.findViewById(R.id.dialog_alert_title)).setText(message);
        this.savedDialog.setCanceledOnTouchOutside(false);
        ImageView imageView = this.savedDialog.findViewById(R.id.saved_image);
        FrameLayout button = this.savedDialog.findViewById(R.id.btn_share);
        FrameLayout button2 = this.savedDialog.findViewById(R.id.btn_normal_back);
        imageView.setImageBitmap(this.sourceBitmap);
        button2.setOnClickListener(new FirebaseDialogClickListener(this, 0));
        button.setOnClickListener(new FirebaseDialogClickListener(this, 1));
        this.savedDialog.show();
        this.savedDialog.setOnDismissListener(new DialogDismissListener(this, 0));
    }

    /**
     * Worked example for a 2048x1536 image and a 400x100 logo: width 2048*400/1024=800, height
     * 800*100/400=200, margin 2048*50/1024=100; landscape halves the size to 400x100, so
     * top=1536-(100+100)=1336 and left=2048-(400+100)=1548.
     */
    public final void applyWatermark() {
        if (watermarkEnabled) {
            // Falls back to the source bitmap if the watermark cannot be drawn
            Bitmap watermarkedBitmap = sourceBitmap;
            try {
                // A mutable ARGB_8888 copy is needed because Canvas draws only into mutable
                // bitmaps, and it leaves sourceBitmap unchanged.
                Bitmap baseBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                File wtOverlayPath = FileStorage.rootDir;
                Bitmap bitmap = null;
                try {
                    // If the asset cannot be read, bitmap stays null, the size arithmetic below
                    // throws, and the catch keeps sourceBitmap as the result.
                    bitmap = BitmapFactory.decodeStream(getAssets().open("logo/" + "ic_watemark1.png"));
                } catch (IOException e) {
                }
                // Overlay size and margin scale with the image width (relative to 1024 px)
                int desiredOverlayWidth = baseBitmap.getWidth() * bitmap.getWidth() / 1024;
                int desiredOverlayHeight = desiredOverlayWidth * bitmap.getHeight() / bitmap.getWidth();
                int left = baseBitmap.getWidth() * 50 / 1024;
                // Square and wider images take the half-size logo; portrait images keep the full
                // scaled size.
                if (((float) baseBitmap.getWidth()) / ((float) baseBitmap.getHeight()) >= 1.0f) {
                    desiredOverlayWidth = (int) (desiredOverlayWidth * 0.5f);
                    desiredOverlayHeight = (int) (desiredOverlayHeight * 0.5f);
                }
                int top = baseBitmap.getHeight() - (left + desiredOverlayHeight);
                left = baseBitmap.getWidth() - (desiredOverlayWidth + left);
                Bitmap resizedOverlay = Bitmap.createScaledBitmap(bitmap, desiredOverlayWidth, desiredOverlayHeight, true);
                android.graphics.Canvas canvas = new android.graphics.Canvas(baseBitmap);
                canvas.drawBitmap(resizedOverlay, left, top, null);
                canvas.save();
                resizedOverlay.recycle();
                System.gc();
                watermarkedBitmap = baseBitmap;
            } catch (Exception e) {
                e.printStackTrace();
            }
            resultBitmap = watermarkedBitmap;
        } else {
            resultBitmap = sourceBitmap;
        }
        // resultBitmap is null here only when sourceBitmap was null, so both branches then show
        // the same image.
        if (resultBitmap != null) {
            resultImage.setImageBitmap(resultBitmap);
        } else {
            resultImage.setImageBitmap(sourceBitmap);
        }

        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onDestroy() {
        // Cancelling stops an in-flight request so it does not finish against a destroyed
        // activity.
        Call call = this.requestCall;
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The exit dialog opens for the home button, and the item is still passed on to the
        // superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            try {
                showExitDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onBackPressed() {
        try {
            showExitDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes resultBitmap as a quality-100 JPEG to a fixed "result.jpg" in the temp directory, so
     * each save replaces the previous file; returns "" when there is no resultBitmap.
     */
    public final String saveResultToFile() {
        try {
            if (resultBitmap != null) {
                this.outputPath = MyApp.instance2.referralCode + "result.jpg";
                File file = new File(this.outputPath);
                // The old file is removed first so a failed compress does not leave the previous
                // result behind.
                if (file.exists()) {
                    file.delete();
                }
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return this.outputPath;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return "";
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean shouldShowRequestPermissionRationale;
        // Request code 1 matches saveResult, and an empty grantResults array means the request was
        // interrupted, so nothing is done in either case.
        if (!isFinishing() && requestCode == 1 && grantResults.length > 0) {
            int i2 = 0;
            while (true) {
                // Sets the flag when some permission was denied and the system would show no
                // rationale for it, which happens once the user chose not to be asked again; for
                // example grants {0, -1} with no rationale for the second give true.
                if (i2 >= permissions.length) {
                    shouldShowRequestPermissionRationale = false;
                    break;
                } else if (grantResults[i2] != 0 && !shouldShowRequestPermissionRationale(permissions[i2])) {
                    shouldShowRequestPermissionRationale = true;
                    break;
                } else {
                    i2++;
                }
            }
            // In that case the app details settings page is opened. Otherwise the save is retried
            // once the permissions are held.
            if (shouldShowRequestPermissionRationale) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(intent, 0);
            } else if (MyApp.hasPermissions(MyApp.instance2)) {
                saveResult();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
