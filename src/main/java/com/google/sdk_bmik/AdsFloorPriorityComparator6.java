/*
 * Sorts floor details by descending priority: compare reads the second argument's priority before
 * the first's, so items with priorities 2 and 7 come out as 7, 2.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AdsFloorPriorityComparator6 implements Comparator {

    @SuppressWarnings("unchecked")
    @Override
    public final int compare(Object adsFloorDetail, Object adsFloorDetail2) {
        return ComparisonsKt.compareValues(((AdsFloorDetail) adsFloorDetail2).getPriority(),
                ((AdsFloorDetail) adsFloorDetail).getPriority());
    }
}
