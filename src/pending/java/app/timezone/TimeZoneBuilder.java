/*
 * Builds google.type.TimeZone messages from their default instance, with all behavior inherited
 * from GeneratedMessageLite.Builder.
 */
package app.timezone;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.type.TimeZone;

public final class TimeZoneBuilder extends GeneratedMessageLite.Builder<TimeZone, TimeZoneBuilder> implements MessageLiteOrBuilder {
    public TimeZoneBuilder() {
        super(TimeZone.DEFAULT_INSTANCE);
    }
}
