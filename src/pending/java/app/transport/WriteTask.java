/*
 * Runs on AsyncSink's executor and moves buffered bytes to its delegate Sink. Value 0, queued by
 * AsyncSink.write, sends only complete segments; any other value, queued by flush, sends
 * everything and flushes the delegate. Each branch copies under the lock and writes outside it, so
 * write and flush can keep appending while the delegate I/O runs.
 */
package app.transport;

import okio.Buffer;
import tasks.SinkRunnable;
import io.perfmark.PerfMark;

public final class WriteTask extends SinkRunnable {
    public final AsyncSink asyncSink;
    public final int value;

    public WriteTask(AsyncSink asyncSink, int value) {
        super(asyncSink);
        this.value = value;
        this.asyncSink = asyncSink;
        PerfMark.linkOut();
    }

    @Override // tasks.SinkRunnable
    public final void doRun() {
        switch (this.value) {
            case 0: {
                Buffer data = new Buffer();
                PerfMark.traceTask();
                try {
                    PerfMark.linkIn();
                    int totalBytes;
                    synchronized (this.asyncSink.lock) {
                        Buffer source = this.asyncSink.buffer;
                        // Only full segments are moved, so a trailing partial segment stays until
                        // a later write fills it or a flush drains it. writeScheduled is cleared
                        // here, so a write during the delegate call may queue another task.
                        data.write(source, source.completeSegmentByteCount());
                        AsyncSink asyncSink = this.asyncSink;
                        asyncSink.writeScheduled = false;
                        totalBytes = asyncSink.totalBytes;
                    }
                    this.asyncSink.delegateSink.write(data, data.size);
                    synchronized (this.asyncSink.lock) {
                        // Subtracts the snapshot instead of zeroing, so counts added during the
                        // delegate write remain; for example, a snapshot of 5 with 3 added
                        // meanwhile leaves 8 - 5 = 3.
                        this.asyncSink.totalBytes -= totalBytes;
                    }
                } catch (Throwable error) {
                    try {
                        PerfMark.impl.getClass();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    // The error is rethrown after tracing ends, with any tracing failure attached
                    // as suppressed.
                    throw error;
                }
                PerfMark.impl.getClass();
                return;
            }
            default: {
                Buffer data = new Buffer();
                PerfMark.traceTask();
                try {
                    PerfMark.linkIn();
                    synchronized (this.asyncSink.lock) {
                        Buffer source = this.asyncSink.buffer;
                        data.write(source, source.size);
                        this.asyncSink.flushScheduled = false;
                    }
                    this.asyncSink.delegateSink.write(data, data.size);
                    this.asyncSink.delegateSink.flush();
                } catch (Throwable error) {
                    try {
                        PerfMark.impl.getClass();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                PerfMark.impl.getClass();
                return;
            }
        }
    }
}
