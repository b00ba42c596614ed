/*
 * Sorts SliderItemDate items by their Date label, earliest first; a null label throws.
 */
package imagine.ai.art.photo.image.generator.Package;

import java.util.Comparator;

public class SortItem implements Comparator<SliderItemDate> {

    @Override
    public int compare(SliderItemDate s1, SliderItemDate s2) {
        return s1.getLabel().compareTo(s2.getLabel());
    }
}
