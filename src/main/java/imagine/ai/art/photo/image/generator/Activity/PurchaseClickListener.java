/*
 * Click handler for the purchase screen, with mode choosing the action. Mode 0 closes the screen.
 * Modes 1 and 2 open the terms-of-use and privacy-policy URLs from RemoteConfig. Modes 3 and 4
 * select the monthly and yearly plans, and any other mode selects the weekly plan. Plan selection
 * looks up that plan's radio button and trial label, then passes them to selectPlan with the
 * clicked view and the product id.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.RemoteConfig;

public final class PurchaseClickListener implements View.OnClickListener {
    public final PurchaseActivity activity;
    public final int mode;
    public PurchaseClickListener(PurchaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        switch (mode){
            case 0:
                activity.finish();
                break;
            case 1:
                activity.getResources().getString(R.string.terms_of_use);
                // The URL comes from RemoteConfig, not from resources, so changing it needs no new
                // build of the layout strings.
                AppUtils.openUrl(activity, RemoteConfig.termsOfUseUrl);
                break;
            case 2:
                activity.getResources().getString(R.string.privacy_policy);
                AppUtils.openUrl(activity, RemoteConfig.privacyPolicyUrl);
                break;
            case 3:
                RadioButton rdOption = activity.findViewById(R.id.rb_option_subscription_month);
                TextView btnFreeTrialSubscription = activity.findViewById(R.id.btn_free_trial_subscription_month);
                // The clicked view is cast to CardView, so the plan modes must be attached only to
                // CardView items, or the cast throws.
                activity.selectPlan((CardView) v, rdOption, btnFreeTrialSubscription, "ai_pro_month");
                break;
            case 4:
                RadioButton rbAnnual = activity.findViewById(R.id.rb_option_subscription_year);
                TextView btnFreeTrialSubscriptionAnnual = activity.findViewById(R.id.btn_free_trial_subscription_year);
                // These product ids are the same strings PurchaseLoadTask queries prices for, so a
                // renamed plan needs both places changed.
                activity.selectPlan((CardView) v, rbAnnual, btnFreeTrialSubscriptionAnnual, "ai.pro.year");
                break;
            default:
                RadioButton rbWeek = activity.findViewById(R.id.rb_option_subscription_week);
                TextView btnFreeTrialSubscription1 = activity.findViewById(R.id.btn_free_trial_subscription_week);
                // The weekly plan is the fallback for any mode above 4.
                activity.selectPlan((CardView) v, rbWeek, btnFreeTrialSubscription1, "ai.pro.week");
        }

    }
}
