/*
 * Delivers an event time and a single int, with the listener, through one of six static
 * DefaultAnalyticsCollector methods chosen by kind.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class IndexEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int index;

    /**
     * Index is passed through untouched. Its meaning depends on which collector method the kind
     * selects.
     */
    public IndexEvent (AnalyticsListener.EventTime eventTime, int index, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.index = index;
    }

    @Override
    public void invoke(Object listener) {
        // Kinds 0 to 4 pick Y, p, b0, i and E in that order. Kind 5 and every value outside 0 to 4
        // go to f0, so kind 7 behaves exactly like kind 5.
        switch (kind) {
            case 0 -> DefaultAnalyticsCollector.Y(
                    eventTime, index, (AnalyticsListener) listener);
            case 1 -> DefaultAnalyticsCollector.p(
                    eventTime, index, (AnalyticsListener) listener);
            case 2 -> DefaultAnalyticsCollector.b0(
                    eventTime, index, (AnalyticsListener) listener);
            case 3 -> DefaultAnalyticsCollector.i(
                    eventTime, index, (AnalyticsListener) listener);
            case 4 -> DefaultAnalyticsCollector.E(
                    eventTime, index, (AnalyticsListener) listener);
            default -> DefaultAnalyticsCollector.f0(
                    eventTime, index, (AnalyticsListener) listener);
        }
    }
}
