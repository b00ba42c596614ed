/*
 * Handles the click targets of the photo edit activity, with the action code fixed at construction
 * deciding what a click does. Small codes save the result in different modes, dismiss dialogs or
 * navigate. Larger flows build dialogs or bottom sheets and wire their buttons to new instances of
 * this same class, so those buttons come back here under other codes. Enhancement, watermark
 * removal and regeneration depend on pro status, the shared MyApp.instance2.rewardSession count
 * and the selected template's pro flag. MyApp.instance2.iapReady guards the enhance and watermark
 * flows, so a second tap during a running flow is ignored.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smaato.sdk.core.remoteconfig.global.a_2;
import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.Package.modelBitmap;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.RemoteConfig;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import app.image.request.AdsLogger;
import core.CoreController;
import app.ui.StyleAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import okhttp3.Call;

public final class SteadyPhotoEditClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 20 have their own cases; anything else saves with mode 3.
     */
    public final int action;
    public final SteadyAIPhotoEditActivity activity;

    public SteadyPhotoEditClickListener(SteadyAIPhotoEditActivity steadyAIPhotoEditActivity, int i10) {
        this.action = i10;
        this.activity = steadyAIPhotoEditActivity;
    }

    public final void onClick(View v10) {
        final SteadyAIPhotoEditActivity steadyAIPhotoEditActivity = this.activity;
        switch (this.action) {
            case 0:
                // Codes 0 to 3 and the default map to saveResult modes 2, 4, 1, 10 and 3, always
                // with FALSE as the second argument.
                steadyAIPhotoEditActivity.saveResult(2, Boolean.FALSE);
                return;
            case 1:
                steadyAIPhotoEditActivity.saveResult(4, Boolean.FALSE);
                return;
            case 2:
                steadyAIPhotoEditActivity.saveResult(1, Boolean.FALSE);
                return;
            case 3:
                steadyAIPhotoEditActivity.saveResult(10, Boolean.FALSE);
                return;
            case 4:
                // iapReady works as a lock. It is set here and cleared on the paths that end the
                // flow at once. When an ad opens, ImageLoadCallback action 1 clears it on show or
                // on failure.
                if (!MyApp.instance2.iapReady) {
                    MyApp.instance2.iapReady = true;
                    if (IAPHelper.getIsPro(steadyAIPhotoEditActivity)) {
                        steadyAIPhotoEditActivity.startEnhance();
                        MyApp.instance2.iapReady = false;
                        return;
                    } else if (MyApp.instance2.rewardSession <= 0) {
                        AppUtils.showPromoDialog(steadyAIPhotoEditActivity);
                        MyApp.instance2.isLoading = Boolean.valueOf(false);
                        MyApp.instance2.iapReady = false;
                        return;
                    } else if (RemoteConfig.isProDialogOrAdsOnLockTemplates) {
                        // selectedIndex is static on the activity and must index into
                        // modelBitmaps, or get throws.
                        if (!((modelBitmap) steadyAIPhotoEditActivity.modelBitmaps.get(SteadyAIPhotoEditActivity.selectedIndex)).getIs_Pro_Needed()) {
                            Dialog dialog = steadyAIPhotoEditActivity.dialog;
                            if (dialog == null || !dialog.isShowing()) {
                                Dialog dialog2 = new Dialog(steadyAIPhotoEditActivity, R.style.AppBottomDialogTheme);
                                steadyAIPhotoEditActivity.dialog = dialog2;
                                AppUtils.setFullScreen(dialog2.getWindow());
                                steadyAIPhotoEditActivity.dialog.setContentView(R.layout.dialog_pro_options);
                                steadyAIPhotoEditActivity.dialog.setCanceledOnTouchOutside(false);
                                steadyAIPhotoEditActivity.dialog.getWindow().setLayout(-1, -2);
                                AdsLogger.setWindowBackground(0, steadyAIPhotoEditActivity.dialog.getWindow());
                                steadyAIPhotoEditActivity.dialog.getWindow().setLayout(-1, -2);
                                LinearLayout linearLayout = (LinearLayout) steadyAIPhotoEditActivity.dialog.findViewById(R.id.mRewarded);
                                LinearLayout linearLayout2 = (LinearLayout) steadyAIPhotoEditActivity.dialog.findViewById(R.id.mPurchase);
                                TextView textView = (TextView) steadyAIPhotoEditActivity.dialog.findViewById(R.id.tvTitle);
                                TextView textView2 = (TextView) steadyAIPhotoEditActivity.dialog.findViewById(R.id.tvSubTitle);
                                ImageView imageView = (ImageView) steadyAIPhotoEditActivity.dialog.findViewById(R.id.imvClose);
                                imageView.setOnClickListener(new SteadyPhotoEditClickListener(steadyAIPhotoEditActivity, 10));
                                // Pro users see neither the rewarded row nor the purchase row.
                                if (IAPHelper.getIsPro(steadyAIPhotoEditActivity)) {
                                    linearLayout.setVisibility(View.GONE);
                                    linearLayout2.setVisibility(View.GONE);
                                } else {
                                    linearLayout.setVisibility(View.VISIBLE);
                                    linearLayout2.setVisibility(View.VISIBLE);
                                }
                                imageView.setOnClickListener(new SteadyPhotoEditClickListener(steadyAIPhotoEditActivity, 11));
                                textView.setText(steadyAIPhotoEditActivity.getResources().getString(R.string.pro_dialog_title));
                                textView2.setText(steadyAIPhotoEditActivity.getResources().getString(R.string.pro_dialog_subtitle));
                                // The rewarded row (code 12) shows the enhance ad, or opens
                                // PurchaseActivity when no sessions remain. The purchase row (code
                                // 13) releases the lock and opens PurchaseActivity.
                                linearLayout.setOnClickListener(new SteadyPhotoEditClickListener(steadyAIPhotoEditActivity, 12));
                                linearLayout2.setOnClickListener(new SteadyPhotoEditClickListener(steadyAIPhotoEditActivity, 13));
                                steadyAIPhotoEditActivity.dialog.setOnDismissListener(new PhotoEditDismissListener(steadyAIPhotoEditActivity, 1));
                                steadyAIPhotoEditActivity.dialog.show();
                                return;
                            }
                            return;
                        }
                        MyApp.instance2.iapReady = false;
                        return;
                    } else if (!((modelBitmap) steadyAIPhotoEditActivity.modelBitmaps.get(SteadyAIPhotoEditActivity.selectedIndex)).getIs_Pro_Needed()) {
                        // With the remote flag off, a free template shows the rewarded ad
                        // directly, and ImageLoadCallback action 1 starts enhancement once it is
                        // shown. A pro-needed template only releases the lock.
                        CoreController.adsConfig.getAdsManager().showAd(steadyAIPhotoEditActivity, "regenscr_click_enhance", "regenscr_click_enhance", new ImageLoadCallback(steadyAIPhotoEditActivity, 1));
                        return;
                    } else {
                        MyApp.instance2.iapReady = false;
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                // promptText is cleared on every tap, even when the helper sheet is already
                // showing and no new one is built.
                steadyAIPhotoEditActivity.promptText = "";
                Dialog dialog3 = steadyAIPhotoEditActivity.loadingDialog;
                if (dialog3 == null || !dialog3.isShowing()) {
                    BottomSheetDialog loadingDialog = new BottomSheetDialog(steadyAIPhotoEditActivity, R.style.AppBottomDialogTheme);
                    steadyAIPhotoEditActivity.loadingDialog = loadingDialog;
                    AppUtils.setFullScreen(loadingDialog.getWindow());
                    steadyAIPhotoEditActivity.loadingDialog.setContentView(R.layout.dialog_prompt_helper);
                    AdsLogger.setWindowBackground(0, steadyAIPhotoEditActivity.loadingDialog.getWindow());
                    steadyAIPhotoEditActivity.loadingDialog.getWindow().setLayout(-1, -2);
                    TextView textView3 = (TextView) steadyAIPhotoEditActivity.loadingDialog.findViewById(R.id.mShortBtn);
                    TextView textView4 = (TextView) steadyAIPhotoEditActivity.loadingDialog.findViewById(R.id.mExcellentBtn);
                    TextView textView5 = (TextView) steadyAIPhotoEditActivity.loadingDialog.findViewById(R.id.mPortraitBtn);
                    TextView textView6 = (TextView) steadyAIPhotoEditActivity.loadingDialog.findViewById(R.id.mOfficeBtn);
                    LinearLayout linearLayout3 = (LinearLayout) steadyAIPhotoEditActivity.loadingDialog.findViewById(R.id.mClear);
                    EditText editText = (EditText) steadyAIPhotoEditActivity.loadingDialog.findViewById(R.id.prompt);
                    // Each of the four tabs gets a TabSelectClickListener holding all four tabs
                    // and the prompt field, with codes 0 to 3. The clear row uses
                    // PhotoEditClickListener code 3 with the same field.
                    textView3.setOnClickListener(new TabSelectClickListener(steadyAIPhotoEditActivity, textView3, textView4, textView5, textView6, editText, 0));
                    textView4.setOnClickListener(new TabSelectClickListener(steadyAIPhotoEditActivity, textView3, textView4, textView5, textView6, editText, 1));
                    textView5.setOnClickListener(new TabSelectClickListener(steadyAIPhotoEditActivity, textView6, textView3, textView4, textView5, editText, 2));
                    textView6.setOnClickListener(new TabSelectClickListener(steadyAIPhotoEditActivity, textView6, textView3, textView4, textView5, editText, 3));
                    linearLayout3.setOnClickListener(new PhotoEditClickListener(steadyAIPhotoEditActivity, editText, 3));
                    steadyAIPhotoEditActivity.loadingDialog.setOnDismissListener(new PhotoEditDismissListener(steadyAIPhotoEditActivity, 2));
                    steadyAIPhotoEditActivity.loadingDialog.show();
                    return;
                }
                return;
            case 6:
                // Codes 6, 10, 11 and 16 all just dismiss the shared dialog if it is showing.
                Dialog dialog4 = steadyAIPhotoEditActivity.dialog;
                if (dialog4 != null && dialog4.isShowing()) {
                    steadyAIPhotoEditActivity.dialog.dismiss();
                    return;
                }
                return;
            case 7:
                if (!MyApp.instance2.iapReady) {
                    MyApp.instance2.iapReady = true;
                    // Watermark removal logs TempWatermarkE6 first. Pro users then get the
                    // watermark turned off, the result recomposed, the icon switched and the lock
                    // released at once. Others have any open dialog dismissed and are shown the
                    // remove_watermark ad.
                    Bundle bundle = new Bundle();
                    bundle.putString("FxId", steadyAIPhotoEditActivity.fxId);
                    AppUtils.logEventWithParams(steadyAIPhotoEditActivity, "TempWatermarkE6", bundle);
                    if (IAPHelper.getIsPro(steadyAIPhotoEditActivity)) {
                        MyApp.instance2.iapReady = false;
                        steadyAIPhotoEditActivity.showWatermark = Boolean.FALSE;
                        steadyAIPhotoEditActivity.composeResult();
                        steadyAIPhotoEditActivity.previewIcon.setImageResource(R.drawable.ic_watermark_off);
                        Dialog dialog5 = steadyAIPhotoEditActivity.dialog;
                        if (dialog5 != null && dialog5.isShowing()) {
                            steadyAIPhotoEditActivity.dialog.dismiss();
                        }
                        return;
                    } else {
                        Dialog dialog6 = steadyAIPhotoEditActivity.dialog;
                        if (dialog6 != null && dialog6.isShowing()) {
                            steadyAIPhotoEditActivity.dialog.dismiss();
                        }
                    }
                    // A one-element array gives the ad callback a mutable Boolean cell, starting
                    // FALSE, passed together with this listener.
                    Boolean[] adState = {Boolean.FALSE};
                    CoreController.adsConfig.getAdsManager().showAd(steadyAIPhotoEditActivity, "remove_watermark", "remove_watermark", new a_2(3, this, adState));
                    return;
                }
                return;
            case 8:
                Dialog dialog7 = steadyAIPhotoEditActivity.editDialog;
                if (dialog7 != null && dialog7.isShowing()) {
                    steadyAIPhotoEditActivity.editDialog.dismiss();
                    return;
                }
                return;
            case 9:
                ArrayList arrayList = steadyAIPhotoEditActivity.styles;
                // isStyleSheetShowing blocks a second style sheet while one is up; it is set TRUE
                // before the sheet is built.
                if (!steadyAIPhotoEditActivity.isStyleSheetShowing.booleanValue()) {
                    steadyAIPhotoEditActivity.isStyleSheetShowing = Boolean.TRUE;
                    BottomSheetDialog loadingDialog2 = new BottomSheetDialog(steadyAIPhotoEditActivity);
                    // 67108864 is FLAG_TRANSLUCENT_STATUS and Integer.MIN_VALUE is
                    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS. Clearing the first and adding the second
                    // lets the status bar take the dialog_status_bar colour.
                    loadingDialog2.getWindow().clearFlags(67108864);
                    loadingDialog2.getWindow().addFlags(Integer.MIN_VALUE);
                    loadingDialog2.getWindow().setStatusBarColor(steadyAIPhotoEditActivity.getResources().getColor(R.color.dialog_status_bar));
                    // Feature 1 is Window.FEATURE_NO_TITLE, requested before the content view is
                    // set.
                    loadingDialog2.requestWindowFeature(1);
                    AppUtils.setFullScreen(loadingDialog2.getWindow());
                    loadingDialog2.setContentView(R.layout.dialog_style_sheet);
                    RecyclerView recyclerView = (RecyclerView) loadingDialog2.findViewById(R.id.mStyleRv);
                    // getBehavior creates the behavior on first use; it must exist before the peek
                    // height is set. The peek height is 1200 pixels.
                    if (loadingDialog2.getBehavior() == null) {
                        loadingDialog2.getBehavior();
                    }
                    loadingDialog2.getBehavior().setPeekHeight(1200);
                    if (recyclerView != null) {
                        // The adapter and grid are set only when the layout has mStyleRv. The grid
                        // has 2 columns, orientation 1 (vertical) and no reversed layout.
                        recyclerView.setAdapter(new StyleAdapter(steadyAIPhotoEditActivity, steadyAIPhotoEditActivity.styles, 1, new a_2(4, steadyAIPhotoEditActivity, loadingDialog2)));
                        recyclerView.setLayoutManager(new GridLayoutManager(steadyAIPhotoEditActivity, 2, 1, false));
                    }
                    loadingDialog2.setOnDismissListener(new PhotoEditDismissListener(steadyAIPhotoEditActivity, 3));
                    loadingDialog2.show();
                    return;
                }
                return;
            case 10:
                Dialog dialog8 = steadyAIPhotoEditActivity.dialog;
                if (dialog8 != null && dialog8.isShowing()) {
                    steadyAIPhotoEditActivity.dialog.dismiss();
                    return;
                }
                return;
            case 11:
                Dialog dialog9 = steadyAIPhotoEditActivity.dialog;
                if (dialog9 != null && dialog9.isShowing()) {
                    steadyAIPhotoEditActivity.dialog.dismiss();
                    return;
                }
                return;
            case 12:
                Dialog dialog10 = steadyAIPhotoEditActivity.dialog;
                if (dialog10 != null && dialog10.isShowing()) {
                    steadyAIPhotoEditActivity.dialog.dismiss();
                }
                // Code 12 always dismisses the dialog first. It then opens PurchaseActivity with
                // both flags reset when no sessions remain, or else shows the same enhance ad as
                // code 4.
                if (MyApp.instance2.rewardSession <= 0) {
                    steadyAIPhotoEditActivity.startActivity(new Intent(steadyAIPhotoEditActivity, PurchaseActivity.class));
                    MyApp.instance2.isLoading = Boolean.FALSE;
                    MyApp.instance2.iapReady = false;
                    return;
                }
                CoreController.adsConfig.getAdsManager().showAd(steadyAIPhotoEditActivity, "regenscr_click_enhance", "regenscr_click_enhance", new ImageLoadCallback(steadyAIPhotoEditActivity, 1));
                return;
            case 13:
                Dialog dialog11 = steadyAIPhotoEditActivity.dialog;
                if (dialog11 != null && dialog11.isShowing()) {
                    steadyAIPhotoEditActivity.dialog.dismiss();
                }
                MyApp.instance2.iapReady = false;
                steadyAIPhotoEditActivity.startActivity(new Intent(steadyAIPhotoEditActivity, PurchaseActivity.class));
                return;
            case 14:
                // exitDialog must already exist, since there is no null check.
                steadyAIPhotoEditActivity.exitDialog.dismiss();
                return;
            case 15:
                try {
                    // Stops the countdown and cancels the pending HTTP call before finishing. An
                    // exception is printed and skips finish, so the activity stays open.
                    CountDownTimer countDownTimer = steadyAIPhotoEditActivity.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    Call call = steadyAIPhotoEditActivity.call;
                    if (call != null) {
                        call.cancel();
                    }
                    steadyAIPhotoEditActivity.finish();
                    return;
                } catch (Exception e10) {
                    e10.printStackTrace();
                    return;
                }
            case 16:
                Dialog dialog12 = steadyAIPhotoEditActivity.dialog;
                if (dialog12 != null && dialog12.isShowing()) {
                    steadyAIPhotoEditActivity.dialog.dismiss();
                    return;
                }
                return;
            case 17:
                Dialog dialog13 = steadyAIPhotoEditActivity.dialog;
                if (dialog13 != null && dialog13.isShowing()) {
                    steadyAIPhotoEditActivity.dialog.dismiss();
                }
                // Code 17, the rewarded row of ImageLoadCallback's unlock dialog, dismisses it and
                // then runs checkRewardUnlock.
                steadyAIPhotoEditActivity.checkRewardUnlock();
                return;
            case 18:
                // Action 18 (the edit icon) opens the regenerate dialog.
                steadyAIPhotoEditActivity.showEditDialog();
                return;
            case 19:
                // The back icon routes through onBackPressed, so any back handling the activity
                // defines applies.
                steadyAIPhotoEditActivity.onBackPressed();
                return;
            case 20:
                // Action 20 (the regenerate button): pro users regenerate directly. Others need a
                // remaining reward session and a template not marked as needing pro.
                if (IAPHelper.getIsPro(steadyAIPhotoEditActivity)) {
                    steadyAIPhotoEditActivity.regenerate();
                    return;
                } else if (MyApp.instance2.rewardSession <= 0) {
                    MyApp.instance2.isLoading = Boolean.FALSE;
                    MyApp.instance2.iapReady = false;
                    AppUtils.showPromoDialog(steadyAIPhotoEditActivity);
                    return;
                } else if (!((modelBitmap) steadyAIPhotoEditActivity.modelBitmaps.get(SteadyAIPhotoEditActivity.selectedIndex)).getIs_Pro_Needed()) {
                    steadyAIPhotoEditActivity.regenerate();
                    return;
                } else {
                    // A pro-needed template with sessions left does nothing and touches no flag.
                    return;
                }
            default:
                // Any unknown code saves with mode 3.
                steadyAIPhotoEditActivity.saveResult(3, Boolean.FALSE);
                return;
        }
    }
}
