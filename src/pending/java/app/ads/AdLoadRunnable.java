/*
 * Prepares and starts loading a parsed ad response: it finds the spot's config, attaches demand
 * info taken from the response's impression data and the global config, sets the flow's caching
 * flag on the ad content and calls its load with an AdLoadListener built from this task, which
 * later reads the task's fields to start the flow request.
 */
package app.ads;

import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.config.global.s_2;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.util.IAlog;

import java.util.HashMap;

import adloading.AdLoadCallback;
import spotconfig.ConfigHolder;

public final class AdLoadRunnable implements Runnable {
    public final InneractiveUnitController unitController;
    public final AdFlowController adFlow;
    public final com.fyber.inneractive.sdk.interfaces.a_2 adInterface;
    public final com.fyber.inneractive.sdk.response.e_2 response;
    public final AdLoadCallback listener;


    public AdLoadRunnable(InneractiveUnitController unitController, com.fyber.inneractive.sdk.interfaces.a_2 adInterface, com.fyber.inneractive.sdk.response.e_2 response, AdLoadCallback adLoadListener, AdFlowController adFlow) {
        this.adFlow = adFlow;
        this.response = response;
        this.adInterface = adInterface;
        this.unitController = unitController;
        this.listener = adLoadListener;
    }

    @Override
    public final void run() {
        AdFlowController adFlow = this.adFlow;
        s_2 obtainAdHolder = (s_2) ((HashMap) ((ConfigHolder) adFlow.configHolder).configs).get(adFlow.spotId);
        // A spot with no entry in the config map, or one mapped to null, falls back to the default
        // from s_2.b().
        if (obtainAdHolder == null) {
            obtainAdHolder = com.fyber.inneractive.sdk.config.global.s_2.b();
        }
        com.fyber.inneractive.sdk.config.global.e_2 demandInfo = new com.fyber.inneractive.sdk.config.global.e_2();
        ImpressionData impressionData = response.r;
        // Responses without impression data leave the demand id null.
        demandInfo.a = impressionData != null ? impressionData.getDemandId() : null;
        try {
            demandInfo.b = Long.valueOf(IAConfigManager.M.d);
        } catch (NumberFormatException unused) {
            IAlog.a("invalid publisherId", new Object[0]);
        }
        obtainAdHolder.a(demandInfo);
        com.fyber.inneractive.sdk.response.e_2 adResponse = this.response;
        boolean shouldCache = this.adFlow.shouldCache;
        AdLoadListener adLoadListener = new AdLoadListener(this);
        com.fyber.inneractive.sdk.flow.h_2 adContent = (com.fyber.inneractive.sdk.flow.h_2) this.adInterface;
        // Set before a(...) so the caching flag is already on the content when loading starts.
        adContent.h = shouldCache;
        adContent.a(null, adResponse, obtainAdHolder, adLoadListener, null);
    }
}
