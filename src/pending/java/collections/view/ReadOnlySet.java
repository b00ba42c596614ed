/*
 * Combines java.util.Set with MappedMarker and adds no members of its own.
 */
package collections.view;

import markers.MappedMarker;

import java.util.Collection;
import java.util.Set;

public interface ReadOnlySet extends Set, Collection, MappedMarker {}
