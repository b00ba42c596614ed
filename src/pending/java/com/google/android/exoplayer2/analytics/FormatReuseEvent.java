/*
 * Holds an event time, a Format and a DecoderReuseEvaluation, and hands them with the listener to
 * F when kind is 0 or to d for any other kind.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.util.ListenerSet;

public final class FormatReuseEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final Format format;
    public final DecoderReuseEvaluation evaluation;

    /**
     * Format and evaluation are stored as given, without null checks, so whatever arrives here
     * reaches the collector method unchanged.
     */
    public FormatReuseEvent(
            AnalyticsListener.EventTime eventTime,
            Format format,
            DecoderReuseEvaluation evaluation,
            int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = evaluation;
    }

    @Override
    public void invoke(Object listener) {
        // Only kind 0 is singled out, so kinds 1, 2 and -1 all land in d.
        switch (kind) {
            case 0 -> DefaultAnalyticsCollector.F(
                    eventTime, format, evaluation, (AnalyticsListener) listener);
            default -> DefaultAnalyticsCollector.d(
                    eventTime, format, evaluation, (AnalyticsListener) listener);
        }
    }
}
