/*
 * Forwards an event time and a PlaybackException to r0 for kind 0, or to v for any other kind,
 * when a ListenerSet invokes it on a listener.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlaybackErrorEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final PlaybackException error;

    public PlaybackErrorEvent(
            AnalyticsListener.EventTime eventTime, PlaybackException error, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.error = error;
    }

    @Override
    public void invoke(Object listener) {
        // The error is passed on as held, and there is no null check on it here.
        switch (kind) {
            case 0 -> DefaultAnalyticsCollector.r0(
                    eventTime, error, (AnalyticsListener) listener);
            default -> DefaultAnalyticsCollector.v(
                    eventTime, error, (AnalyticsListener) listener);
        }
    }
}
