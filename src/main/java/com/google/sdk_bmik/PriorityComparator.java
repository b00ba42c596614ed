/*
 * Sorts loaded open-ad items by descending priority because o2's priority is compared with o1's,
 * so priority 5 sorts before 2.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;

public final class PriorityComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((OpenAdsLoadedItem) o2).getPriority(), ((OpenAdsLoadedItem) o1).getPriority());
    }
}
