/*
 * Builds a CampaignImpressionList protobuf message by appending already-seen campaign impressions
 * one at a time onto a private copy of the default instance.
 */
package inappmessaging;

import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CampaignImpressionListBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public CampaignImpressionListBuilder() {
        super(CampaignImpressionList.DEFAULT_INSTANCE);
    }

    /**
     * Each call appends one element, so calling it twice with the same impression stores it twice.
     */
    public final void addAlreadySeenCampaigns2(CampaignImpression campaignImpression) {
        copyOnWrite();
        ((CampaignImpressionList) this.instance).addAlreadySeenCampaigns(campaignImpression);
    }
}
