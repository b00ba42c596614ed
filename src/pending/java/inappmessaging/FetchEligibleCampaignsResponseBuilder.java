/*
 * Builds a FetchEligibleCampaignsResponse protobuf message and sets only its expiration epoch
 * timestamp, in milliseconds, on a private copy.
 */
package inappmessaging;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FetchEligibleCampaignsResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public FetchEligibleCampaignsResponseBuilder() {
        super(FetchEligibleCampaignsResponse.DEFAULT_INSTANCE);
    }

    public final void setExpirationEpochTimestampMillis2(long j) {
        copyOnWrite();
        ((FetchEligibleCampaignsResponse) this.instance).setExpirationEpochTimestampMillis(j);
    }
}
