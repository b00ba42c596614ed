/*
 * Sorts BaseLoadedAdsDto items from highest to lowest priority by comparing the second argument's
 * priority against the first's.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class BaseLoadedAdsPriorityComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        return ComparisonsKt.compareValues(((BaseLoadedAdsDto) o1).getPriority(), ((BaseLoadedAdsDto) o).getPriority());
    }
}
