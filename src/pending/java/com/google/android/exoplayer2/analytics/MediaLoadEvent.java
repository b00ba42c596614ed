/*
 * Routes an event time and a MediaLoadData to j when kind is 0 and to C otherwise, passing along
 * the listener it is invoked with.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaLoadEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaLoadData mediaLoadData;

    public MediaLoadEvent(
            AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public void invoke(Object listener) {
        // Any nonzero kind, negative ones included, reaches C. The MediaLoadData reference is the
        // one the builder of the event supplied, since final fixes only the reference.
        switch (kind) {
            case 0 -> DefaultAnalyticsCollector.j(
                    eventTime, mediaLoadData, (AnalyticsListener) listener);
            default -> DefaultAnalyticsCollector.C(
                    eventTime, mediaLoadData, (AnalyticsListener) listener);
        }
    }
}
