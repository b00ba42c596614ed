package app.http2;

import java.io.IOException;
import java.util.logging.Level;

import app.io.Buffer;
import app.io.BufferedSource;
import app.io.RealBufferedSource;
import app.io.Source;
import app.io.Timeout;

/**
 * A source that reads a header block which continues in the CONTINUATION frames of the same
 * stream.
 */
public final class ContinuationSource implements Source {
	public final BufferedSource source;

	public byte flags;
	public int length;

	/** Bytes left to read in the current frame. */
	public int bytesLeft;
	public short paddingLength;
	public int streamId;

	public ContinuationSource(RealBufferedSource source) {
		this.source = source;
	}

	@Override public long read(Buffer sink, long byteCount) throws IOException {
		for (; ; ) {
			// When the current frame is used up, skip its padding and read the next frame header.
			while (bytesLeft == 0) {
				source.skip(paddingLength);
				paddingLength = 0;
				// 0x4 is the END_HEADERS flag.
				if ((flags & 4) != 0) return -1;
				int previousStreamId = streamId;

				// 24-bit frame length.
				length = bytesLeft = (source.readByte() & 0xff) << 16 | (source.readByte() & 0xff) << 8 | source.readByte() & 0xff;
				byte frameType = (byte) (source.readByte() & 0xff);
				flags = (byte) (source.readByte() & 0xff);
				if (Http2Reader.logger.isLoggable(Level.FINE)) Http2Reader.logger.fine(FrameLogger.formatHeader(
						true, streamId, length, frameType, flags));
				// The reserved high bit of the stream id is dropped.
				streamId = (source.readInt() & 0x7fffffff);
				// 9 is the CONTINUATION frame type.
				if (frameType != 9)
					Http2Reader.ioException("%s != TYPE_CONTINUATION", frameType);
				if (streamId != previousStreamId)
					Http2Reader.ioException("TYPE_CONTINUATION streamId changed");
			}
			// Never reads past the current frame, so the next frame header is not consumed as
			// header data.
			long read = source.read(sink, Math.min(byteCount, bytesLeft));
			if (read == -1) return -1;
			bytesLeft -= read;
			return read;
		}
	}

	@Override public Timeout timeout() {
		return source.timeout();
	}

	/**
	 * Leaves the underlying source open.
	 */
	@Override public void close() {

	}
}
