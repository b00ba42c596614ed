/*
 * Inputs to the VAST player's state machine; a click sends CLICKED to it through
 * VastEventConsumer.
 */
package vast.player.callbacks;

public enum PlayerEvent {
    VIDEO_COMPLETED,
    VIDEO_SKIPPED,
    CLOSE_BUTTON_CLICKED,
    CLICKED,
    ERROR,
    RESUME
}
