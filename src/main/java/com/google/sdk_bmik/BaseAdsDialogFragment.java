/*
 * Reads its two arguments when the dialog is created, builds an AlertDialog titled with the app's
 * label and wires the positive button to openStore. Only a non-forced dialog gets a cancel button
 * and can be dismissed with back or an outside touch.
 */
package com.google.sdk_bmik;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * The SDK's "update app" dialog, built by BaseAdsFragmentFactory.newInstance(directLink,
 * forceUpdate) from the remote "update_app_config" (CoreController2.showUpdateAppDialog). The
 * update button opens the direct link (the app's store page when the link is blank); a forced
 * update can't be dismissed.
 */
public class BaseAdsDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Missing arguments mean a non-forced update with an empty link, which openStore turns
        // into the store page.
        boolean forceUpdate = args != null && args.getBoolean("BaseAds_forceUpdate", false);
        String directLink = args != null ? args.getString("BaseAds_directLink", "") : "";
        Context context = requireContext();
        setCancelable(!forceUpdate);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setMessage("A new version of the app is available. Please update to continue.")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> openStore(directLink));
        if (!forceUpdate) {
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dismissAllowingStateLoss());
        }
        return builder.create();
    }

    private void openStore(String directLink) {
        Context context = getContext();
        // A detached fragment has no context, so the click does nothing.
        if (context == null) {
            return;
        }
        // A link of only spaces counts as blank; a non-blank link is used as given, untrimmed.
        String link = directLink == null || directLink.trim().isEmpty()
                ? "market://details?id=" + context.getPackageName()
                : directLink;
        // Any failure to start, such as no app handling the link, is only logged.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // NEW_TASK lets the view intent start even from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            DebugLog.log("BaseAdsDialogFragment open store error: " + e.getMessage());
        }
    }
}
