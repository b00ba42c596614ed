/*
 * Holds an event time and a DecoderCounters value and, each time a ListenerSet invokes it for a
 * listener, passes both and that listener to one of four static DefaultAnalyticsCollector methods
 * chosen by kind.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DecoderCountersEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters counters;

    public DecoderCountersEvent(AnalyticsListener.EventTime eventTime, int kind, DecoderCounters counters) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.counters = counters;
    }

    @Override
    public void invoke(Object listener) {
        // Kinds 0, 1 and 2 pick l0, l and e0. Any other value, negative or large, falls to a0, so
        // an out-of-range kind never throws here. The cast throws ClassCastException if the
        // listener is not an AnalyticsListener.
        switch (kind) {
            case 0 -> DefaultAnalyticsCollector.l0(
                    eventTime, counters, (AnalyticsListener) listener);
            case 1 -> DefaultAnalyticsCollector.l(
                    eventTime, counters, (AnalyticsListener) listener);
            case 2 -> DefaultAnalyticsCollector.e0(
                    eventTime, counters, (AnalyticsListener) listener);
            default -> DefaultAnalyticsCollector.a0(
                    eventTime, counters, (AnalyticsListener) listener);
        }
    }
}
