/*
 * Sends an int index and a long millisecond position to k or P in DefaultAnalyticsCollector. Kind
 * is never passed in; the constructor used sets it.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class IndexPositionEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int index;
    public final long positionMs;

    /**
     * The int-then-long argument order sets kind to 1, routing to P. A call with two int literals
     * matches both constructors and does not compile, so the position must be typed as long.
     */
    public IndexPositionEvent(
            AnalyticsListener.EventTime eventTime, int index, long positionMs) {
        this.kind = 1;
        this.eventTime = eventTime;
        this.index = index;
        this.positionMs = positionMs;
    }

    /**
     * The long-then-int order sets kind to 0, routing to k. Both constructors fill the same
     * fields, so only the parameter order decides the target.
     */
    public IndexPositionEvent(
            AnalyticsListener.EventTime eventTime, long positionMs, int index) {
        this.kind = 0;
        this.eventTime = eventTime;
        this.positionMs = positionMs;
        this.index = index;
    }

    @Override
    public void invoke(Object listener) {
        // Index always precedes positionMs in the call, whichever constructor built the object.
        switch (kind) {
            case 0 -> DefaultAnalyticsCollector.k(
                    eventTime, index, positionMs, (AnalyticsListener) listener);
            default -> DefaultAnalyticsCollector.P(
                    eventTime, index, positionMs, (AnalyticsListener) listener);
        }
    }
}
