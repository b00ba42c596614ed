/*
 * Fills the purchase screen with a plan's price once billing reports it. Mode picks the plan: 0 is
 * monthly, 1 is yearly and any other value is weekly. Every branch writes the price into that
 * plan's continue button, shows the purchase button and hides the purchase spinner. The monthly
 * and weekly branches also reveal the ll_continue row. The monthly and yearly branches set one
 * more label 500 ms later, while the weekly branch writes its trial text at once.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import callbacks.PriceCallback;
import imagine.ai.art.photo.image.generator.R;

public final class PriceLoadCallback implements PriceCallback {
    public final PurchaseActivity activity;
    public final int mode;
    public PriceLoadCallback(PurchaseActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity =activity;
    }
    @Override
    public void onPriceLoaded(String price) {
        switch (mode){
            case 0:
                TextView tvContinueSubscriptionMonth = activity.findViewById(R.id.btn_continue_subscription_month);
                // Example: a price of "4.99" is joined straight onto the per_month string with no
                // space between them.
                tvContinueSubscriptionMonth.setText(price + activity.getString(R.string.per_month));
                activity.findViewById(R.id.btnPurchase).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.ll_continue).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.purchase_loading).setVisibility(View.GONE);
                // new Handler() binds to the Looper of the thread calling onPriceLoaded, so this
                // callback must run on a thread that has one, such as the main thread.
                new Handler().postDelayed(() -> {
                    TextView tvFreeTrialSubscriptionWeek = activity. findViewById(R.id.tv_free_trial_subscription_month);
                    tvFreeTrialSubscriptionWeek.setText(activity.getResources().getString(R.string.t7_day_free_trial) + " " + price + " " + activity.getResources().getString(R.string.after_that));
                }, 500);
                break;
            case 1:
                TextView btnFreeTrialSubscriptionYear = activity. findViewById(R.id.tv_free_trial_subscription_year);
                // The yearly trial label is a fixed literal and does not depend on the reported
                // price.
                btnFreeTrialSubscriptionYear.setText("20% off");
                TextView continueSubscriptionYear = activity. findViewById(R.id.btn_continue_subscription_year);
                // The text is built as continue_with_billed, a space, the price, then per_year
                // with no space before it.
                continueSubscriptionYear.setText(activity.getString(R.string.continue_with_billed) + " " + price + activity.getResources().getString(R.string.per_year));
                activity.findViewById(R.id.btnPurchase).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.purchase_loading).setVisibility(View.GONE);
                new Handler().postDelayed(() -> {
                    TextView tvStatusPriceYear = activity. findViewById(R.id.tv_status_price_year);
                    // The bare price is set here with no surrounding text.
                    tvStatusPriceYear.setText(price);
                }, 500);
                break;
            default:
                TextView tvContinueSubscriptionWeek1 = activity.findViewById(R.id.btn_continue_subscription_week);
                tvContinueSubscriptionWeek1.setText(price + activity.getString(R.string.per_week));
                activity.findViewById(R.id.btnPurchase).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.ll_continue).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.purchase_loading).setVisibility(View.GONE);
                TextView tvFreeTrialSubscriptionWeek1 = activity. findViewById(R.id.tv_free_trial_subscription_week);
                // The text is built as the trial phrase, price, after_3_months and no_commitment,
                // joined by single spaces and ending with a comma.
                tvFreeTrialSubscriptionWeek1.setText(activity.getResources().getString(R.string.enjoy_trial_subscription) + " " + price + " "
                        + activity.getString(R.string.after_3_months) + " " + activity.getResources().getString(R.string.no_commitment) + ",");
                break;
        }


    }
}
