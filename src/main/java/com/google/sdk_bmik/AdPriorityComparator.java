/*
 * Compares loaded-ad entries by priority with the arguments swapped, so sorting places higher
 * priorities first.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import java.util.Comparator;

public final class AdPriorityComparator implements Comparator {
    // Orders by descending priority.
    @Override
    public final int compare(Object obj, Object obj2) {
        // Example: entries with priorities 1 and 3 compare as 3 against 1, which gives a positive
        // result, so the priority-3 entry sorts first.
        return kotlin.comparisons.ComparisonsKt.compareValues(((BaseLoadedAdsDto) obj2).getPriority(), ((BaseLoadedAdsDto) obj).getPriority());
    }
}
