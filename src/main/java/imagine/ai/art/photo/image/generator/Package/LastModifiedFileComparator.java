/*
 * Compares two File objects by their modification times. It exposes a shared ascending instance
 * and a reversed wrapper around that same instance.
 */
package imagine.ai.art.photo.image.generator.Package;

import imagine.ai.art.photo.image.generator.FileComparatorBase;
import imagine.ai.art.photo.image.generator.ReversedFileComparator;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders files by last-modified time, oldest first (as commons-io's LastModifiedFileComparator);
 * LASTMODIFIED_REVERSE puts the newest first.
 */
public class LastModifiedFileComparator extends FileComparatorBase implements Serializable {

    public static final Comparator<File> LASTMODIFIED_COMPARATOR = new LastModifiedFileComparator();

    public static final Comparator<File> LASTMODIFIED_REVERSE = new ReversedFileComparator((LastModifiedFileComparator) LASTMODIFIED_COMPARATOR);

    @Override
    public int compare(Object a, Object b) {
        // Collapses the difference to -1, 0 or 1: 1000 against 2500 gives -1500, so -1.
        // File.lastModified returns 0 for a missing file, so missing files sort before existing
        // ones. Non-File arguments throw ClassCastException.
        long result = ((File) a).lastModified() - ((File) b).lastModified();
        if (result < 0) {
            return -1;
        } else if (result > 0) {
            return 1;
        } else {
            return 0;
        }
    }
}
