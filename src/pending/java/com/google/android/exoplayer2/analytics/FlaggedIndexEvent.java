/*
 * Pairs an int index with a boolean flag and routes them, with the event time and listener, to one
 * of three DefaultAnalyticsCollector methods by kind.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class FlaggedIndexEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int index;
    public final boolean flag;

    /**
     * Fixes kind at 0, so events built here always reach b. The index-then-flag order is what
     * separates this overload from the four-argument one.
     */
    public FlaggedIndexEvent(AnalyticsListener.EventTime eventTime, int index, boolean flag) {
        this.kind = 0;
        this.eventTime = eventTime;
        this.index = index;
        this.flag = flag;
    }

    /**
     * Takes the flag before the index plus an explicit kind. With kind 0 it behaves the same as
     * the three-argument constructor.
     */
    public FlaggedIndexEvent(AnalyticsListener.EventTime eventTime, boolean flag, int index, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.flag = flag;
        this.index = index;
    }

    @Override
    public void invoke(Object listener) {
        // Kind 1 goes to c0, and every value other than 0 or 1 goes to X.
        switch (kind) {
            case 0 -> DefaultAnalyticsCollector.b(
                    eventTime, index, flag, (AnalyticsListener) listener);
            case 1 -> DefaultAnalyticsCollector.c0(
                    eventTime, index, flag, (AnalyticsListener) listener);
            default -> DefaultAnalyticsCollector.X(
                    eventTime, index, flag, (AnalyticsListener) listener);
        }
    }
}
