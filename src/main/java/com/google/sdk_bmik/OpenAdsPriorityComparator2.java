/*
 * Sorts OpenAdsLoadedItem objects by descending priority, because it compares the second item's
 * priority against the first's; null priorities sort last.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;

public final class OpenAdsPriorityComparator2 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((OpenAdsLoadedItem) obj2).getPriority(), ((OpenAdsLoadedItem) obj).getPriority());
    }
}
