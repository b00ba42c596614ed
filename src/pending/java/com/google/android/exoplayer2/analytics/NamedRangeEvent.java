/*
 * Carries an event time, a String and two longs, with the listener, to q0 for kind 0 or to R for
 * any other kind.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class NamedRangeEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final String name;
    public final long positionMs;
    public final long durationMs;

    /**
     * The third argument is kept in positionMs and the fourth in durationMs, and invoke passes
     * them in that order. For example, (t, "x", 120, 4096, 0) reaches q0 as 120 then 4096.
     */
    public NamedRangeEvent(
            AnalyticsListener.EventTime eventTime,
            String name,
            long loadDurationMs,
            long bytesLoaded,
            int kind
    ) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.name = name;
        this.positionMs = loadDurationMs;
        this.durationMs = bytesLoaded;
    }

    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 0 -> DefaultAnalyticsCollector.q0(
                    eventTime, name, positionMs, durationMs, (AnalyticsListener) listener);
            default -> DefaultAnalyticsCollector.R(
                    eventTime, name, positionMs, durationMs, (AnalyticsListener) listener);
        }
    }
}
