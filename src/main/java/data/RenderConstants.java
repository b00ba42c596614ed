/*
 * Holds one shared constant; the private constructor keeps the class from being instantiated.
 */
package data;

/**
 * Defaults for rendering a template.
 */
public final class RenderConstants {
    /** Width or height used when a template gives none. */
    public static final int DEFAULT_SIZE = 1024;

    private RenderConstants() {
    }
}
