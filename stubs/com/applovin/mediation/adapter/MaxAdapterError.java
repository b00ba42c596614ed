// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), unusable here (its com.applovin.impl.a clashes with the tree, and it calls AppLovin's servers): no SDK key, so loads never fill.
package com.applovin.mediation.adapter;

import com.applovin.impl.mediation.MaxErrorImpl;

/** The errors an adapter reports, with the SDK's codes and messages. */
public class MaxAdapterError extends MaxErrorImpl {
    public static final MaxAdapterError NO_FILL = new MaxAdapterError(204, "No Fill");
    public static final MaxAdapterError UNSPECIFIED = new MaxAdapterError(-5200, "Unspecified Error");
    public static final MaxAdapterError INVALID_CONFIGURATION = new MaxAdapterError(-5202, "Invalid Configuration");
    public static final MaxAdapterError BAD_REQUEST = new MaxAdapterError(-5203, "Bad Request");
    public static final MaxAdapterError NOT_INITIALIZED = new MaxAdapterError(-5204, "Not Initialized");
    public static final MaxAdapterError AD_NOT_READY = new MaxAdapterError(-5205, "Ad Not Ready");
    public static final MaxAdapterError TIMEOUT = new MaxAdapterError(-5206, "Request Timed Out");
    public static final MaxAdapterError NO_CONNECTION = new MaxAdapterError(-5207, "No Connection");
    public static final MaxAdapterError SERVER_ERROR = new MaxAdapterError(-5208, "Server Error");
    public static final MaxAdapterError INTERNAL_ERROR = new MaxAdapterError(-5209, "Internal Error");

    public MaxAdapterError(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }

    public MaxAdapterError(int errorCode, String errorMessage, int mediatedNetworkErrorCode, String mediatedNetworkErrorMessage) {
        super(errorCode, errorMessage, mediatedNetworkErrorCode, mediatedNetworkErrorMessage);
    }
}
