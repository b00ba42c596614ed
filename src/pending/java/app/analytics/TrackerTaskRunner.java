/*
 * Runnable bound to one EventTracker: action 0 runs flush, which sends any non-empty stored list,
 * and every other action runs flushStored.
 */
package app.analytics;

public final class TrackerTaskRunner implements Runnable {
    public final int action;
    public final EventTracker tracker;

    public TrackerTaskRunner(EventTracker eventTracker, int action) {
        this.action = action;
        this.tracker = eventTracker;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        EventTracker eventTracker = this.tracker;
        // EventTracker creates one of each: action 0 for flushTask and action 1 at construction.
        switch (action) {
            case 0:
                EventTracker.flush(eventTracker);
                return;
            default:
                EventTracker.flushStored(eventTracker);
                return;
        }
    }
}
