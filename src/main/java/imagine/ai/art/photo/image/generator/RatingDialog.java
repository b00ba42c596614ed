/*
 * Builds its whole layout in code and, on each show() call, uses a SharedPreferences counter and a
 * "never" flag to decide whether the dialog appears. onCreate creates two panels: the star row
 * with its buttons, and the hidden feedback form. onRatingChanged either sends the user to the
 * store or swaps the panels. onClick handles all four buttons, and only "never" and a successful
 * submit write the flag that stops later shows. Colors come from resource ids in SettingsStrings:
 * lastIndex for the stars, selectedIndex for the button text.
 */
package imagine.ai.art.photo.image.generator;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Star-rating dialog of the settings "rate" row, configured by SettingsStrings: title,
 * "maybe later" (rateMessage) and "never" (feedbackTitle) buttons, the rating threshold (scale),
 * the session rule (mode) and the store link (marketUrl). A rating at or above the threshold opens
 * the store; a lower one turns the dialog into a feedback form (shareTitle, hint emailBody, submit
 * shareMessage, cancel emailSubject) whose text goes to the form listener (adLoader).
 */
public final class RatingDialog extends Dialog implements RatingBar.OnRatingBarChangeListener, View.OnClickListener {

    /** Receives the text of a submitted feedback form. */
    public interface FormListener {
        void onFormSubmitted(String feedback);
    }

    /**
     * The file holds two keys: SESSION_COUNT, the position in the current cycle of show() calls,
     * and SHOW_NEVER, set once the user declines or submits feedback.
     */
    private static final String PREFS_NAME = "RatingDialog";
    private static final String SESSION_COUNT = "session_count";
    private static final String SHOW_NEVER = "show_never";

    public final Context context;
    public final SettingsStrings strings;
    /**
     * Opened once in the constructor; every read and write of the counter and the flag goes
     * through it.
     */
    private final SharedPreferences preferences;

    public TextView titleView;
    public RatingBar ratingBar;
    public TextView positiveButton;
    public TextView negativeButton;
    public LinearLayout buttonsLayout;
    public LinearLayout feedbackLayout;
    public TextView formTitleView;
    public EditText feedbackInput;
    public TextView submitButton;
    public TextView cancelButton;

    public RatingDialog(Context context, SettingsStrings strings) {
        super(context);
        this.context = context;
        this.strings = strings;
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 20 dp converted to pixels, used for the root padding and for the gap above the stars.
        int padding = dp(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        titleView = new TextView(context);
        titleView.setText(strings.rateTitle);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView, matchWrap());

        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        // Whole-star steps, so ratings reach the listener as whole numbers.
        ratingBar.setStepSize(1.0f);
        ratingBar.setProgressTintList(ColorStateList.valueOf(context.getResources().getColor(strings.lastIndex)));
        ratingBar.setOnRatingBarChangeListener(this);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.gravity = Gravity.CENTER_HORIZONTAL;
        barParams.topMargin = padding;
        root.addView(ratingBar, barParams);

        buttonsLayout = new LinearLayout(context);
        buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonsLayout.setGravity(Gravity.END);
        negativeButton = button(strings.feedbackTitle);
        positiveButton = button(strings.rateMessage);
        buttonsLayout.addView(negativeButton);
        buttonsLayout.addView(positiveButton);
        root.addView(buttonsLayout, matchWrap());

        // The feedback form stays hidden until a rating below the threshold is given.
        feedbackLayout = new LinearLayout(context);
        feedbackLayout.setOrientation(LinearLayout.VERTICAL);
        feedbackLayout.setVisibility(View.GONE);
        formTitleView = new TextView(context);
        formTitleView.setText(strings.shareTitle);
        formTitleView.setTextSize(18);
        feedbackLayout.addView(formTitleView, matchWrap());
        feedbackInput = new EditText(context);
        feedbackInput.setHint(strings.emailBody);
        feedbackInput.setMinLines(3);
        feedbackInput.setGravity(Gravity.TOP | Gravity.START);
        feedbackLayout.addView(feedbackInput, matchWrap());
        LinearLayout formButtons = new LinearLayout(context);
        formButtons.setOrientation(LinearLayout.HORIZONTAL);
        formButtons.setGravity(Gravity.END);
        cancelButton = button(strings.emailSubject);
        submitButton = button(strings.shareMessage);
        formButtons.addView(cancelButton);
        formButtons.addView(submitButton);
        feedbackLayout.addView(formButtons, matchWrap());
        root.addView(feedbackLayout, matchWrap());

        setContentView(root);
        // Stretches the window to the full screen width while the height follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
        // With scale 4, ratings 4 and 5 open the store and ratings 1 to 3 show the form. fromUser
        // is not checked, so a rating set from code takes the same path.
        if (rating >= strings.scale) {
            openMarket();
            // Dismissed right after the store intent is started, or after the toast if no app can
            // handle it.
            dismiss();
        } else {
            // Hides every part of the first panel, so only the form is left in the dialog.
            titleView.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            buttonsLayout.setVisibility(View.GONE);
            feedbackLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == negativeButton) {
            // "Never": the dialog is not offered again by the session rule.
            preferences.edit().putBoolean(SHOW_NEVER, true).apply();
            dismiss();
        } else if (view == submitButton) {
            // Trimmed, so a form holding only spaces counts as empty.
            String feedback = feedbackInput.getText().toString().trim();
            // An empty form is not sent; the dialog stays open.
            if (TextUtils.isEmpty(feedback)) {
                feedbackInput.requestFocus();
                return;
            }
            if (strings.adLoader != null) {
                strings.adLoader.onFormSubmitted(feedback);
            }
            // Submitted feedback also stops future shows, like the "never" button.
            preferences.edit().putBoolean(SHOW_NEVER, true).apply();
            dismiss();
        } else {
            // Covers "maybe later" and the form's cancel: the dialog closes without touching the
            // preferences, so the session rule keeps counting.
            dismiss();
        }
    }

    /**
     * Shows the dialog only when the session rule allows it: with mode 1 every time, otherwise on
     * every mode-th call until "never" was chosen.
     */
    @Override
    public void show() {
        if (sessionMatches(strings.mode)) {
            super.show();
        }
    }

    /**
     * Example with mode 3 and a fresh counter of 1: the first call stores 2 and the second stores
     * 3, both returning false. The third call finds 3 equal to the mode, resets the counter to 1
     * and shows the dialog. A counter above the mode, left over from a larger mode, is reset to 2
     * without showing. A mode of 0 or below hits that branch on every call, so the dialog never
     * appears.
     */
    private boolean sessionMatches(int session) {
        if (session == 1) {
            // Mode 1 returns before the flag is read, so the dialog shows even after "never".
            return true;
        }
        if (preferences.getBoolean(SHOW_NEVER, false)) {
            return false;
        }
        int count = preferences.getInt(SESSION_COUNT, 1);
        if (session == count) {
            preferences.edit().putInt(SESSION_COUNT, 1).apply();
            return true;
        } else if (session > count) {
            preferences.edit().putInt(SESSION_COUNT, count + 1).apply();
            return false;
        } else {
            preferences.edit().putInt(SESSION_COUNT, 2).apply();
            return false;
        }
    }

    private void openMarket() {
        try {
            // marketUrl must parse to a URI that some installed app can view; otherwise the toast
            // is shown instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strings.marketUrl)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app can open the store on this device", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every button built here uses this dialog as its click listener, and onClick tells them apart
     * by reference.
     */
    private TextView button(String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setAllCaps(true);
        button.setTextColor(context.getResources().getColor(strings.selectedIndex));
        int padding = dp(12);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(this);
        return button;
    }

    private LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: at density 2.75, dp(20) gives 55.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
