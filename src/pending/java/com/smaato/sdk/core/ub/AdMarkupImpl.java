/*
 * Immutable value holder for one ad's markup and its metadata, exposed through the AdMarkup
 * accessors. Equality and hashing cover all seven fields. Two objects with the same values compare
 * equal even when the other one is a different AdMarkup implementation. Only creativeId may be
 * null in those comparisons; every other field must be non-null or equals and hashCode throw
 * NullPointerException.
 */
package com.smaato.sdk.core.ub;

import com.smaato.sdk.core.ad.Expiration;
import com.smaato.sdk.core.api.ImpressionCountingType;

public final class AdMarkupImpl extends AdMarkup {

    public final String markup;
    public final String adFormat;
    public final String sessionId;
    public final String creativeId;
    public final String adSpaceId;
    public final Expiration expiresAt;
    public final ImpressionCountingType impressionCountingType;

    /**
     * Stores the arguments as given, with no null checks; creativeId is the only field the
     * equality code tolerates as null.
     */
    public AdMarkupImpl(String markup, String adFormat, String sessionId, String creativeId, String adSpaceId, Expiration expiresAt, ImpressionCountingType impressionCountingType) {
        this.markup = markup;
        this.adFormat = adFormat;
        this.sessionId = sessionId;
        this.creativeId = creativeId;
        this.adSpaceId = adSpaceId;
        this.expiresAt = expiresAt;
        this.impressionCountingType = impressionCountingType;
    }

    @Override
    public final String markup() {
        return markup;
    }

    @Override
    public final String adFormat() {
        return adFormat;
    }

    @Override
    public final String sessionId() {
        return sessionId;
    }

    @Override
    public final String creativeId() {
        return creativeId;
    }

    @Override
    public final String adSpaceId() {
        return adSpaceId;
    }

    @Override
    public final Expiration expiresAt() {
        return expiresAt;
    }

    @Override
    public final ImpressionCountingType impressionCountingType() {
        return impressionCountingType;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any AdMarkup through its accessors rather than its fields, so another
        // implementation holding equal values also matches.
        if (o instanceof AdMarkup) {
            AdMarkup that = (AdMarkup) (o);
            return (this.markup.equals(that.markup()))
                    && (this.adFormat.equals(that.adFormat()))
                    && (this.sessionId.equals(that.sessionId()))
                    && (this.creativeId == null ? that.creativeId() == null : this.creativeId.equals(that.creativeId()))
                    && (this.adSpaceId.equals(that.adSpaceId()))
                    && (this.expiresAt.equals(that.expiresAt()))
                    && (this.impressionCountingType.equals(that.impressionCountingType()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order: multiply the running value by 1000003, then XOR
        // in the field's hash. Because of this, field order changes the result, and a null
        // creativeId contributes 0. For example, the first step turns the starting 1 into 1000003
        // XOR markup.hashCode().
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= markup.hashCode();
        h$ *= 1000003;
        h$ ^= adFormat.hashCode();
        h$ *= 1000003;
        h$ ^= sessionId.hashCode();
        h$ *= 1000003;
        h$ ^= (creativeId == null) ? 0 : creativeId.hashCode();
        h$ *= 1000003;
        h$ ^= adSpaceId.hashCode();
        h$ *= 1000003;
        h$ ^= expiresAt.hashCode();
        h$ *= 1000003;
        h$ ^= impressionCountingType.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        // The output is labelled AdMarkup rather than with the class name, and it prints the full
        // markup, so the string can be long.
        return "AdMarkup{"
                + "markup=" + markup
                + ", adFormat=" + adFormat
                + ", sessionId=" + sessionId
                + ", creativeId=" + creativeId
                + ", adSpaceId=" + adSpaceId
                + ", expiresAt=" + expiresAt
                + ", impressionCountingType=" + impressionCountingType
                + "}";
    }
}
