/*
 * Routes callbacks from rewarded ads, style pickers, the install-referrer client and a sample-file
 * download into the screens that own them. The constructor records a kind in b and two role
 * objects in c and d. Each callback casts c and d to the types that kind expects. The ad callbacks
 * share a one-element Boolean array in c: onAdsRewarded sets it, onAdsShowFail clears it, and
 * onAdsDismiss acts only if it is still true. The reward therefore has to arrive before the
 * dismissal. The progress, failure and finish callbacks always treat d as a
 * TemplateDetailFragment, whatever b is.
 */
package com.smaato.sdk.core.remoteconfig.global;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import imagine.ai.art.photo.image.generator.Activity.ActivityUiTask;
import imagine.ai.art.photo.image.generator.Activity.SteadyAIPhotoEditActivity;
import imagine.ai.art.photo.image.generator.Activity.SteadyPhotoEditClickListener;
import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.Fragment.TemplateDetailFragment;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.PreferenceHelper;
import imagine.ai.art.photo.image.generator.utils.OnClickStyle;

import java.io.File;
import java.net.URLDecoder;

import app.ads.DispatchRunnable;

import listener.AdsShowCallback;

import callbacks.AdsActionCallback;

import app.ui.PhotoGridAdapter;
import app.ui.StyleAdapter;

import util.ConnectionUtils;
import imagine.ai.art.photo.image.generator.R;
import android.view.View;

/**
 * One class serving many roles: b selects the role, and c and d hold that role's objects, so casts
 * must match the kind used at construction. The app's kinds live here (3/7 rewarded-ad callbacks, 4/5
 * style clicks, 6 install referrer, 8 sample download); the library kinds are in
 * a_2.library-cases.java.
 */
public final class a_2 implements AdsShowCallback, OnClickStyle, InstallReferrerStateListener, AdsActionCallback {

    // b selects the role of this instance; c and d hold that role's state.
    public int b;
    /**
     * Holds the shared Boolean[1] reward flag for the ad kinds, the InstallReferrerClient for the
     * referrer kind, and the downloaded file's path String for the finish callback.
     */
    public Object c;
    /**
     * Holds the owner the callbacks act on: a TemplateDetailFragment,
     * SteadyPhotoEditClickListener, SteadyAIPhotoEditActivity, PhotoGridAdapter or
     * PreferenceHelper, depending on the kind.
     */
    public Object d;

    /**
     * Moves the bar only while the progress dialog is on screen, so calls that arrive after the
     * dismissal are dropped.
     */
    @Override
    public final void updateProgress(final int progress) {
        try {
            if (((TemplateDetailFragment) this.d).progressDialog != null && ((TemplateDetailFragment) this.d).progressDialog.isShowing() && ((TemplateDetailFragment) this.d).progressBar != null) {
                ((TemplateDetailFragment) this.d).progressBar.setProgress(progress);
            }
        }
        catch (Exception ex) {
            // A ClassCastException from a d of another kind also lands here and is only printed.
            ex.printStackTrace();
        }
    }

    @Override
    public final void onFailure() {
        try {
            // Skips the toast when the fragment is detached or its activity is finishing.
            if (((TemplateDetailFragment) this.d).getActivity() != null && !((TemplateDetailFragment) this.d).getActivity().isFinishing()) {
                Toast.makeText(((TemplateDetailFragment) this.d).getActivity(), ((TemplateDetailFragment) this.d).getString(R.string.template_load_failed), 0).show();
            }
            ((TemplateDetailFragment) this.d).getActivity().runOnUiThread(new DispatchRunnable(this, 9));
            // Dismisses the dialog only after the kind-9 runnable has been queued, and only if the
            // dialog is still showing.
            if (((TemplateDetailFragment) this.d).progressDialog != null && ((TemplateDetailFragment) this.d).progressDialog.isShowing()) {
                ((TemplateDetailFragment) this.d).progressDialog.dismiss();
            }
        }catch(Exception ex2){
            ex2.printStackTrace();
        }
    }

    @Override
    public final void onInstallReferrerSetupFinished(final int responseCode) {
        try {
            // responseCode is not read; the referrer is fetched right away, and any failure there
            // is printed by the outer catch.
            final String installReferrer = ((InstallReferrerClient) this.c).getInstallReferrer().getInstallReferrer();
            String decode;
            try {
                // Undoes percent-encoding; for example "utm_source%3Dads" becomes
                // "utm_source=ads".
                decode = URLDecoder.decode(installReferrer, "UTF-8");
            }
            catch (Exception ex2) {
                // A decode failure returns before anything is stored and before endConnection.
                return;
            }
            // Saves the decoded text under "referral" and then ends the connection; if putString
            // throws, endConnection is not reached.
            try {
                ((PreferenceHelper) this.d).putString("referral", decode);
                ((InstallReferrerClient) this.c).endConnection();
            }
            catch (Exception ex3) {
                ex3.printStackTrace();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public final void onAdShowed() {
        // Kind 3 is the photo-edit screen; every other kind is treated as the template fragment.
        switch (b) {
            case 3:
                // Spends the reward session as soon as the ad appears and marks the app as
                // loading; onAdsShowFail and onAdsDismiss later reset isLoading.
                AppUtils.consumeRewardSession(((SteadyPhotoEditClickListener) this.d).activity);
                MyApp.instance2.isLoading = Boolean.TRUE;
                MyApp.instance2.iapReady = false;
                break;
            default:
                AppUtils.consumeRewardSession(((TemplateDetailFragment) this.d).getContext());
                break;
        }
    }

    @Override
    public final void onAdsDismiss() {
        switch (b) {
            case 3:
                // A dismissal without an earlier reward leaves the watermark and the loading state
                // as they were.
                if (((Boolean[]) this.c)[0]) {
                    final SteadyAIPhotoEditActivity activity = ((SteadyPhotoEditClickListener) this.d).activity;
                    // showWatermark is cleared before composeResult is called; the icon, dialog
                    // and watermark layout are updated afterwards.
                    activity.showWatermark = false;
                    activity.composeResult();
                    MyApp.instance2.isLoading = false;
                    ((SteadyPhotoEditClickListener) this.d).activity.previewIcon.setImageResource(R.drawable.ic_watermark_off);
                    final Dialog dialog = ((SteadyPhotoEditClickListener) this.d).activity.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        ((SteadyPhotoEditClickListener) this.d).activity.dialog.dismiss();
                    }
                    ((SteadyPhotoEditClickListener) this.d).activity.watermarkLayout.setVisibility(View.GONE);
                }
                break;
            default:
                // On the template path, a rewarded dismissal hides the label and starts
                // prepareDownload(true).
                if (((Boolean[]) this.c)[0]) {
                    ((TemplateDetailFragment) this.d).labelView.setVisibility(View.GONE);
                    ((TemplateDetailFragment) this.d).prepareDownload(true);
                }
                break;
        }
    }

    @Override
    public final void onAdsRewarded() {
        // Both branches do the same thing; the flag is read later by onAdsDismiss.
        switch (b) {
            case 3:
                ((Boolean[]) this.c)[0] = true;
                break;
            default:
                ((Boolean[]) this.c)[0] = true;
                break;
        }

    }

    @Override
    public final void onAdsShowFail(final int errorCode) {
        switch (b) {
            case 3:
                ((Boolean[]) this.c)[0] = false;
                MyApp.instance2.isLoading = false;
                MyApp.instance2.iapReady = false;
                Toast.makeText((Context) ((SteadyPhotoEditClickListener) this.d).activity, (CharSequence) ((SteadyPhotoEditClickListener) this.d).activity.getResources().getString(R.string.ad_show_failed), 0).show();
                break;
            default:
                ((Boolean[]) this.c)[0] = false;
                Toast.makeText((Context) ((TemplateDetailFragment) this.d).getContext(), (CharSequence) ((TemplateDetailFragment) this.d).getResources().getString(R.string.ad_show_failed), 0).show();
                break;
        }
    }

    @Override
    public final void onClick(int position) {
        // Kind 4 updates the activity's adapter and posts an ActivityUiTask; every other kind uses
        // the PhotoGridAdapter and a kind-4 DispatchRunnable.
        switch (b) {
            case 4:
                final StyleAdapter styleAdapter = ((SteadyAIPhotoEditActivity) this.d).styleAdapter;
                if (styleAdapter != null) {
                    // A null adapter skips the selection, but the delayed task is still posted.
                    styleAdapter.selectStyle(position, 1);
                    ((SteadyAIPhotoEditActivity) this.d).styleAdapter.notifyDataSetChanged();
                }
                // A Handler made with no Looper binds to the calling thread's Looper, so onClick
                // must run on a thread that has one. The task runs 50 ms later.
                new Handler().postDelayed((Runnable) new ActivityUiTask(this, 4), 50L);
                break;
            default:
                final StyleAdapter o = ((PhotoGridAdapter) this.d).styleAdapter;
                if (o != null) {
                    o.selectStyle(position, 1);
                    ((PhotoGridAdapter) this.d).styleAdapter.notifyDataSetChanged();
                }
                new Handler().postDelayed((Runnable) new DispatchRunnable(this, 4), 50L);
                break;
        }


    }

    @Override
    public final void onFinish() {
        // Passes the path held in c to ConnectionUtils.extract, then looks for sample.webp in the
        // share directory.
        ConnectionUtils.extract(new File((String) this.c));
        final String string = AppUtils.getShareImageDirectory().getAbsolutePath() + "/sample.webp";
        if (!new File(string).exists()) {
            // Returns with the progress dialog still up when the sample file is missing or the
            // fragment is detached.
            return;
        }
        if (((TemplateDetailFragment) this.d).getActivity() == null) {
            return;
        }
        final Context activity = ((TemplateDetailFragment) this.d).getActivity();
        // The share text is "#", the app name, the template message and the store address joined
        // with no separators.
        final String string2 = "#" + activity.getString(R.string.app_name) + activity.getString(R.string.share_template_message) + "https://play.google.com/store/apps/details?id=imagine.ai.art.photo.image.generator";
        // The authority must match a FileProvider declared by the app; getUriForFile throws
        // IllegalArgumentException for files outside its configured paths.
        final Uri uriForFile = FileProvider.getUriForFile(activity, "imagine.ai.art.photo.image.generator.provider", new File(string));
        if (uriForFile != null) {
            final Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("image/*");
            intent.setFlags(268435456);
            intent.addFlags(1);
            intent.setDataAndType(uriForFile, activity.getContentResolver().getType(uriForFile));
            intent.putExtra("android.intent.extra.STREAM", uriForFile);
            intent.putExtra("android.intent.extra.SUBJECT", "");
            intent.putExtra("android.intent.extra.TEXT", string2);
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)));
        }

        // The dialog is dismissed whether or not a share intent was started.
        if (((TemplateDetailFragment) this.d).progressDialog != null && ((TemplateDetailFragment) this.d).progressDialog.isShowing()) {
            ((TemplateDetailFragment) this.d).progressDialog.dismiss();
        }
    }

    /**
     * Takes the kind first; the second argument goes to d and the third to c.
     */
    public a_2(int kind, Object secondary, Object primary) {
        b = kind;
        d = secondary;
        c = primary;
    }

    /**
     * Takes the kind last; the first argument goes to c and the second to d, so both constructors
     * fill the same fields.
     */
    public a_2(Object primary, Object secondary, int kind) {
        b = kind;
        c = primary;
        d = secondary;
    }

}
