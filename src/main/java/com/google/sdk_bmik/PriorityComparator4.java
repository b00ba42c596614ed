/*
 * Compares loaded-ad DTOs by priority with the operands swapped, so priorities 1 and 3 sort as 3
 * then 1.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import java.util.Comparator;

public final class PriorityComparator4 implements Comparator {

    // Orders by descending priority.
    @Override
    public final int compare(Object left, Object right) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((BaseLoadedAdsDto) right).getPriority(), ((BaseLoadedAdsDto) left).getPriority());
    }
}
