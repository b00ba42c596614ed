/*
 * Reverses a wrapped file comparator by swapping its arguments, so sorting with it gives the
 * wrapped order backwards.
 */
package imagine.ai.art.photo.image.generator;

import imagine.ai.art.photo.image.generator.Package.LastModifiedFileComparator;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

public final class ReversedFileComparator extends FileComparatorBase implements Serializable {
    public final Comparator comparator;

    public ReversedFileComparator(LastModifiedFileComparator file) {
        this.comparator = file;
    }

    @Override // FileComparatorBase, java.util.Comparator
    public final int compare(Object a, Object b) {
        // Arguments that are not File objects throw ClassCastException on these casts.
        File file = (File) a;
        File file2 = (File) b;
        // If the wrapped comparator returns a negative value for (x, y), this returns that same
        // value for (y, x).
        return this.comparator.compare(file2, file);
    }

    @Override
    public final String toString() {
        // Appends the wrapped comparator's text in brackets after the base text.
        return new StringBuilder().append(super.toString()).append("[").append(this.comparator).append("]").toString();
    }
}
