/*
 * A read-through view of a backing list whose elements are converted by a function on each access.
 * Nothing is cached, so changes to the backing list show at once and get(n) calls the function
 * every time. Iteration uses MappingListIterator with kind 0, which reads this class's function,
 * and that iterator rejects add and set.
 */
package collections.mapping;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.NullableFunction;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class MappedList extends AbstractList implements RandomAccess, Serializable {
    public final NullableFunction function;
    public final List list;

    public MappedList(List list, NullableFunction function) {
        this.list = Objects.requireNonNull(list);
        this.function = Objects.requireNonNull(function);
    }

    @Override
    public final void clear() {
        this.list.clear();
    }

    @Override
    public final Object get(int n) {
        return this.function.apply(this.list.get(n));
    }

    @Override
    public final boolean isEmpty() {
        return this.list.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // AbstractList sends listIterator() to listIterator(0), so plain iteration also goes
        // through the mapped iterator.
        return this.listIterator();
    }

    @Override
    public final ListIterator listIterator(int n) {
        return new MappingListIterator(this, this.list.listIterator(n), 0);
    }

    @Override
    public final Object remove(int n) {
        // Removes the element from the backing list and returns its converted value, not the
        // stored one.
        return this.function.apply(this.list.remove(n));
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
