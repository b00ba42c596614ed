/*
 * Orders OpenAdsItemDetails by descending priority by comparing b to a. Priorities 1 and 3 sort as
 * 3 then 1, and a null priority sorts after any value.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsItemDetails;

import java.util.Comparator;

public final class PriorityComparator3 implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(
                ((OpenAdsItemDetails) b).getPriority(),
                ((OpenAdsItemDetails) a).getPriority()
        );
    }
}
