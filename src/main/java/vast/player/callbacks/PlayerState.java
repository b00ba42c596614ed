/*
 * Names the stages the video player moves through, from showing video or a companion to pausing,
 * idling and closing.
 */
package vast.player.callbacks;

public enum PlayerState {
    SHOW_VIDEO,
    SHOW_COMPANION,
    CLOSE_PLAYER,
    PAUSE_PLAYER,
    IDLE_PLAYER,
    VIDEO_COMPLETED_BEFORE_PAUSE,
    SHOW_COMPANION_AFTER_CLICK;

    private PlayerState() {
    }
}
