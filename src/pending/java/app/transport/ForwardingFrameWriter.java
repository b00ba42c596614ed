/*
 * FrameWriter that passes every call to a delegate Http2Writer and, before rstStream, ackSettings
 * and ping with ack set, adds one to the AsyncSink's pendingBytes. AsyncSink.write later adds that
 * count to totalBytes, so these frames count toward the limit at which it closes its socket. Every
 * other frame passes through without changing the counter.
 */
package app.transport;

import com.google.common.base.Preconditions;

import http2.ErrorCode;
import http2.FrameWriter;
import app.http2.Http2Writer;

import java.io.IOException;
import java.util.List;

import stream.Buffer;

public final class ForwardingFrameWriter implements FrameWriter {
    public final AsyncSink asyncSink;
    public final FrameWriter delegate;

    public ForwardingFrameWriter(AsyncSink asyncSink, Http2Writer writer) {
        this.asyncSink = asyncSink;
        // Only the writer is null-checked; a null one throws NullPointerException with the message
        // delegate.
        this.delegate = Preconditions.checkNotNull(writer, "delegate");
    }

    @Override // http2.FrameWriter
    public final void rstStream(int streamId, ErrorCode errorCode) throws IOException {
        // The count is raised before the delegate call, so it stays counted even if the delegate
        // throws.
        this.asyncSink.pendingBytes++;
        this.delegate.rstStream(streamId, errorCode);
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        // close and closeDelegate both end in delegate.close(), with nothing counted.
        closeDelegate();
    }

    @Override // http2.FrameWriter
    public final void connectionPreface() throws IOException {
        this.delegate.connectionPreface();
    }

    @Override // http2.FrameWriter
    public final void data(boolean outFinished, int streamId, Buffer source, int byteCount) throws IOException {
        this.delegate.data(outFinished, streamId, source, byteCount);
    }

    @Override // http2.FrameWriter
    public final void flush() throws IOException {
        this.delegate.flush();
    }

    @Override // http2.FrameWriter
    public final void goAway(ErrorCode errorCode, byte[] debugData) throws IOException {
        this.delegate.goAway(errorCode, debugData);
    }

    @Override // http2.FrameWriter
    public final void headers(boolean outFinished, int streamId, List headerBlock) throws IOException {
        this.delegate.headers(outFinished, streamId, headerBlock);
    }

    @Override // http2.FrameWriter
    public final int maxDataLength() {
        return this.delegate.maxDataLength();
    }

    @Override // http2.FrameWriter
    public final void windowUpdate(int streamId, long windowSizeIncrement) throws IOException {
        this.delegate.windowUpdate(streamId, windowSizeIncrement);
    }

    @Override // http2.FrameWriter
    public final void ackSettings(com.bumptech.glide.integration.webp.b_2 settings) throws IOException {
        this.asyncSink.pendingBytes++;
        this.delegate.ackSettings(settings);
    }

    public final void closeDelegate() throws IOException {
        this.delegate.close();
    }

    @Override // http2.FrameWriter
    public final void ping(boolean ack, int payload1, int payload2) throws IOException {
        // Only acknowledgements are counted; a ping sent with ack false leaves pendingBytes
        // unchanged.
        if (ack) {
            this.asyncSink.pendingBytes++;
        }
        this.delegate.ping(ack, payload1, payload2);
    }

    @Override // http2.FrameWriter
    public final void settings(com.bumptech.glide.integration.webp.b_2 settings) throws IOException {
        this.delegate.settings(settings);
    }
}
