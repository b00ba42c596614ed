/*
 * Handles rewarded-ad and bitmap events for the photo edit activity. The action code picks which
 * flow an ad belonged to. Each shown ad calls AppUtils.consumeRewardSession and then continues its
 * flow: starting enhancement, scheduling an ActivityUiTask half a second later, or resetting
 * editor state and rebuilding it. The shared MyApp.instance2 flags isLoading and iapReady are set
 * and cleared across the show, dismiss and fail callbacks. onBitmapResult sends a new bitmap
 * either straight into the composed result or, when its flag is true, to a pro check, an unlock
 * dialog or a reward check.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.BitmapCallback;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.RemoteConfig;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import imagine.ai.art.photo.image.generator.utils.OnClickStyle;
import app.image.request.AdsLogger;
import listener.AdsShowCallback;

public final class ImageLoadCallback implements OnClickStyle, AdsShowCallback, BitmapCallback {
    /**
     * Only 1, 2, 4 and 5 have their own branches; any other value takes the default path in every
     * callback.
     */
    public final int action;
    public final SteadyAIPhotoEditActivity activity;

    public ImageLoadCallback(SteadyAIPhotoEditActivity steadyAIPhotoEditActivity, int i10) {
        this.action = i10;
        this.activity = steadyAIPhotoEditActivity;
    }

    public final void onAdShowed() {
        switch (this.action) {
            case 1:
                AppUtils.consumeRewardSession(this.activity);
                // isLoading becomes TRUE on show for every action except 5, and each onAdsDismiss
                // branch sets it back to FALSE.
                MyApp.instance2.isLoading = Boolean.TRUE;
                SteadyAIPhotoEditActivity steadyAIPhotoEditActivity = this.activity;
                // Clearing iapReady before startEnhance releases the guard that
                // SteadyPhotoEditClickListener set before it showed this ad.
                MyApp.instance2.iapReady = false;
                steadyAIPhotoEditActivity.startEnhance();
                return;
            case 2:
                AppUtils.consumeRewardSession(this.activity);
                MyApp.instance2.isLoading = Boolean.TRUE;
                // The Handler binds to the calling thread's looper. ActivityUiTask runs after 500
                // ms with this callback and task code 2.
                new Handler().postDelayed(new ActivityUiTask(this, 2), 500);
                MyApp.instance2.iapReady = false;
                return;
            case 4:
                AppUtils.consumeRewardSession(this.activity);
                MyApp.instance2.isLoading = Boolean.TRUE;
                // A pendingIndex of -1 and an empty extraText reset the pending selection and
                // extra text before initEditor runs.
                this.activity.pendingIndex = -1;
                this.activity.extraText = "";
                SteadyAIPhotoEditActivity steadyAIPhotoEditActivity2 = this.activity;
                // Action 4 expects adView to be set, and hides it before regenerating.
                steadyAIPhotoEditActivity2.adView.setVisibility(View.GONE);
                steadyAIPhotoEditActivity2.initEditor();
                return;
            case 5:
                AppUtils.consumeRewardSession(this.activity);
                // Action 5 leaves isLoading alone. It resets processing to FALSE, progress to 0
                // and status to -1 before rebuilding the editor.
                this.activity.isProcessing = Boolean.FALSE;
                this.activity.progress = 0;
                this.activity.pendingIndex = -1;
                this.activity.extraText = "";
                this.activity.status = -1;
                this.activity.initEditor();
                return;
            default:
                AppUtils.consumeRewardSession(this.activity);
                MyApp.instance2.isLoading = Boolean.TRUE;
                // The default path schedules ActivityUiTask with code 3 and, unlike action 2,
                // leaves iapReady unchanged.
                new Handler().postDelayed(new ActivityUiTask(this, 3), 500);
                return;
        }
    }

    public final void onAdsDismiss() {
        // Each branch clears isLoading; action 2 also clears iapReady.
        switch (this.action) {
            case 1:
                MyApp.instance2.isLoading = Boolean.FALSE;
                return;
            case 2:
                MyApp.instance2.isLoading = Boolean.FALSE;
                MyApp.instance2.iapReady = false;
                return;
            case 4:
                MyApp.instance2.isLoading = Boolean.FALSE;
                return;
            case 5:
                MyApp.instance2.isLoading = Boolean.FALSE;
                return;
            default:
                MyApp.instance2.isLoading = Boolean.FALSE;
                return;
        }
    }

    public final void onAdsRewarded() {
    }

    /**
     * Each failing action toasts ad_show_failed, but resets the flags differently. Action 4 keeps
     * iapReady, and action 5 keeps isLoading. Action 2 and the default path also finish the
     * activity.
     */
    public final void onAdsShowFail(int i10) {
        switch (this.action) {
            case 1:
                MyApp.instance2.isLoading = Boolean.FALSE;
                MyApp.instance2.iapReady = false;
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.ad_show_failed), 0).show();
                return;
            case 2:
                MyApp.instance2.iapReady = false;
                MyApp.instance2.isLoading = Boolean.FALSE;
                this.activity.finish();
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.ad_show_failed), 0).show();
                return;
            case 4:
                MyApp.instance2.isLoading = Boolean.FALSE;
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.ad_show_failed), 0).show();
                return;
            case 5:
                MyApp.instance2.iapReady = false;
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.ad_show_failed), 0).show();
                return;
            default:
                MyApp.instance2.isLoading = Boolean.FALSE;
                MyApp.instance2.iapReady = false;
                Toast.makeText(this.activity, this.activity.getResources().getString(R.string.ad_show_failed), 0).show();
                this.activity.finish();
                return;
        }
    }

    public final void onBitmapResult(Bitmap bitmap, Boolean bool) {
        // A true flag logs TempMorePhotoProE5 with the activity's fxId. Pro users then have the
        // bitmap stored and composed at once. Otherwise the remote isProDialogOrAdsOnLockTemplates
        // flag picks between the pro-options dialog and checkRewardUnlock.
        if (bool.booleanValue()) {
            Bundle bundle = new Bundle();
            bundle.putString("FxId", this.activity.fxId);
            AppUtils.logEventWithParams(this.activity, "TempMorePhotoProE5", bundle);
            if (IAPHelper.getIsPro(this.activity)) {
                this.activity.editedBitmap = bitmap;
                this.activity.composeResult();
            } else if (RemoteConfig.isProDialogOrAdsOnLockTemplates) {
                Dialog dialog = this.activity.dialog;
                // The dialog is built only when none is showing, so repeated results never stack
                // dialogs; a dialog that is already showing is left as it is.
                if (dialog == null || !dialog.isShowing()) {
                    Dialog dialog2 = new Dialog(this.activity, R.style.AppBottomDialogTheme);
                    this.activity.dialog = dialog2;
                    AppUtils.setFullScreen(dialog2.getWindow());
                    this.activity.dialog.setContentView(R.layout.dialog_pro_options);
                    this.activity.dialog.setCanceledOnTouchOutside(false);
                    AdsLogger.setWindowBackground(0, this.activity.dialog.getWindow());
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                    this.activity.dialog.getWindow().setLayout(-1, -2);
                    LinearLayout linearLayout = (LinearLayout) this.activity.dialog.findViewById(R.id.mRewarded);
                    LinearLayout linearLayout2 = (LinearLayout) this.activity.dialog.findViewById(R.id.mPurchase);
                    TextView textView = (TextView) this.activity.dialog.findViewById(R.id.tvTitle);
                    TextView textView2 = (TextView) this.activity.dialog.findViewById(R.id.tvSubTitle);
                    if (RemoteConfig.isProShow) {
                        linearLayout2.setVisibility(View.VISIBLE);
                    } else {
                        linearLayout2.setVisibility(View.GONE);
                    }
                    ((ImageView) this.activity.dialog.findViewById(R.id.imvClose)).setOnClickListener(new SteadyPhotoEditClickListener(this.activity, 16));
                    linearLayout.setOnClickListener(new SteadyPhotoEditClickListener(this.activity, 17));
                    textView.setText(this.activity.getResources().getString(R.string.reward_dialog_title));
                    textView2.setText(this.activity.getResources().getString(R.string.reward_dialog_subtitle));
                    linearLayout2.setOnClickListener(new ButtonClickListener(this.activity, 0));
                    this.activity.dialog.show();
                }
            } else {
                this.activity.checkRewardUnlock();
            }
            // All three true-flag branches dim the result and download icon to 70% opacity, even
            // the pro branch that has just composed.
            this.activity.resultLayout.setAlpha(0.7f);
            this.activity.downloadIcon.setAlpha(0.7f);
        } else {
            // A false flag restores full opacity and composes the bitmap with no gating.
            this.activity.resultLayout.setAlpha(1.0f);
            this.activity.downloadIcon.setAlpha(1.0f);
            this.activity.editedBitmap = bitmap;
            this.activity.composeResult();
        }
    }

    public final void onClick(int i10) {
    }
}
