/*
 * Result screen for a saved creation: onCreateView inflates the layout, points five share buttons
 * at this fragment, sends the menu and delete areas to ActionClickListener3 with codes 0 and 1,
 * and previews videoFile through Glide. The host must set videoFile, and optionally deleteHidden,
 * before the view is created, because both are read only there. Share taps go through onClick,
 * which debounces, logs the target to Firebase Analytics and hands image paths to AppUtils.
 * loadingDialog is shared with ActionClickListener3, which creates and dismisses it.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.Activity.BackgroundTask;
import imagine.ai.art.photo.image.generator.Activity.MainActivity;

import java.io.File;

public class PendingFragment extends Fragment implements View.OnClickListener {


    public ImageView preview;

    public FirebaseAnalytics  analytics;

    public LinearLayout menuLayout,deleteLayout;
    public ImageView shareWhatsApp, shareFacebook, shareInstagram, shareSnapchat, shareOther;


    public BottomSheetDialog loadingDialog = null;
    public boolean clickEnabled = true;


    public File videoFile;

    public static final int DEFAULT_VALUE = 0;

    public String filePath="";

    /**
     * Logs mycreated_video_share with the chosen target; failures such as analytics still being
     * null before onCreateView are caught and printed.
     */
    public final void logShare(String string) {
        try {
            final Bundle bundle = new Bundle();
            bundle.putString("template_share_to", string);
            this.analytics.logEvent("mycreated_video_share", bundle);
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {

        // Debounce: the first tap clears clickEnabled and schedules BackgroundTask(this, 1) for
        // 2000 ms later; taps in between are ignored.
        if (clickEnabled) {
            clickEnabled = false;
            Handler handler = new Handler();
            handler.postDelayed(new BackgroundTask(this, 1), 2000);
            try {

                filePath = videoFile.getAbsolutePath();

                // Only paths containing .jpg or .png, in any case, are shared; any other file,
                // such as an .mp4, passes the debounce and then does nothing.
                if (filePath.toLowerCase().contains(".jpg") || filePath.toLowerCase().contains(".png")) {

                    int id = view.getId();
                    if (id == R.id.shareWhatsApp) {
                        logShare("whatsapp");
                        // The numeric code picks the target inside AppUtils.shareFileToTarget; the
                        // menu's action 0 reaches the code-6 branch through shareOther.
                        AppUtils.shareFileToTarget(this.requireActivity(), filePath, 1);
                    } else if (id == R.id.shareFacebook) {
                        logShare("facebook");
                        AppUtils.shareFileToTarget(this.requireActivity(), filePath, 3);
                    } else if (id == R.id.shareInstagram) {
                        logShare("instagram");
                        AppUtils.shareFileToTarget(this.requireActivity(), filePath, 2);
                    } else if (id == R.id.shareSnapchat) {
                        logShare("snapchat");
                        AppUtils.shareFileToTarget(this.requireActivity(), filePath, 4);
                    } else if (id == R.id.shareOther) {
                        logShare("commanintent");
                        AppUtils.shareFileToTarget(this.requireActivity(), filePath, 6);
                    }
                }

            } catch (Exception e) {
                // A failure here, for example a null videoFile making getAbsolutePath throw,
                // closes the task's activities and restarts MainActivity.
                getActivity().finishAffinity();
                startActivity(new Intent(requireActivity(), MainActivity.class).setFlags(67108864).addFlags(536870912));
            }

        }
    }

    public LinearLayout container1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View inflate = layoutInflater.inflate(R.layout.fragment_pending, viewGroup, false);
        this.analytics = FirebaseAnalytics.getInstance(requireActivity());
        container1 = inflate.findViewById(R.id.container);
        menuLayout = inflate.findViewById(R.id.menuLayout1);
        deleteLayout = inflate.findViewById(R.id.deleteLayout);
        // Hidden by default and shown only when there is a file to delete.
        deleteLayout.setVisibility(View.GONE);
        shareWhatsApp = (ImageView) inflate.findViewById(R.id.shareWhatsApp);
        shareFacebook = (ImageView) inflate.findViewById(R.id.shareFacebook);
        shareInstagram = (ImageView) inflate.findViewById(R.id.shareInstagram);
        shareSnapchat = (ImageView) inflate.findViewById(R.id.shareSnapchat);
        shareOther = (ImageView) inflate.findViewById(R.id.shareOther);
        preview = (ImageView) inflate.findViewById(R.id.preview);


        shareWhatsApp.setOnClickListener(this);
        shareFacebook.setOnClickListener(this);
        shareInstagram.setOnClickListener(this);
        shareSnapchat.setOnClickListener(this);
        shareOther.setOnClickListener(this);
        menuLayout.setOnClickListener(new ActionClickListener3(this,  0));
        if (videoFile != null) {
            preview.setVisibility(View.VISIBLE);
            // Both Glide caches are skipped, so the preview is always read from the file itself
            // and never from a stale copy for the same path.
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(requireActivity())
                    .load(videoFile.getAbsolutePath())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)).skipMemoryCache(true);

            requestBuilder.into(this.preview);
            deleteLayout.setVisibility(View.VISIBLE);
            deleteLayout.setOnClickListener(new ActionClickListener3(this,  1));
            container1.setVisibility(View.VISIBLE);

        }
        // Applied last, so it overrides the visibility set in the file branch above.
        if (deleteHidden)
            deleteLayout.setVisibility(View.GONE);
        return inflate;
    }

    /**
     * Read only in onCreateView; setting it after the view exists has no effect until the view is
     * rebuilt.
     */
    public boolean deleteHidden = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
    }

}
