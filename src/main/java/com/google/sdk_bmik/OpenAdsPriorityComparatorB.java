/*
 * Orders OpenAdsLoadedItem objects so that higher priority comes first, by passing the second
 * item's priority as the first value to compareValues. For example, priorities 3 and 7 sort as 7,
 * 3.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;

public final class OpenAdsPriorityComparatorB implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((OpenAdsLoadedItem) obj2).getPriority(), ((OpenAdsLoadedItem) obj).getPriority());
    }
}
