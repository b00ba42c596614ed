/*
 * Builds a CampaignImpression protobuf message from the shared default instance, setting campaign
 * id and impression timestamp through thin wrappers over the message's own setters.
 */
package inappmessaging;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.protobuf.GeneratedMessageLite;

public final class CampaignImpressionBuilder extends GeneratedMessageLite.Builder implements CampaignImpressionOrBuilder {
    public CampaignImpressionBuilder() {
        super(CampaignImpression.DEFAULT_INSTANCE);
    }

    public final void setCampaignId2(String str) {
        // copyOnWrite runs before each setter so the change lands on the builder's private copy
        // rather than on the shared default instance.
        copyOnWrite();
        ((CampaignImpression) this.instance).setCampaignId(str);
    }

    public final void setImpressionTimestampMillis2(long j) {
        copyOnWrite();
        ((CampaignImpression) this.instance).setImpressionTimestampMillis(j);
    }
}
