/*
 * Holds settings-screen state: a mode, a scale, two indices, a dialog and a listener. It also
 * holds a market link and a set of rating texts. All of these are loaded once from the given
 * activity's resources when the object is built.
 */
package imagine.ai.art.photo.image.generator;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import imagine.ai.art.photo.image.generator.Activity.SettingsActivity;

import app.purchase.RefreshListener;

public final class SettingsStrings {
    public int lastIndex;
    public final Context context;
    public AlertDialog dialog;
    public RefreshListener dialogHelper;
    public String emailBody;
    public String emailSubject;
    public String feedbackTitle;
    public String marketUrl;
    public int mode;
    public float scale;
    public String shareMessage;
    public String shareTitle;
    public int selectedIndex;
    public String rateTitle;
    public String rateMessage;
    public com.vungle.ads.internal.platform.a_2 adLoader;

    public SettingsStrings(SettingsActivity application) {
        this.context = application;
        // The mode starts at 1 and the scale at 1.0. Both index fields keep the int default of
        // zero.
        this.mode = 1;
        this.scale = 1.0f;
        // Builds a market details URI from this app's own package name.
        String packageName = new StringBuilder().append("market://details?id=").append(this.context.getPackageName()).toString();
        this.marketUrl = packageName;
        // Each field takes a different rating string resource. For example, feedbackTitle holds
        // rating_negative and emailBody holds rating_feedback_hint.
        String string = this.context.getString(R.string.rating_title);
        this.rateTitle = string;
        String string2 = this.context.getString(R.string.rating_positive);
        this.rateMessage = string2;
        String string3 = this.context.getString(R.string.rating_negative);
        this.feedbackTitle = string3;
        String string4 = this.context.getString(R.string.rating_form_title);
        this.shareTitle = string4;
        String string5 = this.context.getString(R.string.rating_submit);
        this.shareMessage = string5;
        // emailSubject takes the cancel label resource, so each field's name does not describe its
        // text.
        String string6 = this.context.getString(R.string.rating_cancel);
        this.emailSubject = string6;
        String string7 = this.context.getString(R.string.rating_feedback_hint);
        this.emailBody = string7;
    }
}
