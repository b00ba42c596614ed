/*
 * Comparator for sorting AdsFloorDetail entries by their priority value.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Comparator;

// Orders by descending priority.
public final class AdsFloorPriorityComparator5 implements Comparator {
    @Override 
    public final int compare(Object firstNumbered, Object secondNumbered) {
        // compareValues ranks null lowest, so with the swapped arguments any null priority sorts
        // last, after for example 5 and then 2.
        AdsFloorDetail adsFloorDetail = (AdsFloorDetail) secondNumbered;
        Object t2 = firstNumbered;
        return kotlin.comparisons.ComparisonsKt.compareValues(adsFloorDetail.getPriority(), ((AdsFloorDetail) t2).getPriority());
    }
}
