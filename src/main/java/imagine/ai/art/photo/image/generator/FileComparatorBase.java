/*
 * Gives every file comparator subclass a toString that returns its simple class name, for example
 * LastModifiedFileComparator.
 */
package imagine.ai.art.photo.image.generator;

import java.util.Comparator;

/**
 * Base of the file comparators (as commons-io's AbstractFileComparator): toString gives the
 * class's simple name.
 */
public abstract class FileComparatorBase implements Comparator {

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
