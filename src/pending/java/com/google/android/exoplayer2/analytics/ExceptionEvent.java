/*
 * Forwards an event time and an Exception, with the listener, to one of four static
 * DefaultAnalyticsCollector methods selected by kind when a ListenerSet delivers the event.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class ExceptionEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final Exception exception;

    public ExceptionEvent(AnalyticsListener.EventTime eventTime, Exception exception, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.exception = exception;
    }

    @Override
    public void invoke(Object listener) {
        // Kinds 0, 1 and 2 map to x, Q and a, and everything else goes to o0. The exception
        // reference is passed on as stored, and nothing here rejects null.
        switch (kind) {
            case 0 -> DefaultAnalyticsCollector.x(
                    eventTime, exception, (AnalyticsListener) listener);
            case 1 -> DefaultAnalyticsCollector.Q(
                    eventTime, exception, (AnalyticsListener) listener);
            case 2 -> DefaultAnalyticsCollector.a(
                    eventTime, exception, (AnalyticsListener) listener);
            default -> DefaultAnalyticsCollector.o0(
                    eventTime, exception, (AnalyticsListener) listener);
        }
    }
}
