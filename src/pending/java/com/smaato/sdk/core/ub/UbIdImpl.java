/*
 * Concrete UbId holding both strings as public final fields, with value equality over the session
 * id and the ad space id. Both fields must be non-null for equals and hashCode to work. equals
 * accepts any UbId and compares through its accessors.
 */
package com.smaato.sdk.core.ub;

public final class UbIdImpl extends UbId {

    public final String sessionId;
    public final String adSpaceId;

    public UbIdImpl(String sessionId, String adSpaceId) {
        this.sessionId = sessionId;
        this.adSpaceId = adSpaceId;
    }

    @Override
    public final String sessionId() {
        return sessionId;
    }

    @Override
    public final String adSpaceId() {
        return adSpaceId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UbId) {
            UbId that = (UbId) (o);
            return (this.sessionId.equals(that.sessionId()))
                    && (this.adSpaceId.equals(that.adSpaceId()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 1000003 and XORs in the sessionId hash, then repeats for adSpaceId, so
        // swapping the two values changes the hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= sessionId.hashCode();
        h$ *= 1000003;
        h$ ^= adSpaceId.hashCode();
        return h$;
    }

}
