/*
 * Comparator over AdsFloorDetail objects; any other element type fails the casts with a
 * ClassCastException.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Comparator;

public final class AdsFloorDetailComparator2 implements Comparator {
    public AdsFloorDetailComparator2() {
    }

    // Orders by priority, highest first.
    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        AdsFloorDetail adsFloorDetail = (AdsFloorDetail) obj;
        AdsFloorDetail adsFloorDetail2 = (AdsFloorDetail) obj2;
        // Passing the second item's priority first reverses the natural order; compareValues ranks
        // null below any value, so a null priority would land last.
        return kotlin.comparisons.ComparisonsKt.compareValues(adsFloorDetail2.getPriority(), adsFloorDetail.getPriority());
    }
}
