/*
 * Reacts to the outcome of a purchase started from PurchaseActivity, with mode choosing between
 * two success paths. Mode 0 relaunches SplashActivity. Any other mode first stores the purchase
 * time with PrefManager and marks the selected product as pro through IAPHelper, then starts
 * MyApp. Both success paths close the task and end the process. A failure in either mode only
 * shows a toast.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.content.Intent;

import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import imagine.ai.art.photo.image.generator.utils.PrefManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import listeners.PurchaseCallback;

public final class BillingResultCallback implements PurchaseCallback {
    public final PurchaseActivity activity;
    public final int mode;
    public BillingResultCallback(PurchaseActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onBillingSuccess(String purchaseToken) {
        switch (mode){
            case 0:
                activity.startActivity(new Intent(activity, SplashActivity.class));
                activity.finish();
                // finishAffinity closes every activity in this task beneath the purchase screen.
                // System.exit then stops the process, so the break after it is never reached.
                activity.finishAffinity();
                System.exit(0);
                break;
            default:
                // The time is formatted as text with the device's default locale and time zone, so
                // the saved value is local wall-clock time.
                Date date = new Date(System.currentTimeMillis());
                SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String mDate = fmtOut.format(date);
                PrefManager.SaveString(activity, "PurchaseDate", mDate);
                IAPHelper.setIsLyPro(activity, true, activity.selectedProductId, IAPHelper.Expire(System.currentTimeMillis(), 7300));
                activity.startActivity(new Intent(activity, MyApp.class));
                activity.finish();
                activity.finishAffinity();
                System.exit(0);
        }

    }

    @Override
    public void onBillingFail(String message, int errorCode) {
        switch (mode){
            case 0:
                int status1 = PurchaseActivity.DEFAULT_VALUE ;
                activity.showToast("error");
                break;
            default:
                int status = PurchaseActivity.DEFAULT_VALUE ;
                activity.showToast("error");
        }

    }

    /**
     * Left empty, so a report that a product is already billing causes no action here.
     */
    @Override
    public void onProductIsBilling(String sku) {

    }
}
