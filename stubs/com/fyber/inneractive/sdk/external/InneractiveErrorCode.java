// Stand-in for Fyber Marketplace's (Inneractive SDK) error codes, com.fyber.inneractive.sdk.external, which no registry reached here serves.
package com.fyber.inneractive.sdk.external;

/** The load and show errors of the Inneractive SDK, by the names the SDK's MAX error mapping reads. */
public enum InneractiveErrorCode {
    NO_FILL,
    SERVER_INTERNAL_ERROR,
    SERVER_INVALID_RESPONSE,
    SDK_INTERNAL_ERROR,
    ERROR_CODE_NATIVE_VIDEO_NOT_SUPPORTED,
    NATIVE_ADS_NOT_SUPPORTED_FOR_OS,
    UNSUPPORTED_SPOT,
    NON_SECURE_CONTENT_DETECTED,
    CANCELLED,
    CONNECTION_TIMEOUT,
    LOAD_TIMEOUT,
    IN_FLIGHT_TIMEOUT,
    CONNECTION_ERROR,
    UNKNOWN_APP_ID,
    INVALID_INPUT,
    SDK_NOT_INITIALIZED,
    SDK_NOT_INITIALIZED_OR_CONFIG_ERROR,
    ERROR_CONFIGURATION_MISMATCH,
    ERROR_CONFIGURATION_NO_SUCH_SPOT,
    SPOT_DISABLED,
    UNSPECIFIED
}
