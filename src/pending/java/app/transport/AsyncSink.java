/*
 * Collects outgoing bytes in a shared buffer under a lock and moves them to a delegate Sink on an
 * executor, so write and flush never write to the delegate themselves. write and flush queue
 * WriteTask, and writeScheduled and flushScheduled keep at most one task of each kind pending.
 * becomeConnected must set the delegate and socket before any WriteTask runs.
 * ForwardingFrameWriter raises pendingBytes for some control frames, and write folds that count
 * into totalBytes, closing the socket once it passes the limit.
 */
package app.transport;

import app.ads.DispatchRunnable;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.net.Socket;

import rpc.SequentialCallback;
import okio.Buffer;
import okio.Sink;
import okio.Timeout;
import io.perfmark.PerfMark;

public final class AsyncSink implements Sink {

    public Sink delegateSink;
    public Socket socket;

    /**
     * Built from pendingBytes, not from the buffer's size; WriteTask subtracts the value it saw
     * once its delegate write finishes.
     */
    public int totalBytes;

    public int pendingBytes;
    public final Object lock = new Object();

    public final Buffer buffer = new Buffer();

    public boolean writeScheduled = false;

    public boolean flushScheduled = false;

    public boolean closed = false;
    public final SequentialCallback executor;
    public final TransportExceptionHandler exceptionHandler;
    public final int timeoutMillis;

    public boolean limitReached;

    public AsyncSink(SequentialCallback executor, TransportExceptionHandler exceptionHandler) {
        this.executor = Preconditions.checkNotNull(executor, "executor");
        this.exceptionHandler = Preconditions.checkNotNull(exceptionHandler, "exceptionHandler");
        this.timeoutMillis = 10000;
    }

    public final void becomeConnected(Sink sink, Socket socket) {
        // A second call throws IllegalStateException because delegateSink is already set.
        Preconditions.checkState(this.delegateSink == null, "AsyncSink's becomeConnected should only be called once.");
        this.delegateSink = Preconditions.checkNotNull(sink, "sink");
        this.socket = Preconditions.checkNotNull(socket, "socket");
    }

    @Override // stream.Sink
    public final void close() {
        if (this.closed) {
            return;
        }
        // Set before the executor call, so a repeated close returns at once and any later write or
        // flush throws IOException.
        this.closed = true;
        this.executor.execute(new DispatchRunnable(this, 12));
    }

    @Override // stream.Sink
    public final void flush() {
        if (this.closed) {
            throw AsyncSink.<RuntimeException>sneakyThrow(new IOException("closed"));
        }
        PerfMark.traceTask();
        try {
            synchronized (this.lock) {
                // A flush already pending will drain the whole buffer, so a second one would add
                // nothing.
                if (this.flushScheduled) {
                    return;
                }
                this.flushScheduled = true;
            }
            this.executor.execute(new WriteTask(this, 1));
        } finally {
            PerfMark.impl.getClass();
        }
    }

    @Override // stream.Sink
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override // stream.Sink
    public final void write(Buffer source, long byteCount) {
        boolean closeSocket;
        Preconditions.checkNotNull(source, "source");
        if (this.closed) {
            throw AsyncSink.<RuntimeException>sneakyThrow(new IOException("closed"));
        }
        PerfMark.traceTask();
        try {
            synchronized (this.lock) {
                this.buffer.write(source, byteCount);
                this.totalBytes = this.pendingBytes + this.totalBytes;
                this.pendingBytes = 0;
                closeSocket = false;
                // Example: totalBytes 9998 plus pendingBytes 3 gives 10001, which is above
                // timeoutMillis (10000), so the socket is closed and no write is queued;
                // limitReached stops this from happening twice.
                if (!this.limitReached && this.totalBytes > this.timeoutMillis) {
                    this.limitReached = true;
                    closeSocket = true;
                } else if (this.writeScheduled || this.flushScheduled || this.buffer.completeSegmentByteCount() <= 0) {
                    return;
                } else {
                    this.writeScheduled = true;
                }
            }
            if (closeSocket) {
                try {
                    this.socket.close();
                } catch (IOException e) {
                    ((HttpClientTransport) this.exceptionHandler).onException(e);
                }
            } else {
                this.executor.execute(new WriteTask(this, 0));
            }
        } finally {
            PerfMark.impl.getClass();
        }
    }

    // Throws a checked exception from methods that do not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
