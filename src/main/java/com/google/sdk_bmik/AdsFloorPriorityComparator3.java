/*
 * Compares two AdsFloorDetail values by priority; each argument is cast, so the comparator accepts
 * only that type.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Comparator;

// Orders floors by priority, highest first.
public final class AdsFloorPriorityComparator3 implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // The arguments are swapped: with priorities 1 and 5 the result is positive, so 5 sorts
        // first.
        return kotlin.comparisons.ComparisonsKt.compareValues(((AdsFloorDetail) second).getPriority(), ((AdsFloorDetail) first).getPriority());
    }
}
