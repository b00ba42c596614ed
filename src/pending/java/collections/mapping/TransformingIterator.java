/*
 * Base for iterators that convert elements: a subclass supplies transform, and next applies it to
 * each element the wrapped iterator returns.
 */
package collections.mapping;

import com.smaato.sdk.core.util.Objects;

import java.util.Iterator;

public abstract class TransformingIterator implements Iterator {
    public final Iterator iterator;

    public TransformingIterator(Iterator iterator) {
        this.iterator = Objects.requireNonNull(iterator);
    }

    public abstract Object transform(Object obj);

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.transform(this.iterator.next());
    }

    @Override
    public final void remove() {
        // Acts on the backing collection and removes the element last read from the wrapped
        // iterator, not a converted copy.
        this.iterator.remove();
    }
}
