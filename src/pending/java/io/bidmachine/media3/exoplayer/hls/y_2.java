/*
 * Adapts an ExtractorInput for MediaParser by peeking instead of reading, so the parser can
 * inspect data while the input's read position stays put.
 */
package io.bidmachine.media3.exoplayer.hls;

import android.media.MediaParser;

import io.bidmachine.media3.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Serves reads by peeking the wrapped input, leaving its read position unchanged, and counts the peeked bytes.
 */
public final class y_2 implements MediaParser.SeekableInputReader {
    private final ExtractorInput extractorInput;
    /**
     * Package-visible running total, never reset here; peeks of 188 then 100 bytes leave 288.
     */
    int totalPeekedBytes;

    /**
     * The x_2 argument is ignored.
     */
    public y_2(ExtractorInput extractorInput, x_2 ignored) {
        this(extractorInput);
    }

    public long getLength() {
        return this.extractorInput.getLength();
    }

    public long getPosition() {
        // Reports the peek position because read advances only that.
        return this.extractorInput.getPeekPosition();
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        int peek = this.extractorInput.peek(buffer, offset, length);
        this.totalPeekedBytes += peek;
        return peek;
    }

    public void seekToPosition(long position) {
        // Seeking is unsupported; every call throws.
        throw new UnsupportedOperationException();
    }

    private y_2(ExtractorInput extractorInput) {
        this.extractorInput = extractorInput;
    }
}
