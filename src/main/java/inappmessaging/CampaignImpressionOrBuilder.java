/*
 * Marker interface for campaign impression builders; it adds nothing to MessageLiteOrBuilder.
 */
package inappmessaging;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CampaignImpressionOrBuilder extends MessageLiteOrBuilder {
}
