/*
 * Builds BrareRoAdMarkup messages, starting from that message's default instance, with all copy
 * and build logic inherited from GeneratedMessageLite.Builder.
 */
package app.brarero;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import brarero.v1.BrareRoAdMarkupOuterClass$BrareRoAdMarkup;

public final class BrareRoAdMarkupBuilder extends GeneratedMessageLite.Builder<BrareRoAdMarkupOuterClass$BrareRoAdMarkup, BrareRoAdMarkupBuilder> implements MessageLiteOrBuilder {
    public BrareRoAdMarkupBuilder() {
        super(BrareRoAdMarkupOuterClass$BrareRoAdMarkup.DEFAULT_INSTANCE);
    }

}
