/*
 * Extends the transforming iterator to both directions. previous also converts its element, and
 * the index methods report the wrapped iterator's positions unchanged. add and set throw
 * UnsupportedOperationException, so the mapped lists can change only through remove and clear.
 */
package collections.mapping;

import java.util.ListIterator;

public abstract class TransformingListIterator extends TransformingIterator implements ListIterator {
    public TransformingListIterator(ListIterator listIterator) {
        super(listIterator);
    }

    @Override
    public final void add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        // The cast holds because the only constructor accepts a ListIterator.
        return ((ListIterator)this.iterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator)this.iterator).nextIndex();
    }

    @Override
    public final Object previous() {
        return this.transform(((ListIterator)this.iterator).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator)this.iterator).previousIndex();
    }

    @Override
    public final void set(Object object) {
        throw new UnsupportedOperationException();
    }
}
