/*
 * Identifies a session within an ad space and parses it from a string of the form
 * adSpaceId:sessionId. Values whose ad space does not match the expected one are rejected. create
 * validates and builds through the builder, and toString writes the same colon-separated form back
 * out.
 */
package com.smaato.sdk.core.ub;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class UbId {

    @Nullable
    public static UbId create(@NonNull String adSpaceId, @Nullable String value) {
        // Null or empty input yields null rather than an exception.
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        // Exactly one separating colon is required. "a:b:c" splits into three parts and is
        // rejected. "a:" splits into one part, because split drops trailing empty strings.
        final String[] s = value.split(":");
        if (s.length != 2) {
            return null;
        }

        String validAdSpaceId = s[0];
        String validSessionId = s[1];
        if (TextUtils.isEmpty(validSessionId)) {
            return null;
        }

        // Ad space ids match case-insensitively, but the caller's adSpaceId is stored, not the
        // parsed one: for caller "ABC" and value "abc:s1" the result holds "ABC".
        if (!adSpaceId.equalsIgnoreCase(validAdSpaceId)) {
            return null;
        }

        return UbId.builder()
                .adSpaceId(adSpaceId)
                .sessionId(validSessionId)
                .build();
    }

    @NonNull
    public abstract String sessionId();

    @NonNull
    public abstract String adSpaceId();

    @Override
    @NonNull
    public String toString() {
        return adSpaceId() + ":" + sessionId();
    }

    @NonNull
    public static Builder builder() {
        return new UbIdBuilderImpl();
    }

    public static abstract class Builder {

        public abstract Builder sessionId(String sessionId);

        public abstract Builder adSpaceId(String adSpaceId);

        public abstract UbId build();

    }

}
