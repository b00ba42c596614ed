package app.purchase;

import android.os.ParcelFileDescriptor;
import android.view.View;

import stream.ResponseSink;

import com.meltato.android.sdk.billing.dto.PurchaseInfo;
import com.google.common.io.BaseEncoding;
import com.smaato.sdk.core.errorreport.ErrorReporter;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.network.Call;
import com.smaato.sdk.core.network.Callback;
import com.smaato.sdk.core.network.Response;

import billing.BillingHandler;

import channels.ChannelSource;

import app.transport.RequestState;
import app.transport.ResponseWriter;

import java.util.Objects;

import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.Fragment.RecordsFragment;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import imagine.ai.art.photo.image.generator.utils.OnClickStyle;
import imagine.ai.art.photo.image.generator.utils.PrefManager;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import io.perfmark.PerfMark;

import refresh.RefreshCallback;

import functional.Mapper;

import operators.ZipOperator;

import okhttp3.Headers.Builder;

public final class RefreshListener implements
        OnClickStyle,
        ChannelSource,
        BillingHandler,
        RefreshCallback,
        Mapper,
        Callback,
        org.chromium.net.c_2 {
    // Role of this instance: 8 holds alternating names and values, 10 collects spread elements.
    public int kind;
    public final Object payload;

    public RefreshListener(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public RefreshListener(int element) {
        super();
        this.kind = 10;
        this.payload = new ArrayList<>(element);
    }

    public void spreadInto(Object spreadable) {
        if (spreadable == null) {
            return;
        } else if (spreadable instanceof Object[]) {
            Object[] array = (Object[]) spreadable;
            if (array.length > 0) {
                ArrayList list = (ArrayList) this.payload;
                list.ensureCapacity(list.size() + array.length);
                Collections.addAll(list, array);
            }
        } else if (spreadable instanceof Collection) {
            ((ArrayList) this.payload).addAll((Collection) spreadable);
        } else if (spreadable instanceof Iterable) {
            for (Object spread : (Iterable) spreadable) {
                ((ArrayList) this.payload).add(spread);
            }
        } else if (spreadable instanceof Iterator) {
            Iterator<?> iterator = (Iterator<?>) spreadable;
            while (iterator.hasNext()) {
                ((ArrayList) this.payload).add(iterator.next());
            }
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + spreadable.getClass());
        }
    }

    @Override
    public Object apply(Object value) {
        Object apply = ((Mapper) ((ZipOperator) this.payload).zipper).apply(new Object[]{value});
        Objects.requireNonNull(apply, "The zipper returned a null value");
        return apply;
    }

    @Override
    public FileChannel openChannel() throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.payload;
        if (parcelFileDescriptor.getStatSize() == -1L) {
            parcelFileDescriptor.close();
            throw new IllegalArgumentException("Not a file: " + (ParcelFileDescriptor) this.payload);
        }
        return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel();
    }

    @Override
    public void resetAndRefresh() {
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

    public void e(ResponseSink sink, byte[] value) {
        PerfMark.begin();
        String string;
        try {
            string = "/" + ((RequestState) this.payload).method.fullName;
            if (value != null) {
                ((RequestState) this.payload).useGet = true;
                string = string + "?" + BaseEncoding.base64().encode(value);
            }

            synchronized (((RequestState) this.payload).state.lock) {
                ResponseWriter.sendHeaders(((RequestState) this.payload).state, sink, string);
            }
        } catch (Throwable e) {
            try {
                PerfMark.instance.getClass();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        PerfMark.instance.getClass();
    }

    public int size() {
        switch (this.kind) {
            default:
                return ((ArrayList) this.payload).size();
            case 8:
                return ((String[]) this.payload).length / 2;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default:
                return super.toString();
            case 8:
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < size(); i++) {
                    sb.append(keyAt(i));
                    sb.append(": ");
                    sb.append(valueAt(i));
                    sb.append("\n");
                }
                return sb.toString();
        }
    }

    private String keyAt(int index) {
        if (index >= 0 && (index * 2) < ((String[]) this.payload).length) {
            return ((String[]) this.payload)[index * 2];
        }
        return null;
    }

    private String valueAt(int index) {
        if (index >= 0 && ((index * 2) + 1) < ((String[]) this.payload).length) {
            return ((String[]) this.payload)[(index * 2) + 1];
        }
        return null;
    }

    public RefreshListener(Builder keyValues, int keyValues2) {
        this(keyValues);
        this.kind = 8;
    }

    public RefreshListener(Builder keyValueIn) {
        this.kind = 8;
        List<String> list = keyValueIn.namesAndValues;
        this.payload = list.toArray(new String[list.size()]);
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
        if( details.getPurchaseData()!=null && details.getPurchaseData().getPurchaseTime()!=null) {
            PrefManager.SaveString(MyApp.instance,"PurchaseDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(details.getPurchaseData().getPurchaseTime()));
            PrefManager.SaveString(MyApp.instance,"InappToken", String.valueOf(details.getPurchaseData().getPurchaseToken()));
            PrefManager.SaveString(MyApp.instance,"purchase_orderId",details.getPurchaseData().getOrderId());

        }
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


    @Override
    public void onResponse(Call call, Response response) {
        int responseCode = response.responseCode();
        if (responseCode >= 200 && responseCode < 300) {
            ((ErrorReporter) this.payload).logger.debug(LogDomain.UNIFIED_BIDDING, "Error report request has been accepted by server", new Object[0]);
        } else {
            ((ErrorReporter) this.payload).logger.error(LogDomain.UNIFIED_BIDDING, "Error report request has not been accepted, response code: %d", Integer.valueOf(responseCode));
        }
    }

    @Override
    public void onFailure(Call call, Exception exception) {
        ((ErrorReporter) this.payload).logger.error(LogDomain.UNIFIED_BIDDING, "Error report request failed: %s", exception);
    }
}
