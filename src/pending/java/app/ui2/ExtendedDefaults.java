/*
 * Declares an empty interface that only inherits the members of BaseSpec.
 */
package app.ui2;

public interface ExtendedDefaults extends BaseSpec {
}
