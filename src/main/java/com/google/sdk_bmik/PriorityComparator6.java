/*
 * Orders OpenAdsItemDetails by priority from highest to lowest, because the second item's priority
 * is compared against the first's.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsItemDetails;

import java.util.Comparator;

public final class PriorityComparator6 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj1) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((OpenAdsItemDetails) obj1).getPriority(), ((OpenAdsItemDetails) obj).getPriority());
    }
}
