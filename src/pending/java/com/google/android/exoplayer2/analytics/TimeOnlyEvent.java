/*
 * Calls one of seven static DefaultAnalyticsCollector methods with only the event time and the
 * listener, and kind alone decides which.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class TimeOnlyEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;

    /**
     * Carries no payload. The same EventTime object goes to every listener the event reaches.
     */
    public TimeOnlyEvent (AnalyticsListener.EventTime eventTime, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
    }

    @Override
    public void invoke(Object listener) {
        // Kinds 0 to 5 pick p0, G, r, z, W and j0. Kind 6 and every other value reach H, so kind
        // -1 behaves like 6.
        switch (kind) {
            case 0 -> DefaultAnalyticsCollector.p0(
                    eventTime, (AnalyticsListener) listener);
            case 1 -> DefaultAnalyticsCollector.G(
                    eventTime, (AnalyticsListener) listener);
            case 2 -> DefaultAnalyticsCollector.r(
                    eventTime, (AnalyticsListener) listener);
            case 3 -> DefaultAnalyticsCollector.z(
                    eventTime, (AnalyticsListener) listener);
            case 4 -> DefaultAnalyticsCollector.W(
                    eventTime, (AnalyticsListener) listener);
            case 5 -> DefaultAnalyticsCollector.j0(
                    eventTime, (AnalyticsListener) listener);
            default -> DefaultAnalyticsCollector.H(
                    eventTime, (AnalyticsListener) listener);
        }
    }
}
