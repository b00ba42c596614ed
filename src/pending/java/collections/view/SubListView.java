/*
 * A read-only window onto another ReadOnlyList that shifts each index by offset and keeps no copy
 * of the elements.
 */
package collections.view;

import checks.CheckUtils;
import indexing.IndexChecks;
import stdlib.AbstractReadOnlyList;

import java.util.List;

public final class SubListView extends AbstractReadOnlyList implements ReadOnlyList {

    public final ReadOnlyList source;
    public final int offset;
    public final int size;

    // size is passed in as the exclusive end index in source and stored as the view's length
    public SubListView(ReadOnlyList source, int offset, int size) {
        CheckUtils.checkNotNullParameter(source, "source");
        this.source = source;
        this.offset = offset;
        // The range is checked against source.size() before size is stored, so a bad range fails
        // at construction.
        IndexChecks.checkRangeIndexes(offset, size, source.size());
        this.size = size - offset;
    }

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, size);
        return source.get(index + offset);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        IndexChecks.checkRangeIndexes(fromIndex, toIndex, size);
        ReadOnlyList source = this.source;
        // Passes absolute bounds on source, not bounds on this view, so nested views never wrap
        // one another. With offset 2, subList(1, 3) builds a view of source from 3 to 5.
        return new SubListView(source, fromIndex + offset, toIndex + offset);
    }
}
