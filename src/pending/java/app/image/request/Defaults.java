/*
 * Exposes Level.DEFAULT through one static field initialized when the class loads.
 */
package app.image.request;

public abstract class Defaults {
    public static final Level defaultLevel = Level.DEFAULT;
}
