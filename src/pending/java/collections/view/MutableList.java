/*
 * A list interface whose modifying operations each return a MutableList rather than void, plus
 * builder, which yields a ListBuilder.
 */
package collections.view;

import markers.MappedMarker;
import persistent.ItemSource;
import persistent.ListBuilder;

import java.util.Collection;

public interface MutableList extends ReadOnlyList, Collection, MappedMarker {

    MutableList withItems(ItemSource items);

    MutableList insert(int index, Object value);

    MutableList append(Object value);

    MutableList appendAll(Collection collection);

    MutableList removeAt(int index);

    ListBuilder builder();

    MutableList replace(int index, Object value);
}
