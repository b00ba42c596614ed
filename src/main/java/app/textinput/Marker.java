package app.textinput;

/**
 * Marker interface.
 */
public interface Marker {
}
