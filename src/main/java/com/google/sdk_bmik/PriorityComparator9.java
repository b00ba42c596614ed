/*
 * Orders AdsFloorDetail by descending priority by comparing obj2 to obj1. For example, priorities
 * 1, 3, 2 sort to 3, 2, 1.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Comparator;

public final class PriorityComparator9 implements Comparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((AdsFloorDetail) obj2).getPriority(), ((AdsFloorDetail) obj1).getPriority());
    }
}
