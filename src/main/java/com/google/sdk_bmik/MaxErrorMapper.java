/*
 * Translates an InneractiveErrorCode into a MaxAdapterError. The enum constant is looked up in
 * InneractiveErrorCodeMap's switch table, and the resulting case number picks one of the standard
 * MaxAdapterError categories. A new error is then built from that category's code and message plus
 * the original constant's ordinal and name.
 */
package com.google.sdk_bmik;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;

public final class MaxErrorMapper {

    public static final MaxAdapterError toMaxError(MaxErrorMapper mapper, InneractiveErrorCode errorCode) {
        MaxErrorImpl baseError;

        // A null code becomes -1, and any case number outside 1–20 reaches default, giving
        // UNSPECIFIED.
        switch (errorCode == null ? -1 : InneractiveErrorCodeMap.$SwitchMap$com$fyber$inneractive$sdk$external$InneractiveErrorCode[errorCode.ordinal()]) {
            case 1:
                baseError = MaxAdapterError.NO_FILL;

                break;
            case 2:
                baseError = MaxAdapterError.SERVER_ERROR;

                break;
            case 3:
                baseError = MaxAdapterError.BAD_REQUEST;

                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                baseError = MaxAdapterError.INTERNAL_ERROR;

                break;
            case 9:
                baseError = MaxAdapterError.AD_NOT_READY;

                break;
            case 10:
            case 11:
            case 12:
                baseError = MaxAdapterError.TIMEOUT;

                break;
            case 13:
                baseError = MaxAdapterError.NO_CONNECTION;

                break;
            case 14:
            case 15:
            case 16:
            case 17:
                baseError = MaxAdapterError.NOT_INITIALIZED;

                break;
            case 18:
            case 19:
            case 20:
                baseError = MaxAdapterError.INVALID_CONFIGURATION;

                break;
            default:
                baseError = MaxAdapterError.UNSPECIFIED;
        }

        // For a null code the extra fields are 0 and an empty name; for example, null yields
        // UNSPECIFIED's code and message with 0 and "".
        return new MaxAdapterError(
                baseError.getErrorCode(),
                baseError.getErrorMessage(),
                errorCode != null ? errorCode.ordinal() : 0,
                errorCode != null ? errorCode.name() : ""
        );
    }
}
