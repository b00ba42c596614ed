// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), unusable here (its com.applovin.impl.a clashes with the tree, and it calls AppLovin's servers): no SDK key, so loads never fill.
package com.applovin.mediation.adapter;

/** The mediation adapter API: how an adapter reports that its network has started. */
public interface MaxAdapter {
    /**
     * Only two statuses exist in this stub, while the SDK's enum also has states such as
     * INITIALIZING and NOT_INITIALIZED.
     */
    enum InitializationStatus {
        INITIALIZED_FAILURE,
        INITIALIZED_SUCCESS
    }

    interface OnCompletionListener {
        void onCompletion(InitializationStatus status, String errorMessage);
    }
}
