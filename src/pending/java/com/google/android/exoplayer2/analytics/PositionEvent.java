/*
 * Passes an int and two long millisecond values, with the listener, to V or J in
 * DefaultAnalyticsCollector, chosen by kind.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class PositionEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int index;
    public final long positionMs;
    public final long durationMs;

    /**
     * oldPosition goes to index, oldPositionMs to positionMs and newPositionMs to durationMs.
     * Invoke keeps that order, so old and new positions of 1000 and 2500 arrive as 1000 then 2500.
     */
    public PositionEvent(
            AnalyticsListener.EventTime eventTime, int oldPosition, long oldPositionMs, long newPositionMs, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.index = oldPosition;
        this.positionMs = oldPositionMs;
        this.durationMs = newPositionMs;
    }

    @Override
    public void invoke(Object listener) {
        // Kind 0 picks V, and all other kinds pick J.
        switch (kind) {
            case 0 -> DefaultAnalyticsCollector.V(
                    eventTime, index, positionMs, durationMs, (AnalyticsListener) listener);
            default -> DefaultAnalyticsCollector.J(
                    eventTime, index, positionMs, durationMs, (AnalyticsListener) listener);
        }
    }
}
