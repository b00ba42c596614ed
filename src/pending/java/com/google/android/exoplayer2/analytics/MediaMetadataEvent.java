/*
 * Hands an event time and a MediaMetadata to O for kind 0, or to w for any other kind, when a
 * ListenerSet invokes it.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaMetadataEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaMetadata metadata;

    public MediaMetadataEvent(
            AnalyticsListener.EventTime eventTime, MediaMetadata metadata, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.metadata = metadata;
    }

    @Override
    public void invoke(Object listener) {
        // Kind is read on each invoke, but as a final field it cannot change, so every listener of
        // one event reaches the same method.
        switch (kind) {
            case 0 -> DefaultAnalyticsCollector.O(
                    eventTime, metadata, (AnalyticsListener) listener);
            default -> DefaultAnalyticsCollector.w(
                    eventTime, metadata, (AnalyticsListener) listener);
        }
    }
}
