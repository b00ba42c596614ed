/*
 * Runnable that passes one request to a static EventSender helper: action 0 calls
 * EventSender.store, and any other value calls EventSender.remove.
 */
package app.analytics;

public final class SendEventRunnable implements Runnable {
    public final int action;
    public final EventSender sender;
    public final io.bidmachine.analytics.tracker.network.e_2 request;

    public SendEventRunnable(EventSender eventSender, io.bidmachine.analytics.tracker.network.e_2 request, int action) {
        this.action = action;
        this.sender = eventSender;
        this.request = request;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        io.bidmachine.analytics.tracker.network.e_2 request = this.request;
        EventSender eventSender = this.sender;
        // Only 0 is matched by name; onEventTracked passes 1, which falls through to default.
        switch (action) {
            case 0:
                EventSender.store(eventSender, request);
                return;
            default:
                EventSender.remove(eventSender, request);
                return;
        }
    }
}
