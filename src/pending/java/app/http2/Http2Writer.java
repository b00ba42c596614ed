/*
 * Declares a writer for HTTP/2 connection frames, covering connection setup and settings exchange,
 * liveness pings, flow control, stream headers and data, and stream or connection teardown, with
 * explicit flushing and, through Closeable, a close.
 */
package app.http2;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import app.io.Buffer;

/** Writes the frames of an HTTP/2 connection. */
public interface Http2Writer extends Closeable {

    void connectionPreface() throws IOException;

    void settings(com.bumptech.glide.integration.webp.b_2 settings) throws IOException;

    void ackSettings(com.bumptech.glide.integration.webp.b_2 peerSettings) throws IOException;

    void ping(boolean ack, int payload1, int payload2) throws IOException;

    void goAway(ErrorCode errorCode, byte[] debugData) throws IOException;

    void windowUpdate(int streamId, long windowSizeIncrement) throws IOException;

    void headers(boolean outFinished, int streamId, List headerBlock) throws IOException;

    int maxDataLength();

    /**
     * Takes length bytes from source for streamId; outFinished marks this as the sender's last
     * frame on that stream.
     */
    void data(boolean outFinished, int streamId, Buffer source, int length) throws IOException;

    void rstStream(int streamId, ErrorCode errorCode) throws IOException;
    void flush() throws IOException;
}
