/*
 * Shows one template's sample image and gets it ready for rendering or sharing. onCreateView reads
 * the public records field, so it must be set before the view is created, and parses its JSON into
 * templateConfig and aiModels. On render, requestRenderAccess lets pro users straight through;
 * others go through a rewarded ad or the purchase screen. prepareDownload then lists the missing
 * model files and source.cnt, and downloadFiles enqueues them one at a time against currentIndex
 * and the shared progressDialog. With nothing left to fetch, openTemplate fills
 * MyApp.instance2.selectedModel and opens the photo picker. Sharing instead downloads the
 * thumbnail through downloadSample.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.rishabhharit.roundedimageview.RoundedImageView;

import core.CoreController;
import app.image.request.AdsLogger;
import data.DownloadItem;
import data.RenderConstants;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import downloader.DownloadClient;
import downloader.DownloadRequest;
import downloader.RequestHolder;
import network.ConnectionUtils;
import imagine.ai.art.photo.image.generator.Activity.PurchaseActivity;
import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.Package.Records;
import imagine.ai.art.photo.image.generator.Package.modelSelectedItem;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.RemoteConfig;
import imagine.ai.art.photo.image.generator.rewall.photoselection.GetPhotosActivity;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import imagine.ai.art.photo.image.generator.utils.PrefManager;
import app.animation.DownloadProgressListener;
import app.ads.DispatchRunnable;
import app.aitask.json.TextEffectJson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TemplateDetailFragment extends Fragment {

    /**
     * Starting value of currentIndex, the position of the next item to download.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Template record whose JSON, image url path and old_sample flag drive the sample url, the
     * downloads and the selected model.
     */
    public Records records;
    /**
     * Stays null when records is null, its JSON is empty or parsing throws; prepareDownload then
     * skips the source.cnt check.
     */
    public TextEffectJson templateConfig;
    public FrameLayout container;
    public RoundedImageView thumbnail;
    public LottieAnimationView loadingAnimation;
    public TextView labelView;
    /**
     * Set to DownloadClient.instance the first time downloadFiles runs.
     */
    public RequestHolder downloadQueue;
    /**
     * Created by showProgressDialog and dismissed by the failure paths of downloadFiles and
     * downloadSample; a dialog that is still showing is reused rather than rebuilt.
     */
    public BottomSheetDialog progressDialog = null;
    /**
     * Bar inside the progress dialog, tinted and set to zero each time a new dialog is built.
     */
    public ProgressBar progressBar = null;
    public RelativeLayout sampleLayout;
    public String sampleUrl;
    /**
     * Model names read from the "aiModel" key; a null value means prepareDownload queues no model
     * files.
     */
    public JSONArray aiModels = null;
    /**
     * downloadFiles enqueues only the item at this index, so moving through a list depends on this
     * value changing between calls; prepareDownload sets it to 0 before each new batch.
     */
    public int currentIndex = DEFAULT_INDEX;
    /**
     * Pro dialog from onRequestPermissionsResult, kept so that a second result does not stack
     * another copy while it is showing.
     */
    public Dialog permissionDialog;

    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay.
     */
    public TemplateDetailFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates the layout, parses the template config and starts loading the sample image into the
     * thumbnail.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_template_detail, container, false);
        this.container = view.findViewById(R.id.container);
        thumbnail = view.findViewById(R.id.thumbnail);
        labelView = view.findViewById(R.id.label);
        loadingAnimation = view.findViewById(R.id.loadingAnimation);
        sampleLayout = view.findViewById(R.id.sampleLayout);
        CardView layoutPermissionDetails = view.findViewById(R.id.layoutPermissionDetails1);
        LinearLayout layoutDetails = view.findViewById(R.id.layoutDetails);

        // Click code 0 of ActionClickListener2 handles the label.
        labelView.setOnClickListener(new ActionClickListener2(this, 0));

        // Made visible before the sample request starts.
        loadingAnimation.setVisibility(View.VISIBLE);
        if (records != null) {
            String csv = records.getJson();
            // An empty JSON string skips parsing entirely, leaving templateConfig and aiModels
            // null.
            if (!TextUtils.isEmpty(csv)) {
                try {
                    templateConfig = new TextEffectJson(csv);

                    //set selection limit
                    if (!templateConfig.getNoPhoto().equals("")) {
                        // Sets a static limit on the picker, so the last template shown decides
                        // it; a non-numeric value throws NumberFormatException, and the catch
                        // below then also skips reading aiModels.
                        GetPhotosActivity.selectionLimit = Integer.parseInt(templateConfig.getNoPhoto());
                    }

                    aiModels = templateConfig.optJSONArray("aiModel");

                    // A missing or non-positive width falls back to DEFAULT_SIZE, so a width of 0
                    // becomes RenderConstants.DEFAULT_SIZE.
                    int imageWidth = templateConfig.optInt("width");
                    if (imageWidth < 1)
                        imageWidth = RenderConstants.DEFAULT_SIZE;

                    int imageHeight = templateConfig.optInt("height");
                    if (imageHeight < 1)
                        imageHeight = RenderConstants.DEFAULT_SIZE;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            // old_sample 1 selects sample.webp; any other value selects ai_sample.webp with center
            // crop, giving for example resUrl + "abc/ai_sample.webp" for image url "abc".
            if (records.getOld_sample() == 1) {
                sampleUrl = RemoteConfig.resUrl + records.getImageUrl() + File.separator + "sample.webp";
            } else {
                thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
                sampleUrl = RemoteConfig.resUrl + records.getImageUrl() + File.separator + "ai_sample.webp";
            }
            // Glide is bound to the activity, so a detached fragment loads nothing and the sample
            // click listener is not attached.
            if (getActivity() != null) {
                Glide.with(getActivity())
                        .load(sampleUrl)
                        .listener(new ImageLoadListener(TemplateDetailFragment.this))
                        .into(thumbnail);

                sampleLayout.setOnClickListener(new ActionClickListener2(this, 1));

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Pro users lose the label and go straight to the render download. For others, a rewardSession
     * above the stored "limit_time_render_by_reward" value, which defaults to 0, opens the
     * purchase screen; for example 3 against 2 goes to purchase, while 2 against 2 shows a
     * rewarded ad.
     */
    public final void requestRenderAccess() {
        if (getActivity() == null) {
            return;
        }

        if (IAPHelper.getIsPro(getActivity())) {
            labelView.setVisibility(View.GONE);
            prepareDownload(true);
        } else {
            if (MyApp.instance2.rewardSession > PrefManager.getInt(getActivity(), "limit_time_render_by_reward", 0)) {
                Intent intent = new Intent(getActivity(), PurchaseActivity.class);
                startActivity(intent);
                MyApp.instance2.isLoading = false;
                MyApp.instance2.iapReady = false;
            } else {
                // Wrapped in a one-element array, so the object that receives it can update the
                // value in place.
                Boolean[] dismissed = {false};

                CoreController.adsConfig.getAdsManager().showRewardedAds(getActivity(), "templatescr_click_watchads", "templatescr_click_watchads",
                        new com.smaato.sdk.core.remoteconfig.global.a_2(7, this, dismissed));
            }
        }

    }

    /**
     * GenerateDialog's export: "try" asks for the storage permissions with request code 15, whose
     * result the activity forwards to onRequestPermissionsResult; sharing downloads the sample.
     */
    public final void exportImage(boolean render) {
        if (render) {
            ActivityCompat.requestPermissions(requireActivity(), MyApp.getPermissionList(), 15);
        } else {
            prepareDownload(false);
        }
    }

    /**
     * With render true, queues every model file and source.cnt that is not yet on disk and opens
     * the template when none is missing. With render false, downloads the template thumbnail for
     * sharing.
     */
    public final void prepareDownload(boolean render) {
        if (render) {
            //Collect the AI model files and the connection source file that still need downloading
            List<String> aiModelNames = new ArrayList<>();
            ArrayList<DownloadItem> files = new ArrayList<>();
            files.clear();

            if (aiModels != null) {
                for (int i = 0; i < aiModels.length(); i++) {
                    try {
                        // Presence is checked on the final .model file, but the download is
                        // written to the same path plus ".crt"; for model "face" the code checks
                        // face.model and fetches "face.model" from modelBaseUrl into
                        // face.model.crt.
                        String modelName = aiModels.getString(i) + ".model";
                        String aiModelFile = AppUtils.getModelDirectory().getAbsolutePath() + File.separator + aiModels.getString(i) + ".model";
                        if (!new File(aiModelFile).exists()) {
                            String resourcePath = aiModelFile + ".crt";
                            String modelBaseUrl = RemoteConfig.modelBaseUrl;
                            aiModels.getString(i);
                            files.add(new DownloadItem(modelBaseUrl, modelName, resourcePath));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            try {
                // A failure while logging the event is caught so that it cannot stop the download.
                AppUtils.logEvent2(getContext(), "template_download");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (templateConfig != null) {
                templateConfig.getTextEffects();
                // source.cnt is needed only by templates that have text effects.
                if (templateConfig.getTextEffects().size() > 0) {
                    boolean isCnt = false;
                    try {
                        File file = ConnectionUtils.getRecordDirectory(records);
                        if (file != null) {
                            String cntFile = ConnectionUtils.getRecordDirectory(records).getAbsolutePath() + "/" + "source.cnt";
                            if (new File(cntFile).exists()) {
                                isCnt = true;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // isCnt is true when source.cnt exists under
                    // ConnectionUtils.getRecordDirectory(records). Only otherwise is the file queued.
                    if (!isCnt) {
                        // Relative path appended to resUrl, for example "abc/source.cnt".
                        String sourceFile = records.getImageUrl() + "/" + "source.cnt";
                        // record folder under the app's files directory
                        File recordDir = new File(MyApp.instance2.getFilesDir().getAbsolutePath() + File.separator
                                + ".viddata" + File.separator + records.getImageUrl());
                        String resPath = (recordDir.exists() || recordDir.isDirectory() || recordDir.mkdirs() ? recordDir : null)
                                .getAbsolutePath() + File.separator + "source.cnt" + ".crt";
                        files.add(new DownloadItem(RemoteConfig.resUrl, sourceFile, resPath));
                    }
                }
            }

            // An empty list means everything is already on disk, so the picker opens at once.
            if (files.size() > 0) {

                if (getActivity() != null) {
                    if (ConnectionUtils.isNetworkAvailable(getActivity())) {
                        //Show dialog progress first
                        currentIndex = 0;
                        if (getActivity() != null) {
                            // The dialog is shown before enqueueing so that the progress listener
                            // has a dialog to work with.
                            showProgressDialog(getString(R.string.files_downloading));
                            downloadFiles(files);
                        }
                    } else {
                        // Without a network only a toast appears and nothing is queued.
                        Toast.makeText(getActivity(), getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                openTemplate();
            }

        } else {
            AppUtils.logEvent2(getContext(), "sample_Ai_image_share");
            if (records != null) {
                try {
                    // The thumbnail is saved as sample.webp.crt in the share image directory.
                    showProgressDialog(getString(R.string.image_downloading));

                    String imageUrl = records.getImageUrl() + File.separator + "thumb.webp"; // downloadSample puts resUrl before it
                    File dir = AppUtils.getShareImageDirectory();
                    String resourcePath = (dir != null ? new File(dir, "sample.webp.crt") : null).getAbsolutePath();
                    downloadSample(imageUrl, resourcePath);
                } catch (Exception e) {
                    if (getActivity() != null) {
                        // The exception message is appended to the network error text shown to the
                        // user.
                        Toast.makeText(getActivity(), getString(R.string.network_error) + e.getMessage(), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * Each file gets an equal share of a 100-point bar, for example 25 each for four files. Only
     * the item at currentIndex is enqueued, together with a listener that holds the whole list and
     * that share. An empty list gives Infinity for the share, and get(0) then throws
     * IndexOutOfBoundsException, which lands in the catch and closes the dialog.
     */
    public final void downloadFiles(ArrayList<DownloadItem> files) {
        try {
            float singlePrograss = 100f / files.size();
            DownloadItem fileItem = files.get(currentIndex);
            String url = fileItem.url;
            String fileName = fileItem.fileName;
            String path = fileItem.path;
            downloadQueue = DownloadClient.instance;

            DownloadRequest downloadRequest = new DownloadRequest(url, fileName, path);
            downloadRequest.resumable = true;
            downloadQueue.enqueue(new DownloadRequest(downloadRequest),
                    new DownloadProgressListener(TemplateDetailFragment.this, fileItem, files, singlePrograss));

        } catch (Exception e) {
            e.printStackTrace();
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * The parameter named directory receives the full target file path from prepareDownload. The
     * request is sent only when resUrl plus fileName forms a valid URL; otherwise the dialog
     * closes, DispatchRunnable code 10 is posted to the UI thread and a failure toast appears.
     */
    public final void downloadSample(String fileName, String directory) {
        String url = RemoteConfig.resUrl;
        if (URLUtil.isValidUrl(url + fileName)) {
            RequestHolder client = DownloadClient.instance;
            DownloadRequest downloadRequest = new DownloadRequest(url, fileName, directory);
            downloadRequest.resumable = true;

            client.enqueue(new DownloadRequest(downloadRequest),
                    new com.smaato.sdk.core.remoteconfig.global.a_2(8, this, directory));

        } else {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (getActivity() == null)
                return;

            getActivity().runOnUiThread(new DispatchRunnable(this, 10));
            Toast.makeText(getActivity(),
                    getString(R.string.sample_image_retrieving_failed),
                    Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Fills the app-wide selectedModel from records before any navigation. When the activity was
     * started for a result, it returns RESULT_OK and finishes; otherwise it opens the picker in
     * single-selection mode with type "10".
     */
    public final void openTemplate() {
        if (records == null) {
            Toast.makeText(getContext(), getString(R.string.edit_template_error), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getContext(), GetPhotosActivity.class);
        MyApp.instance2.adsReady = records.getOld_sample() == 1;
        MyApp.instance2.selectedModel = new modelSelectedItem();
        // file name made of the character codes of the image url
        StringBuilder charCodes = new StringBuilder();
        for (char ch : records.getImageUrl().toCharArray()) {
            charCodes.append((int) ch);
        }
        MyApp.instance2.selectedModel.setFileName(charCodes.toString() + ".jpg");
        MyApp.instance2.selectedModel.setFxId(records.getImageUrl());
        MyApp.instance2.selectedModel.setJson(records.getJson());
        MyApp.instance2.selectedModel.setName(records.getName());
        MyApp.instance2.selectedModel.setStyle(records.getImageUrl());
        MyApp.instance2.selectedModel.setFromTxt2Img(false);
        if (getActivity().getCallingActivity() != null) { // picked for the crop screen's "more" (Image2ImageMoreActivity)
            getActivity().setResult(android.app.Activity.RESULT_OK);
            getActivity().finish();
            return;
        }
        intent.putExtra("is_single_selection", true);
        intent.putExtra("type", "10");
        startActivity(intent);
    }

    /**
     * While an earlier dialog is still showing, the call returns without changing that dialog's
     * text.
     */
    public final void showProgressDialog(String text) {
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        progressDialog = new BottomSheetDialog(getActivity(), R.style.CustomDialogFullScreen);
        AppUtils.setFullScreen(progressDialog.getWindow());
        progressDialog.setContentView(R.layout.dialog_progress);
        // Touches outside the dialog do not dismiss it, but it stays cancelable, and
        // BackKeyCancelListener below handles key events.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        AdsLogger.setWindowBackground(0, progressDialog.getWindow());
        progressDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);


        TextView progressText = progressDialog.findViewById(R.id.tv_progress);
        FrameLayout parentView = progressDialog.findViewById(R.id.layoutProgressP);

        progressText.setText(text);

        progressBar = progressDialog.findViewById(R.id.progress_bar);
        progressBar.getProgressDrawable().setColorFilter(
                getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        progressBar.setProgress(0);
        progressDialog.show();

        progressDialog.setOnKeyListener(new BackKeyCancelListener(this));

    }

    /**
     * grantResults is not read; for request code 15 the flow below runs whichever way the user
     * answered.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 15) {
            // When RemoteConfig.isProDialogOrAdsOnLockTemplates is set, a pro dialog is shown
            // instead of going straight to requestRenderAccess.
            if (RemoteConfig.isProDialogOrAdsOnLockTemplates) {
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                permissionDialog = new Dialog(getActivity(), R.style.CustomDialogFullScreen);
                AppUtils.setFullScreen(permissionDialog.getWindow());
                permissionDialog.setContentView(R.layout.dialog_pro_hd);
                permissionDialog.setCanceledOnTouchOutside(false);
                AdsLogger.setWindowBackground(0, permissionDialog.getWindow());
                permissionDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                LinearLayout layoutPermissionTextExit = permissionDialog.findViewById(R.id.layoutPermissionTextExit);
                LinearLayout layoutPermissionProGetHd = permissionDialog.findViewById(R.id.layoutPermissionProGetHd);
                TextView textPermissionTextTitle = permissionDialog.findViewById(R.id.textPermissionTextTitle);
                TextView textCreateAgain = permissionDialog.findViewById(R.id.textCreateAgain);

                // The get-pro row is shown only when RemoteConfig.isProShow is true.
                if (!RemoteConfig.isProShow) {
                    layoutPermissionProGetHd.setVisibility(View.GONE);
                } else {
                    layoutPermissionProGetHd.setVisibility(View.VISIBLE);
                }

                ImageView imageView = permissionDialog.findViewById(R.id.imageView8);
                // Click codes 2 and 3 of ActionClickListener2 serve the image and the exit row.
                imageView.setOnClickListener(new ActionClickListener2(TemplateDetailFragment.this, 2));

                layoutPermissionTextExit.setOnClickListener(new ActionClickListener2(TemplateDetailFragment.this, 3));

                textPermissionTextTitle.setText(getResources().getString(R.string.exit_window_title));
                textCreateAgain.setText(getResources().getString(R.string.do_you_want_to_get_pro_version));

                layoutPermissionProGetHd.setOnClickListener(new com.applovin.impl.a.a.c_2(TemplateDetailFragment.this, 27));

                permissionDialog.show();
            } else {
                requestRenderAccess();
            }

        }
    }


    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }


    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        // The label is shown again on every resume, since requestRenderAccess hides it for pro
        // users before their download starts.
        if (labelView != null) {
            labelView.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

}
