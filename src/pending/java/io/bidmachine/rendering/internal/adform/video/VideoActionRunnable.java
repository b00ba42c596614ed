/*
 * Carries one player step for a VideoAdElement as a Runnable, so the element can post it through
 * UiUtils.onUiThread; the int code picks the step.
 */
package io.bidmachine.rendering.internal.adform.video;

public final class VideoActionRunnable implements Runnable {
    public final int action;
    public final VideoAdElement owner;

    public VideoActionRunnable(VideoAdElement adsListener, int n) {
        this.action = n;
        this.owner = adsListener;
    }

    @Override
    public final void run() {
        int n2 = this.action;
        VideoAdElement element = this.owner;
        // Codes: 0 pause, 1 event, 2 start playback, 3 finished, 4 create player, 5 prepare
        // render; any other value, such as the 6 that destroy() posts, releases the player.
        switch (n2) {
            case 0: {
                VideoAdElement.pausePlayerTask(element);
                return;
            }
            case 1: {
                VideoAdElement.notifyPlayerEventTask(element);
                return;
            }
            case 2: {
                VideoAdElement.startPlaybackTask(element);
                return;
            }
            case 3: {
                VideoAdElement.notifyPlayerFinishedTask(element);
                return;
            }
            case 4: {
                VideoAdElement.createPlayerTask(element);
                return;
            }
            case 5: {
                VideoAdElement.prepareRenderTask(element);
                return;
            }
            default:
        }
        VideoAdElement.releasePlayerTask(element);
    }
}
