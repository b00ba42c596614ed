/*
 * Serves both as a swipe-to-refresh handler for a RecordsFragment and as a billing callback that
 * records a completed purchase. onRefresh resets the fragment's paging and ad counters and flags a
 * fresh first load. onProductPurchased saves the purchase details to preferences and sets the pro
 * state through IAPHelper. The other callbacks do nothing.
 */
package app.purchase;

import android.view.View;

import com.meltato.android.sdk.billing.dto.PurchaseInfo;

import billing.PurchaseHistoryListener;

import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.Fragment.RecordsFragment;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import imagine.ai.art.photo.image.generator.utils.OnClickStyle;
import imagine.ai.art.photo.image.generator.utils.PrefManager;

import java.text.SimpleDateFormat;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public final class RefreshListener implements
        OnClickStyle,
        PurchaseHistoryListener,
        OnRefreshListener {
    // Role of this instance: 4 is the application's purchase handler (payload MyApp); a
    // RecordsFragment payload refreshes that list. The library roles of the merged class are in
    // RefreshListener.library-cases.java.
    public int kind;
    /**
     * onRefresh casts this to RecordsFragment, so instances that receive refreshes must be given
     * one; the billing path never reads it and uses MyApp.instance.
     */
    public final Object payload;

    public RefreshListener(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onRefresh() {
        // While a load is already running, a refresh does nothing, so overlapping requests never
        // reset the counters in the middle of a load.
        if (((RecordsFragment) this.payload).loading) {
            return;
        }
        ((RecordsFragment) this.payload).loadingLayout.setVisibility(View.GONE);
        ((RecordsFragment) this.payload).pageNumber = 0;
        ((RecordsFragment) this.payload).adCounter = 0;
        ((RecordsFragment) this.payload).adPosition = 0;

        ((RecordsFragment) this.payload).swipeRefresh.setRefreshing(true);
        ((RecordsFragment) this.payload).firstLoad = true;
        ((RecordsFragment) this.payload).loading = true;
        MyApp.instance.isProFlag = true;

        ((RecordsFragment) this.payload).setMenuVisibility(true);
    }

    @Override
    public void onClick(int position) {

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingInitialized() {

    }

    @Override
    public void onProductPurchased(String productId, PurchaseInfo details) {
        // Purchase details are stored only when both the purchase data and its time are present;
        // the pro state below is updated either way.
        if( details.getPurchaseData()!=null && details.getPurchaseData().getPurchaseTime()!=null) {
            // SimpleDateFormat here formats in the device's default time zone and locale.
            PrefManager.SaveString(MyApp.instance,"PurchaseDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(details.getPurchaseData().getPurchaseTime()));
            PrefManager.SaveString(MyApp.instance,"InappToken", String.valueOf(details.getPurchaseData().getPurchaseToken()));
            PrefManager.SaveString(MyApp.instance,"purchase_orderId",details.getPurchaseData().getOrderId());

        }
        // productId must be non-null. Each known id sets an expiry that many days from now, so
        // ai.pro.week gives Expire(now, 7), while any other id clears pro status with empty
        // strings.
        if(productId.equals("ai_pro_month")){
            IAPHelper.setIsLyPro(MyApp.instance,true,"ai_pro_month",IAPHelper.Expire(System.currentTimeMillis(),30));
        }else if(productId.equals("ai.pro.week")){
            IAPHelper.setIsLyPro(MyApp.instance,true,"ai.pro.week",IAPHelper.Expire(System.currentTimeMillis(),7));
        }else if(productId.equals("ai.pro.year")){
            IAPHelper.setIsLyPro(MyApp.instance,true,"ai.pro.year",IAPHelper.Expire(System.currentTimeMillis(),365));
        }else{
            IAPHelper.setIsLyPro(MyApp.instance,false,"","");
        }

    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {

    }

    @Override
    public void onBillingDataSave(boolean flag) {

    }

}
