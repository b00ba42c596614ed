/*
 * Comparator over BaseLoadedAdsDto objects; any other element type fails the casts with a
 * ClassCastException.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import java.util.Comparator;

public final class BaseLoadedAdsComparator2 implements Comparator {
    public BaseLoadedAdsComparator2() {
    }

    // Orders by priority, highest first.
    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        BaseLoadedAdsDto baseLoadedAdsDto = (BaseLoadedAdsDto) obj;
        BaseLoadedAdsDto baseLoadedAdsDto2 = (BaseLoadedAdsDto) obj2;
        // Passing the second item's priority first reverses the natural order; compareValues ranks
        // null below any value, so a null priority would land last.
        return kotlin.comparisons.ComparisonsKt.compareValues(baseLoadedAdsDto2.getPriority(), baseLoadedAdsDto.getPriority());
    }
}
