/*
 * Builds a lookup table from InneractiveErrorCode ordinals to the case numbers 1 to 21, which lets
 * a switch branch on an error code by int. The array is sized to the number of enum constants
 * present at runtime, so any constant not listed here keeps the value 0.
 */
package com.google.sdk_bmik;

import com.fyber.inneractive.sdk.external.InneractiveErrorCode;

public abstract class InneractiveErrorCodeMap {
    /**
     * Index this with code.ordinal(). A value from 1 to 21 selects a case, and 0 means the code is
     * not mapped. For example, map[NO_FILL.ordinal()] is 1.
     */
    public static final int[] $SwitchMap$com$fyber$inneractive$sdk$external$InneractiveErrorCode;

    static {
        int[] map = new int[InneractiveErrorCode.values().length];
        try {
            // Each entry has its own catch. If the runtime enum lacks a constant, NoSuchFieldError
            // leaves only that entry at 0 instead of failing class initialization.
            map[InneractiveErrorCode.NO_FILL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.SERVER_INTERNAL_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.SERVER_INVALID_RESPONSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.SDK_INTERNAL_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.ERROR_CODE_NATIVE_VIDEO_NOT_SUPPORTED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.NATIVE_ADS_NOT_SUPPORTED_FOR_OS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.UNSUPPORTED_SPOT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.NON_SECURE_CONTENT_DETECTED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.CANCELLED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.CONNECTION_TIMEOUT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.LOAD_TIMEOUT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.IN_FLIGHT_TIMEOUT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.CONNECTION_ERROR.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.UNKNOWN_APP_ID.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.INVALID_INPUT.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.SDK_NOT_INITIALIZED.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.SDK_NOT_INITIALIZED_OR_CONFIG_ERROR.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.ERROR_CONFIGURATION_MISMATCH.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.ERROR_CONFIGURATION_NO_SUCH_SPOT.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            map[InneractiveErrorCode.SPOT_DISABLED.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            // UNSPECIFIED takes 21, the highest case number in the table.
            map[InneractiveErrorCode.UNSPECIFIED.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        // The static field is assigned once, after every entry is written, so readers never see a
        // partly filled table.
        $SwitchMap$com$fyber$inneractive$sdk$external$InneractiveErrorCode = map;
    }
}
