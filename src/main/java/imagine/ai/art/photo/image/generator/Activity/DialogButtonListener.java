/*
 * Click handler for MainActivity's dialog buttons. Each click first dismisses
 * activity.languageDialog if it is showing. What happens next depends on mode: mode 0 may open the
 * feedback dialog, mode 1 does nothing more, and any other mode opens a rating bottom sheet. When
 * flag is 1, each mode also clears MyApp.instance2.rewardEnabled and writes
 * MyApp.instance2.startTime.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.R;
import app.image.request.AdsLogger;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogButtonListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;
    public final int flag;

    /**
     * Arguments arrive as (activity, flag, mode), in a different order from the fields, so callers
     * that swap the two ints select the wrong branch.
     */
    public DialogButtonListener(MainActivity mainActivity, int flag, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int flag = this.flag;
        MainActivity activity = this.activity;
        switch (mode) {
            case 0:
                Dialog dialog = activity.languageDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity.languageDialog.dismiss();
                }
                // With flag 1 the current time becomes startTime and the method returns early, so
                // the feedback dialog opens only for other flag values.
                if (flag == 1) {
                    MyApp instance = MyApp.instance2;
                    instance.rewardEnabled = false;
                    instance.startTime = System.currentTimeMillis();
                    return;
                }
                MainActivity.showFeedbackDialog(activity);
                return;
            case 1:
                Dialog dialog2 = activity.languageDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    activity.languageDialog.dismiss();
                }
                if (flag == 1) {
                    MyApp instance2 = MyApp.instance2;
                    instance2.rewardEnabled = false;
                    instance2.startTime = System.currentTimeMillis();
                    return;
                }
                // In mode 1, any flag other than 1 only dismisses the dialog.
                return;
            default:
                Dialog dialog3 = activity.languageDialog;
                if (dialog3 != null && dialog3.isShowing()) {
                    activity.languageDialog.dismiss();
                }
                // Unlike modes 0 and 1, flag 1 here resets startTime to 0 and does not return, so
                // the rating sheet below opens for every flag value.
                if (flag == 1) {
                    MyApp instance3 = MyApp.instance2;
                    instance3.rewardEnabled = false;
                    instance3.startTime = 0L;
                }
                Dialog ratingDialog = activity.progressDialog;
                // The rating sheet is kept in activity.progressDialog. A new one is built only
                // when none exists or the previous one is no longer showing, so repeated clicks
                // don't stack sheets.
                if (ratingDialog == null || !ratingDialog.isShowing()) {
                    AppUtils.setFullScreen((activity.progressDialog = new BottomSheetDialog(activity, R.style.RatingDialogTheme)).getWindow());
                    activity.progressDialog.setContentView(R.layout.dialog_rating);
                    activity.progressDialog.setCanceledOnTouchOutside(false);
                    AdsLogger.setWindowBackground(0, activity.progressDialog.getWindow());
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                    activity.progressDialog.getWindow().setLayout(-1, -2);
                    RatingBar ratingBar = (RatingBar) activity.progressDialog.findViewById(R.id.rating_bar);
                    View rateButton = (TextView) activity.progressDialog.findViewById(R.id.ad_call_to_action);
                    ((ImageView) activity.progressDialog.findViewById(R.id.backButton)).setOnClickListener(new MainTabClickListener(activity, 1));
                    // The rating is read from this sheet's ratingBar only when the call-to-action
                    // is tapped, not when the sheet opens.
                    rateButton.setOnClickListener(v -> activity.submitRating(ratingBar));
                    activity.progressDialog.show();
                }
                return;
        }
    }
}
