/*
 * A single iterator class serves both mapped lists; kind decides whose function converts each
 * element.
 */
package collections.mapping;

import java.util.AbstractList;
import java.util.ListIterator;

public final class MappingListIterator extends TransformingListIterator {
    public final int kind;
    public final AbstractList list;

    public MappingListIterator(AbstractList abstractList, ListIterator listIterator, int kind) {
        super(listIterator);
        this.kind = kind;
        this.list = abstractList;
    }

    @Override
    public final Object transform(Object obj) {
        // Kind 0 needs a MappedList and any other value needs a MappedSequentialList; a list of
        // the wrong type fails with ClassCastException on the first conversion.
        switch (this.kind) {
            case 0:
                return ((MappedList) this.list).function.apply(obj);
            default:
                return ((MappedSequentialList) this.list).function.apply(obj);
        }
    }
}
