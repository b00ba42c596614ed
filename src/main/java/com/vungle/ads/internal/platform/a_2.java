/*
 * Pairs a target with a kind number. onFormSubmitted casts the target to SettingsActivity whatever
 * the kind, so it must be built with a SettingsActivity or the cast throws ClassCastException.
 */
package com.vungle.ads.internal.platform;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import imagine.ai.art.photo.image.generator.Activity.SettingsActivity;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.RatingDialog;

/**
 * Feedback-form listener of the settings rating dialog (kind 1, target SettingsActivity): the
 * written feedback is handed to the user's mail app, with the app's name as the subject.
 */
public final class a_2 implements RatingDialog.FormListener {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFormSubmitted(String feedback) {
        switch (kind) {
            default:
                SettingsActivity activity = (SettingsActivity) target;
                // ACTION_SENDTO with a bare mailto: URI lets only email apps answer; no recipient
                // is filled in.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, feedback);
                // With no app able to handle mailto, startActivity throws
                // ActivityNotFoundException, which is only printed; nothing else happens.
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
        }
    }
}
