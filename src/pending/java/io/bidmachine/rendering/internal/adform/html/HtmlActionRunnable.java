/*
 * Wraps a call on an AdsListener as a Runnable and picks the task by an int code: 0 runs
 * AdsListener.createViewTask, and every other value falls through to destroyViewTask.
 */
package io.bidmachine.rendering.internal.adform.html;

public final class HtmlActionRunnable implements Runnable {
    public final int action;
    public final AdsListener owner;

    public HtmlActionRunnable(AdsListener adsListener, int n) {
        this.action = n;
        this.owner = adsListener;
    }

    @Override
    public final void run() {
        int n2 = this.action;
        AdsListener adsListener = this.owner;
        switch (n2) {
            case 0: {
                AdsListener.createViewTask(adsListener);
                return;
            }
            default:
        }
        AdsListener.destroyViewTask(adsListener);
    }
}
