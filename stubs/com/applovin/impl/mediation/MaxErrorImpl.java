// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), unusable here (its com.applovin.impl.a clashes with the tree, and it calls AppLovin's servers): no SDK key, so loads never fill.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxError;

/** The SDK's MaxError, with the mediated network's own code and message beside MAX's. */
public class MaxErrorImpl implements MaxError {
    private final int errorCode;
    private final String errorMessage;
    private final int mediatedNetworkErrorCode;
    private final String mediatedNetworkErrorMessage;

    public MaxErrorImpl(int errorCode, String errorMessage) {
        this(errorCode, errorMessage, 0, "");
    }

    public MaxErrorImpl(int errorCode, String errorMessage, int mediatedNetworkErrorCode, String mediatedNetworkErrorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage != null ? errorMessage : "";
        this.mediatedNetworkErrorCode = mediatedNetworkErrorCode;
        this.mediatedNetworkErrorMessage = mediatedNetworkErrorMessage != null ? mediatedNetworkErrorMessage : "";
    }

    @Override
    public int getCode() {
        return errorCode;
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "MaxError{code=" + errorCode + ", message=\"" + errorMessage + "\", mediatedNetworkErrorCode="
                + mediatedNetworkErrorCode + ", mediatedNetworkErrorMessage=\"" + mediatedNetworkErrorMessage + "\"}";
    }
}
