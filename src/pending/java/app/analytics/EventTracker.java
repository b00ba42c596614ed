/*
 * Turns tracked events into storage-backed e_2 requests and sends them, passing flushTask with the
 * configured interval to a_2.b after each send. The public track hands a PendingTask to a_2.b,
 * while the static track runs storeEvent directly; storeEvent either sends the one event at once
 * or reads a batch from storage. flushIfNeeded sends a read only when it holds enough events, and
 * sendBatch splits the list, calls storage.c for each chunk and sends a request whose callbacks go
 * to the one shared EventSender.
 */
package app.analytics;

import io.bidmachine.analytics.AnalyticsConfig;
import io.bidmachine.analytics.Utils;
import io.bidmachine.analytics.entity.Event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jobs.PendingTask;

public final class EventTracker {
    private final AnalyticsConfig config;
    private final io.bidmachine.analytics.tracker.storage.a_2 storage;
    private final EventSender sender;
    private final Runnable flushTask;

    public EventTracker(AnalyticsConfig analyticsConfig, io.bidmachine.analytics.tracker.storage.a_2 storage) {
        this.config = analyticsConfig;
        this.storage = storage;
        this.sender = new EventSender(storage, null);
        this.flushTask = new TrackerTaskRunner(this, 0);
        // A runner with action 1 runs flushStored, whose threshold comes from storage.a(), while
        // the action-0 runner is kept as flushTask for scheduleFlush.
        io.bidmachine.analytics.a_2.b(new TrackerTaskRunner(this, 1));
    }

    public static void flush(EventTracker eventTracker) {
        eventTracker.flush();
    }

    public static void track(EventTracker eventTracker, Event event) {
        eventTracker.handleEvent(event);
    }

    public static void flushStored(EventTracker eventTracker) {
        eventTracker.flushStored();
    }

    private void flush() {
        flushIfNeeded(0);
    }

    private void scheduleFlush() {
        io.bidmachine.analytics.a_2.b(this.flushTask, this.config.getIntervalMs());
    }

    private void flushStored() {
        try {
            flushIfNeeded(this.storage.a());
        } catch (Throwable ignored) {
        }
    }

    private void handleEvent(Event event) {
        storeEvent(event);
    }

    private boolean isBatchFull(io.bidmachine.analytics.entity.a_2 entity) {
        return this.storage.a(entity);
    }

    private synchronized void storeEvent(Event event) {
        try {
            io.bidmachine.analytics.entity.a_2 entity = new io.bidmachine.analytics.entity.a_2(this.config.getContext(), event);
            // When storage.a(entity) returns true the event is not sent alone; a stored batch is
            // read instead and sent only if it holds at least eventBatchSize items.
            if (isBatchFull(entity)) {
                flushIfNeeded(this.config.getEventBatchSize());
            } else {
                sendSingle(entity);
            }
        } catch (Throwable ignored) {
        }
    }

    private void sendSingle(io.bidmachine.analytics.entity.a_2 entity) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(entity);
        sendBatch(arrayList);
    }

    public void track(Event event) {
        io.bidmachine.analytics.a_2.b(new PendingTask(20, this, event));
    }

    private void sendBatch(List list) {
        // Utils.split cuts the list into chunks of at most eventBatchMaxSize; a Throwable in any
        // chunk ends the loop, skips scheduleFlush and is swallowed by the calling method.
        Iterator it = Utils.split(list, this.config.getEventBatchMaxSize()).iterator();
        while (it.hasNext()) {
            List batch = (List) it.next();
            this.storage.c(batch);
            ((io.bidmachine.analytics.tracker.network.e_2) ((io.bidmachine.analytics.tracker.network.e_2) new io.bidmachine.analytics.tracker.network.e_2(this.config.getRequestUrl(), batch)
                    .a((io.bidmachine.analytics.tracker.network.c_2) this.sender))
                    .a((io.bidmachine.analytics.tracker.network.b_2) this.sender)).f();
        }
        scheduleFlush();
    }

    private void flushIfNeeded(int minCount) {
        try {
            List events = this.storage.a(this.config.getEventBatchMaxSize());
            int size = events.size();
            // Example: minCount 10 with 4 events read passes only flushTask on; flush uses 0, so
            // any non-empty list is sent, and an empty list never is.
            if (size <= 0 || size < minCount) {
                scheduleFlush();
            } else {
                sendBatch(events);
            }
        } catch (Throwable ignored) {
        }
    }
}
