/*
 * Gives the same mapped view as MappedList, but on AbstractSequentialList. Index operations such
 * as get(n) are served by walking listIterator(n), whose MappingListIterator uses kind 1 to pick
 * this class's function.
 */
package collections.mapping;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.NullableFunction;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class MappedSequentialList extends AbstractSequentialList implements Serializable {
    public final NullableFunction function;
    public final List list;

    public MappedSequentialList(List list, NullableFunction function) {
        this.list = Objects.requireNonNull(list);
        this.function = Objects.requireNonNull(function);
    }

    @Override
    public final void clear() {
        // Clears the backing list in one call instead of removing elements one by one through the
        // iterator.
        this.list.clear();
    }

    @Override
    public final ListIterator listIterator(int n) {
        return new MappingListIterator(this, this.list.listIterator(n), 1);
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
