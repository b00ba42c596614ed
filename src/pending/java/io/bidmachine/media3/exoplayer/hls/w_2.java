/*
 * Routes callbacks from about ten different single-method interfaces to static helpers or instance
 * methods defined elsewhere, so one small class can stand in for many callback objects. Each
 * instance carries one integer tag fixed at construction, and methods with a switch use it to pick
 * their target. Any tag not named in a switch falls to that switch's default branch. The same tag
 * is read by every switch, so tag 5 sends accept to SampleQueue.a but sends evaluate to
 * Mp3Extractor.b. No other state exists, so calls need no particular order.
 */
package io.bidmachine.media3.exoplayer.hls;

import android.net.Uri;
import android.os.Bundle;

import io.bidmachine.media3.common.Bundleable;
import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.util.Consumer;
import io.bidmachine.media3.common.util.TimestampAdjuster;
import io.bidmachine.media3.exoplayer.analytics.PlayerId;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecInfo;
import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecUtil;
import io.bidmachine.media3.exoplayer.mediacodec.u_2;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.bidmachine.media3.exoplayer.source.MediaParserExtractorAdapter;
import io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor;
import io.bidmachine.media3.exoplayer.source.SampleQueue;
import io.bidmachine.media3.exoplayer.source.TrackGroupArray;
import io.bidmachine.media3.exoplayer.source.a1_2;
import io.bidmachine.media3.exoplayer.source.chunk.BundledChunkExtractor;
import io.bidmachine.media3.exoplayer.source.chunk.ChunkExtractor;
import io.bidmachine.media3.exoplayer.source.chunk.MediaParserChunkExtractor;
import io.bidmachine.media3.exoplayer.source.r0_2;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.media3.exoplayer.trackselection.TrackSelector;
import io.bidmachine.media3.extractor.DefaultExtractorsFactory;
import io.bidmachine.media3.extractor.ExtractorInput;
import io.bidmachine.media3.extractor.TrackOutput;
import io.bidmachine.media3.extractor.metadata.id3.Id3Decoder;
import io.bidmachine.media3.extractor.mp3.Mp3Extractor;
import io.bidmachine.rendering.internal.m_2;
import io.bidmachine.rendering.internal.n_2;
import io.bidmachine.rendering.utils.Executable;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

/**
 * Shared implementation of several single-method interfaces; {@link #b} selects the target each call delegates to.
 */
public final class w_2 implements HlsExtractorFactory, u_2, TrackSelector.InvalidationListener, ProgressiveMediaExtractor.Factory, Consumer, Bundleable.Creator, ChunkExtractor.Factory, io.bidmachine.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, Id3Decoder.FramePredicate, Executable {

    /**
     * Routing key read by every switch below; because it is final, an instance's targets never
     * change after construction.
     */
    public final int b;

    public w_2(int tag) {
        this.b = tag;
    }

    @Override // io.bidmachine.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Tag 5 casts the argument to r0_2 first, so a non-r0_2 object throws ClassCastException;
        // every other tag passes the raw object to a1_2.a.
        switch (this.b) {
            case 5:
                SampleQueue.a((r0_2) obj);
                return;
            default:
                a1_2.a(obj);
                return;
        }
    }

    @Override // io.bidmachine.media3.exoplayer.hls.HlsExtractorFactory
    public final HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, ExtractorInput extractorInput, PlayerId playerId) {
        // No switch here: every tag yields the MediaParser-based HLS extractor, with all seven
        // arguments passed through in order.
        return MediaParserHlsMediaChunkExtractor.a(uri, format, list, timestampAdjuster, map, extractorInput, playerId);
    }

    @Override // io.bidmachine.media3.exoplayer.source.ProgressiveMediaExtractor.Factory
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // Also ignores the tag and builds a fresh adapter on each call.
        return new MediaParserExtractorAdapter(playerId);
    }

    @Override // io.bidmachine.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Tag 14 delegates to Id3Decoder.a; any other tag, such as 0 or 5, delegates to
        // Mp3Extractor.b, and the delegate's boolean is returned unchanged.
        switch (this.b) {
            case 14:
                return Id3Decoder.a(majorVersion, id0, id1, id2, id3);
            default:
                return Mp3Extractor.b(majorVersion, id0, id1, id2, id3);
        }
    }

    @Override // io.bidmachine.rendering.utils.Executable
    public final void execute(Object obj) {
        // Tags 16 and 17 both cast to m_2 but call different methods; any other tag requires the
        // argument to be an n_2.
        switch (this.b) {
            case 16:
                ((m_2) obj).l();
                return;
            case 17:
                ((m_2) obj).pause();
                return;
            default:
                ((n_2) obj).e();
                return;
        }
    }

    @Override // io.bidmachine.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Tag 7 restores a TrackGroupArray, tag 10 restores selector Parameters, and any other tag
        // restores a SelectionOverride from the same bundle.
        switch (this.b) {
            case 7:
                return TrackGroupArray.a(bundle);
            case 10:
                return DefaultTrackSelector.Parameters.a(bundle);
            default:
                return DefaultTrackSelector.SelectionOverride.a(bundle);
        }
    }

    @Override // io.bidmachine.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
    public final Constructor getConstructor() {
        // Tag 12 returns DefaultExtractorsFactory.b, and every other tag returns
        // DefaultExtractorsFactory.c.
        switch (this.b) {
            case 12:
                return DefaultExtractorsFactory.b();
            default:
                return DefaultExtractorsFactory.c();
        }
    }

    @Override // io.bidmachine.media3.exoplayer.mediacodec.u_2
    public final int getScore(Object obj) {
        // The argument must be a MediaCodecInfo; tag 1 scores it with MediaCodecUtil.a, and any
        // other tag scores it with MediaCodecUtil.b.
        switch (this.b) {
            case 1:
                return MediaCodecUtil.a((MediaCodecInfo) obj);
            default:
                return MediaCodecUtil.b((MediaCodecInfo) obj);
        }
    }

    @Override // io.bidmachine.media3.exoplayer.trackselection.TrackSelector.InvalidationListener
    public final void onTrackSelectionsInvalidated() {
        // Ignores the tag; every instance forwards the invalidation to DownloadHelper.a.
        DownloadHelper.a();
    }

    @Override // io.bidmachine.media3.exoplayer.source.chunk.ChunkExtractor.Factory
    public final ChunkExtractor createProgressiveMediaExtractor(int primaryTrackType, Format format, boolean enableEventMessageTrack, List closedCaptionFormats, TrackOutput trackOutput, PlayerId playerId) {
        // Tag 8 builds the bundled extractor, and any other tag builds the MediaParser-based one,
        // with all six arguments passed through in order.
        switch (this.b) {
            case 8:
                return BundledChunkExtractor.a(primaryTrackType, format, enableEventMessageTrack, closedCaptionFormats, trackOutput, playerId);
            default:
                return MediaParserChunkExtractor.a(primaryTrackType, format, enableEventMessageTrack, closedCaptionFormats, trackOutput, playerId);
        }
    }
}
