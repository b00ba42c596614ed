/*
 * Sorts floor details by descending priority: swapping the arguments to compareValues reverses
 * natural order, so priority 5 comes before 2.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Comparator;

public final class AdsFloorPriorityDescComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((AdsFloorDetail) obj2).getPriority(), ((AdsFloorDetail) obj).getPriority());
    }
}
