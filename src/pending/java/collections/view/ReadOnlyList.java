/*
 * Combines java.util.List with MappedMarker and declares no members of its own.
 */
package collections.view;

import markers.MappedMarker;

import java.util.Collection;
import java.util.List;

public interface ReadOnlyList extends List, Collection, MappedMarker {}
