/*
 * Sorts open-ad items with the highest priority first.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsItemDetails;

import java.util.Comparator;

// Orders open-ad items by descending priority.
public final class OpenAdsPriorityComparator7 implements Comparator {
    public OpenAdsPriorityComparator7() {
    }

    @Override
    public final int compare(Object first, Object second) {
        // The arguments are swapped. Priorities 3 and 5 give compareValues(5, 3) > 0, so 5 sorts
        // first, and a null priority, if any, sorts last.
        return kotlin.comparisons.ComparisonsKt.compareValues(((OpenAdsItemDetails) second).getPriority(), ((OpenAdsItemDetails) first).getPriority());
    }
}
