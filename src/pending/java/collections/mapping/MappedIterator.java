/*
 * Wraps an iterator so that each element from next is passed through the given function; hasNext
 * and remove go straight to the wrapped iterator.
 */
package collections.mapping;

import com.smaato.sdk.core.util.fi.Function;

import java.util.Iterator;

public final class MappedIterator extends TransformingIterator {
    public final Function function;

    public MappedIterator(Iterator iterator, Function function) {
        super(iterator);
        this.function = function;
    }

    @Override
    public final Object transform(Object object) {
        return function.apply(object);
    }
}
