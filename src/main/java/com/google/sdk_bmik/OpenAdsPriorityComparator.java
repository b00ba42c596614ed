/*
 * Sorts loaded open ads by priority, highest first, because it compares the second argument's
 * priority with the first's; 2, 7, 4 sorts as 7, 4, 2.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;

public final class OpenAdsPriorityComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((OpenAdsLoadedItem) t2).getPriority(), ((OpenAdsLoadedItem) t).getPriority());
    }
}
