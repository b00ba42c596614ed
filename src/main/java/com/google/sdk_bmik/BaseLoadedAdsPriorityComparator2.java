/*
 * Sorts loaded-ad DTOs by priority, highest first, because it compares the second argument's
 * priority with the first's; priorities 1, 5, 3 sort as 5, 3, 1.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import java.util.Comparator;

public final class BaseLoadedAdsPriorityComparator2 implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((BaseLoadedAdsDto) t2).getPriority(), ((BaseLoadedAdsDto) t).getPriority());
    }
}
