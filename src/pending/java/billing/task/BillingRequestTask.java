/*
 * Wraps one billing service request as a Callable so it can be run on an executor. The constructor
 * keeps the client, API version, product type, token and extra Bundle. call() passes them, with
 * the app's package name and a null argument, to client.service.zzg and returns its result,
 * letting a RemoteException propagate.
 */
package billing.task;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class BillingRequestTask implements Callable {

    public final BillingClientImpl client;
    public final int apiVersion;
    public final String productType;
    public final String token;
    public final Bundle extras;

    public BillingRequestTask(BillingClientImpl client, int apiVersion, String productType, String token, RequestParams params, Bundle bundle) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productType = productType;
        this.token = token;
        this.extras = bundle;
    }

    @Override
    public final Object call() throws RemoteException {
        BillingClientImpl client = this.client;
        int apiVersion = this.apiVersion;
        String productType = this.productType;
        String token = this.token;
        Bundle extras = this.extras;
        return client.service.zzg(apiVersion, client.context.getPackageName(), productType, token, null, extras);
    }
}
