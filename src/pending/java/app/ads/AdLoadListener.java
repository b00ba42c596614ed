/*
 * Callback given to the ad content by AdLoadRunnable: on success it builds an AdFlowRequest from
 * the task's unit controller and the content's c field, stores it as the flow's pending request
 * and starts it; on an infrastructure error it reports FAILED_TO_LOAD_AD to the task's callback.
 */
package app.ads;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveInfrastructureError;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.flow.q_2;

import adloading.AdErrorReason;

public final class AdLoadListener implements com.fyber.inneractive.sdk.interfaces.a_2.a_3 {

    public final AdLoadRunnable task;

    public AdLoadListener(AdLoadRunnable adLoadRunnable) {
        this.task = adLoadRunnable;
    }

    @Override
    public final void a(InneractiveAdRequest request) {
        AdLoadRunnable task= this.task;
        AdFlowController adFlow = task.adFlow;
        // The cast matches AdLoadRunnable.run, which already treats adInterface as h_2 before this
        // callback can fire.
        q_2 adContent = ((com.fyber.inneractive.sdk.flow.h_2) task.adInterface).c;
        InneractiveUnitController adFlowController = task.unitController;
        adFlow.pendingRequest = new AdFlowRequest(adFlowController,adContent);
        adFlow.startRequest(adFlow.pendingRequest);
    }

    @Override
    public final void a(InneractiveInfrastructureError inneractiveInfrastructureError) {
        this.task.listener.onAdLoadFailed(AdErrorReason.FAILED_TO_LOAD_AD);
    }
}
