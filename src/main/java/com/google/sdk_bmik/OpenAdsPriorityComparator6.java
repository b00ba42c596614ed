/*
 * Sorting with this comparator puts priorities 1, 4, 2 in the order 4, 2, 1, because compareValues
 * receives the second item's priority first; a null priority would sort after any non-null one.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders items by descending priority.
public final class OpenAdsPriorityComparator6 implements Comparator {

    @SuppressWarnings("unchecked")
    @Override
    public final int compare(Object openAdsLoadedItem, Object openAdsLoadedItem2) {
        return ComparisonsKt.compareValues(((OpenAdsLoadedItem) openAdsLoadedItem2).getPriority(),
                ((OpenAdsLoadedItem) openAdsLoadedItem).getPriority());
    }
}
