/*
 * Carries an event time and an elapsed time in milliseconds, with the listener it is invoked for,
 * to one of four static DefaultAnalyticsCollector methods picked by kind.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class ElapsedTimeEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final long elapsedTime;

    /**
     * The constructor stores the arguments unchecked. Kind comes last here, after the elapsed
     * time, and is fixed for the life of the event.
     */
    public ElapsedTimeEvent(
            AnalyticsListener.EventTime eventTime, long elapsedTimeMs, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.elapsedTime = elapsedTimeMs;
    }

    @Override
    public void invoke(Object listener) {
        // Kind 0 picks e, 1 picks U and 2 picks k0. Every other value, such as 3 or -1, reaches A.
        switch (kind) {
            case 0 -> DefaultAnalyticsCollector.e(
                    eventTime, elapsedTime, (AnalyticsListener) listener);
            case 1 -> DefaultAnalyticsCollector.U(
                    eventTime, elapsedTime, (AnalyticsListener) listener);
            case 2 -> DefaultAnalyticsCollector.k0(
                    eventTime, elapsedTime, (AnalyticsListener) listener);
            default -> DefaultAnalyticsCollector.A(
                    eventTime, elapsedTime, (AnalyticsListener) listener);
        }
    }
}
