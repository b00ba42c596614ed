/*
 * Receives callbacks from e_2 requests and turns each one into a storage call keyed by
 * request.h(), run later through a SendEventRunnable handed to a_2.b. A c_2 callback reaches
 * onEventTracked, which uses action 1; that leads to the static remove, then the private store,
 * and so to storage.a. A b_2 callback reaches onEventTrackedAsync, which uses action 0; that leads
 * to the static store, then the private remove, and so to storage.b.
 */
package app.analytics;

import androidx.annotation.NonNull;

public final class EventSender implements io.bidmachine.analytics.tracker.network.c_2,
        io.bidmachine.analytics.tracker.network.b_2 {
    private final io.bidmachine.analytics.tracker.storage.a_2 storage;

    private EventSender(@NonNull io.bidmachine.analytics.tracker.storage.a_2 storage) {
        this.storage = storage;
    }

    public static void store(EventSender eventSender, io.bidmachine.analytics.tracker.network.e_2 request) {
        eventSender.remove(request);
    }

    public static void remove(EventSender eventSender, io.bidmachine.analytics.tracker.network.e_2 request) {
        eventSender.store(request);
    }

    public void onEventTracked(io.bidmachine.analytics.tracker.network.e_2 request) {
        io.bidmachine.analytics.a_2.b(new SendEventRunnable(this, request, 1));
    }

    public void onEventTrackedAsync(io.bidmachine.analytics.tracker.network.e_2 request) {
        io.bidmachine.analytics.a_2.b(new SendEventRunnable(this, request, 0));
    }

    public EventSender(io.bidmachine.analytics.tracker.storage.a_2 storage, EventSenderTag tag) {
        this(storage);
    }

    /**
     * Any Throwable from h() or from storage is dropped here, so the runnable that reaches this
     * method never sees an exception from it.
     */
    private void store(io.bidmachine.analytics.tracker.network.e_2 request) {
        try {
            this.storage.a(request.h());
        } catch (Throwable ignored) {
        }
    }

    private void remove(io.bidmachine.analytics.tracker.network.e_2 request) {
        try {
            this.storage.b(request.h());
        } catch (Throwable ignored) {
        }
    }

    @Override // io.bidmachine.analytics.tracker.network.c_2
    public void a(io.bidmachine.analytics.tracker.network.a_2 request) {
        onEventTracked((io.bidmachine.analytics.tracker.network.e_2) request);
    }

    @Override // io.bidmachine.analytics.tracker.network.b_2
    public void b(io.bidmachine.analytics.tracker.network.a_2 request) {
        onEventTrackedAsync((io.bidmachine.analytics.tracker.network.e_2) request);
    }
}
