/*
 * Declares an empty interface with no methods or constants of its own.
 */
package app.ui2;

public interface MarkerSpecs {
}
