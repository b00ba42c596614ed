/*
 * Handles clicks on the photo edit screen, and one instance is made per button, with an integer
 * kind that picks the action in onClick. All actions read or write state on the shared
 * SteadyAIPhotoEditActivity: its dialog, its watermark flag, its layout mode and its preview
 * views. Several kinds open PurchaseActivity, and some of them also clear the app-wide iapReady
 * flag first. The watermark kind builds a pro-options dialog whose gold option is wired back to
 * this class with kind 7.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.RemoteConfig;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;

import app.image.request.AdsLogger;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 to 7 have their own cases, and any other value falls to the
     * default branch.
     */
    public final int kind;
    public final SteadyAIPhotoEditActivity activity;

    public ButtonClickListener(SteadyAIPhotoEditActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            // Closes the pro dialog if it is open, clears iapReady, then opens the purchase
            // screen. Any exception is printed and swallowed, so the click fails silently.
            case 0:
                try {
                    if (this.activity.dialog != null && this.activity.dialog.isShowing()) {
                        this.activity.dialog.dismiss();
                    }
                    MyApp.instance.iapReady = false;
                    this.activity.startActivity(new Intent(this.activity, PurchaseActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                // Saves the current result; the 10 and TRUE arguments are passed straight to
                // saveResult.
                this.activity.saveResult(10, Boolean.TRUE);
                break;
            case 2:
                // When the watermark is already off, only a toast is shown.
                if (this.activity.showWatermark) {
                    // Pro users turn the watermark off directly: the flag is set before
                    // composeResult so the recomposed image reflects it, and then the icon
                    // switches to the off state.
                    if (IAPHelper.getIsPro(this.activity)) {
                        this.activity.showWatermark = Boolean.FALSE;
                        this.activity.composeResult();
                        this.activity.previewIcon.setImageResource(R.drawable.ic_watermark_off);
                        MyApp.instance.iapReady = false;
                    } else if (this.activity.dialog == null || !this.activity.dialog.isShowing()) {
                        this.activity.dialog = new Dialog(this.activity, R.style.AppBottomDialogTheme);
                        AppUtils.setFullScreen(this.activity.dialog.getWindow());
                        this.activity.dialog.setContentView(R.layout.dialog_pro_options);
                        this.activity.dialog.setCanceledOnTouchOutside(false);
                        AdsLogger.setWindowBackground(0, this.activity.dialog.getWindow());
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the
                        // full width and is only as tall as its content.
                        this.activity.dialog.getWindow().setLayout(-1, -2);
                        LinearLayout silverLayout = this.activity.dialog.findViewById(R.id.silver_layout);
                        LinearLayout goldLayout = this.activity.dialog.findViewById(R.id.gold_layout);
                        TextView goldMonthly = this.activity.dialog.findViewById(R.id.gold_monthly);
                        TextView goldQuarter = this.activity.dialog.findViewById(R.id.gold_quarterly);
                        // The gold tier is shown or hidden by the remote config flag; the silver
                        // layout is always visible.
                        if (RemoteConfig.isProShow) {
                            goldLayout.setVisibility(View.VISIBLE);
                        } else {
                            goldLayout.setVisibility(View.GONE);
                        }
                        ((ImageView) this.activity.dialog.findViewById(R.id.img_cross)).setOnClickListener(new SteadyPhotoEditClickListener(this.activity, 6));
                        silverLayout.setOnClickListener(new SteadyPhotoEditClickListener(this.activity, 7));
                        goldMonthly.setText(this.activity.getResources().getString(R.string.gold_monthly_price));
                        goldQuarter.setText(this.activity.getResources().getString(R.string.gold_quarterly_price));
                        // Kind 7 dismisses this dialog and then opens PurchaseActivity.
                        goldLayout.setOnClickListener(new ButtonClickListener(this.activity, 7));
                        this.activity.dialog.show();
                    }
                } else {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.watermark_already_off), Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                // Kinds 3 to 6 map to layoutMode 0 to 3 and their matching tab views. Mode and view
                // must stay paired, and composeResult runs after both are set.
                this.activity.layoutMode = 0;
                this.activity.selectTab(this.activity.tabIcon1);
                this.activity.composeResult();
                break;
            case 4:
                this.activity.layoutMode = 1;
                this.activity.selectTab(this.activity.tabIcon2);
                this.activity.composeResult();
                break;
            case 5:
                this.activity.layoutMode = 2;
                this.activity.selectTab(this.activity.tabIcon3);
                this.activity.composeResult();
                break;
            case 6:
                this.activity.layoutMode = 3;
                this.activity.selectTab(this.activity.tabIcon4);
                this.activity.composeResult();
                break;
            case 7:
                try {
                    // Closes the pro dialog and does not touch iapReady.
                    if (this.activity.dialog != null && this.activity.dialog.isShowing()) {
                        this.activity.dialog.dismiss();
                    }
                    this.activity.startActivity(new Intent(this.activity, PurchaseActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Unlike kind 0, this closes editDialog rather than dialog before clearing iapReady
            // and opening the purchase screen.
            default:
                try {
                    if (this.activity.editDialog != null && this.activity.editDialog.isShowing()) {
                        this.activity.editDialog.dismiss();
                    }
                    MyApp.instance.iapReady = false;
                    this.activity.startActivity(new Intent(this.activity, PurchaseActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
