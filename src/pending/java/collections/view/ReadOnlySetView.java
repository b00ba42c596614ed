/*
 * A ReadOnlySet subtype that adds no members; it only narrows the type.
 */
package collections.view;

import markers.MappedMarker;

import java.util.Collection;

public interface ReadOnlySetView extends ReadOnlySet, Collection, MappedMarker {}
