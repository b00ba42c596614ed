/*
 * Orders AdsFloorDetail entries by descending priority, so 1, 3, 2 become 3, 2, 1; null priorities
 * sort last.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AdsFloorPriorityComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((AdsFloorDetail) obj2).getPriority(), ((AdsFloorDetail) obj).getPriority());
    }
}
