/*
 * Keeps a LoadEventInfo and a MediaLoadData under one event time and forwards them, with the
 * listener, to I, d0 or y of DefaultAnalyticsCollector depending on kind.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class LoadInfoEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData mediaLoadData;

    /**
     * Kind comes last, after both load objects. Nothing validates it, so any int is accepted.
     */
    public LoadInfoEvent(
            AnalyticsListener.EventTime eventTime,
            LoadEventInfo loadInfo,
            MediaLoadData mediaLoadData,
            int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.loadInfo = loadInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 0 -> DefaultAnalyticsCollector.I(
                    eventTime, loadInfo, mediaLoadData, (AnalyticsListener) listener);
            case 1 -> DefaultAnalyticsCollector.d0(
                    eventTime, loadInfo, mediaLoadData, (AnalyticsListener) listener);
            default -> DefaultAnalyticsCollector.y(
                    eventTime, loadInfo, mediaLoadData, (AnalyticsListener) listener);
        }
    }
}
