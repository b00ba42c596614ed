/*
 * Combines java.util.Map with MappedMarker and adds no members of its own.
 */
package collections.view;

import markers.MappedMarker;

import java.util.Map;

public interface ReadOnlyMap extends Map, MappedMarker {}
