/*
 * Passes the second item's priority to compareValues before the first's, so equal priorities give
 * 0 and keep their order in a stable sort, and priorities 3 and 8 sort as 8, 3.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders items by descending priority.
public final class OpenAdsPriorityOrderComparator implements Comparator {

    @SuppressWarnings("unchecked")
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(
                ((OpenAdsLoadedItem) second).getPriority(),
                ((OpenAdsLoadedItem) first).getPriority());
    }
}
