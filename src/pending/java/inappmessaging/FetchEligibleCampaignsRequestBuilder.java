/*
 * Builds the FetchEligibleCampaignsRequest protobuf message from a project number, client signals,
 * requesting client app info and the list of campaigns already seen. Each setter calls copyOnWrite
 * first, so the shared default instance stays untouched and later calls work on the same private
 * copy.
 */
package inappmessaging;

import com.google.developers.mobile.targeting.proto.ClientSignalsProto$ClientSignals;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.ClientAppInfo;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsRequest;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public final class FetchEligibleCampaignsRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public FetchEligibleCampaignsRequestBuilder() {
        super(FetchEligibleCampaignsRequest.DEFAULT_INSTANCE);
    }

    /**
     * The raw List is handed straight to the message's addAllAlreadySeenCampaigns, which appends
     * its elements after any entries already there.
     */
    public final void addAllAlreadySeenCampaigns2(List list) {
        copyOnWrite();
        ((FetchEligibleCampaignsRequest) this.instance).addAllAlreadySeenCampaigns(list);
    }

    public final void setClientSignals2(ClientSignalsProto$ClientSignals clientSignals) {
        copyOnWrite();
        ((FetchEligibleCampaignsRequest) this.instance).setClientSignals(clientSignals);
    }

    public final void setProjectNumber2(String str) {
        copyOnWrite();
        ((FetchEligibleCampaignsRequest) this.instance).setProjectNumber(str);
    }

    /**
     * Expects a fully built ClientAppInfo, such as one produced by ClientAppInfoBuilder.
     */
    public final void setRequestingClientApp2(ClientAppInfo clientAppInfo) {
        copyOnWrite();
        ((FetchEligibleCampaignsRequest) this.instance).setRequestingClientApp(clientAppInfo);
    }
}
