/*
 * Turns mediation SDK start-up callbacks into the result of a MaxAdapter initialization. On start
 * or failure it logs through the adapter and records the outcome in the static
 * FairBidMediationAdapter.initializationStatus field. It then passes that same status to the
 * completion listener, with the error message on failure and null on success. Per-network start
 * events are accepted but ignored.
 */
package com.google.sdk_bmik;

import com.applovin.mediation.adapter.MaxAdapter;
import com.meltato.android.sdk.mediation.applovin.custom.FairBidMediationAdapter;
import com.fyber.fairbid.ads.FairBidListener;
import com.fyber.fairbid.ads.mediation.MediatedNetwork;

public final class FairBidInitListener implements FairBidListener {
    public final MaxAdapter.OnCompletionListener listener;

    public final FairBidMediationAdapter adapter;

    public FairBidInitListener(FairBidMediationAdapter fairBidMediationAdapter, MaxAdapter.OnCompletionListener onCompletionListener) {
        this.adapter = fairBidMediationAdapter;
        this.listener = onCompletionListener;
    }

    @Override
    public final void mediationFailedToStart(String str, int errorCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "errorMessage");
        // errorCode appears only in the log; the listener receives the message string.
        FairBidMediationAdapter.access$logAd(this.adapter, "Inneractive SDK failed to initialize with error: " + errorCode);
        // The static status is set before onCompletion, so code reading it from inside the
        // listener sees the final value.
        FairBidMediationAdapter.initializationStatus = MaxAdapter.InitializationStatus.INITIALIZED_FAILURE;
        this.listener.onCompletion(FairBidMediationAdapter.initializationStatus, str);
    }

    @Override
    public final void mediationStarted() {
        FairBidMediationAdapter.access$logAd(this.adapter, "Inneractive SDK initialized");
        FairBidMediationAdapter.initializationStatus = MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS;
        this.listener.onCompletion(FairBidMediationAdapter.initializationStatus, null);
    }

    @Override
    public final void onNetworkFailedToStart(MediatedNetwork mediatedNetwork, String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediatedNetwork, "network");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "errorMessage");
    }

    @Override
    public final void onNetworkStarted(MediatedNetwork mediatedNetwork) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediatedNetwork, "network");
    }
}
