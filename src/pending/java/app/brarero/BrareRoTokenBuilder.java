/*
 * Builds BrareRoToken messages; it starts from the default instance and relies entirely on
 * GeneratedMessageLite.Builder for copying and building.
 */
package app.brarero;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import brarero.v1.BrareRoTokenOuterClass$BrareRoToken;

public final class BrareRoTokenBuilder extends GeneratedMessageLite.Builder<BrareRoTokenOuterClass$BrareRoToken, BrareRoTokenBuilder>
        implements MessageLiteOrBuilder {
    public BrareRoTokenBuilder() {
        super(BrareRoTokenOuterClass$BrareRoToken.DEFAULT_INSTANCE);
    }
}
