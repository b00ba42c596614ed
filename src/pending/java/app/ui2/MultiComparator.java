/*
 * compare casts both arguments to the type the chosen case expects, so arguments of any other type
 * throw ClassCastException. Cases 0 to 2 compute their order inline. The remaining cases delegate
 * to static comparison methods in other packages. Apart from kind the comparator holds no state,
 * so one instance can be reused across sorts.
 */
package app.ui2;

import checks.CheckUtils;

import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import com.smaato.sdk.core.csm.Network;
import com.smaato.sdk.core.gdpr.tcfv2.model.SortedVector;
import com.smaato.sdk.core.mvvm.model.csm.CsmRemoteSource;

import io.bidmachine.ads.networks.gam.GAMUnitData;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.exoplayer.dash.BaseUrlExclusionList;
import io.bidmachine.media3.exoplayer.dash.manifest.BaseUrl;
import io.bidmachine.media3.exoplayer.offline.Download;
import io.bidmachine.media3.exoplayer.trackselection.BaseTrackSelection;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.protobuf.rendering.Rendering;

import java.io.File;
import java.util.Comparator;
import java.util.List;

import tuples.Pair;

/**
 * Comparator whose ordering is selected by {@link #kind}.
 */
public final class MultiComparator implements Comparator {

    /**
     * Fixed at construction. Values 0 to 28 pick a case, and any other value falls through to the
     * same comparison as case 28.
     */
    public final int kind;

    public MultiComparator(int n) {
        this.kind = n;
    }

    @Override
    public final int compare(Object o, Object o2) {
        int kind = this.kind;
        switch (kind) {
            // Orders layout nodes by zIndex, and only exactly equal zIndex values fall back to
            // placeOrder; for example, 1.0 against 2.0 gives a negative result whatever the
            // placeOrder. The == test treats 0.0 and -0.0 as equal, so those go to placeOrder.
            case 0: {
                LayoutNode first = (LayoutNode) o;
                LayoutNode second = (LayoutNode) o2;
                float zIndex = first.zIndex;
                float otherZIndex = second.zIndex;
                return zIndex == otherZIndex
                        ? CheckUtils.compare(first.placeOrder, second.placeOrder)
                        : Float.compare(zIndex, otherZIndex);
            }
            // Orders number pairs by span, second minus first, with the smaller span first. For
            // (2,7) against (1,3) the spans are 5 and 2, giving 3, so the first pair sorts after.
            case 1: {
                Pair first = (Pair) o;
                Pair second = (Pair) o2;
                return ((Number) first.second).intValue() - ((Number) first.first).intValue()
                        - (((Number) second.second).intValue() - ((Number) second.first).intValue());
            }
            // A shorter array sorts first regardless of content; for example, a 1-byte array
            // against a 3-byte array returns -2. Arrays of equal length compare byte by byte as
            // signed values, so -128 sorts before 1, and {1,2} against {1,5} returns -3.
            case 2: {
                byte[] bytes = (byte[]) o;
                byte[] otherBytes = (byte[]) o2;
                if (bytes.length == otherBytes.length) {
                    for (int index = 0; index < bytes.length; index++) {
                        byte by = bytes[index];
                        byte by2 = otherBytes[index];
                        if (by != by2) {
                            return by - by2;
                        }
                    }
                    return 0;
                }
                return bytes.length - otherBytes.length;
            }
            // From case 3 onward, each ordering is defined by the called method, not here.
            case 3: {
                return com.applovin.exoplayer2.g.f.c_2.a_2.b((com.applovin.exoplayer2.g.f.c_2.a_2) o,
                        (com.applovin.exoplayer2.g.f.c_2.a_2) o2);
            }
            case 4: {
                return com.applovin.exoplayer2.j.b_2.a((com.applovin.exoplayer2.v) o, (com.applovin.exoplayer2.v) o2);
            }
            case 5: {
                return com.applovin.exoplayer2.j.c_2.d((Integer) o, (Integer) o2);
            }
            case 6: {
                return com.applovin.exoplayer2.j.c_2.c((Integer) o, (Integer) o2);
            }
            case 7: {
                return SlowMotionData.Segment.a((SlowMotionData.Segment) o, (SlowMotionData.Segment) o2);
            }
            case 8: {
                return LeastRecentlyUsedCacheEvictor.a((CacheSpan) o, (CacheSpan) o2);
            }
            case 9: {
                return CrashlyticsReportPersistence.c((File) o, (File) o2);
            }
            case 10: {
                return CrashlyticsReportPersistence.a((File) o, (File) o2);
            }
            case 11: {
                return InAppMessageStreamManager.q((CampaignProto$ThickContent) o, (CampaignProto$ThickContent) o2);
            }
            case 12: {
                return SortedVector.a((Integer) o, (Integer) o2);
            }
            case 13: {
                return CsmRemoteSource.a((Network) o, (Network) o2);
            }
            case 14: {
                return io.bidmachine.ads.networks.adaptiverendering.f_2.a((Rendering.Phase) o, (Rendering.Phase) o2);
            }
            case 15: {
                return io.bidmachine.ads.networks.gam.m_2.a((GAMUnitData) o, (GAMUnitData) o2);
            }
            case 16: {
                return io.bidmachine.ads.networks.gam.m_2.b((io.bidmachine.ads.networks.gam.x_2) o,
                        (io.bidmachine.ads.networks.gam.x_2) o2);
            }
            case 17: {
                return io.bidmachine.media3.datasource.cache.LeastRecentlyUsedCacheEvictor.a(
                        (io.bidmachine.media3.datasource.cache.CacheSpan) o,
                        (io.bidmachine.media3.datasource.cache.CacheSpan) o2);
            }
            case 18: {
                return BaseUrlExclusionList.a((BaseUrl) o, (BaseUrl) o2);
            }
            // Cases 19, 20 and 21 call the same method, so they order identically.
            case 19: {
                return io.bidmachine.media3.exoplayer.offline.o_2.a((Download) o, (Download) o2);
            }
            case 20: {
                return io.bidmachine.media3.exoplayer.offline.o_2.a((Download) o, (Download) o2);
            }
            case 21: {
                return io.bidmachine.media3.exoplayer.offline.o_2.a((Download) o, (Download) o2);
            }
            case 22: {
                return BaseTrackSelection.a((Format) o, (Format) o2);
            }
            case 23: {
                return io.bidmachine.media3.exoplayer.trackselection.i_2.compareSelections((List) o, (List) o2);
            }
            case 24: {
                return io.bidmachine.media3.exoplayer.trackselection.f_2.compareSelections((List) o, (List) o2);
            }
            case 25: {
                return DefaultTrackSelector.f((Integer) o, (Integer) o2);
            }
            case 26: {
                return DefaultTrackSelector.a((Integer) o, (Integer) o2);
            }
            case 27: {
                return io.bidmachine.media3.exoplayer.trackselection.b_2.compareSelections((List) o, (List) o2);
            }
            case 28: {
                return io.bidmachine.media3.exoplayer.trackselection.i_2.a((io.bidmachine.media3.exoplayer.trackselection.i_2) o,
                        (io.bidmachine.media3.exoplayer.trackselection.i_2) o2);
            }
        }
        // Reached for any kind outside 0 to 28, including negative values.
        return io.bidmachine.media3.exoplayer.trackselection.i_2.a((io.bidmachine.media3.exoplayer.trackselection.i_2) o,
                (io.bidmachine.media3.exoplayer.trackselection.i_2) o2);
    }
}
