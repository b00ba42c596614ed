/*
 * Sorts AdsFloorDetail entries by their priority; both arguments are cast to that type before
 * comparing.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Comparator;

// Orders floors by priority, highest first.
public final class AdsFloorPriorityDescComparator2 implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Second is compared to first, reversing natural order: priorities 7 and 2 give a negative
        // result, keeping 7 ahead.
        return kotlin.comparisons.ComparisonsKt.compareValues(((AdsFloorDetail) second).getPriority(), ((AdsFloorDetail) first).getPriority());
    }
}
