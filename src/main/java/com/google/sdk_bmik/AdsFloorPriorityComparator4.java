/*
 * Sorts AdsFloorDetail items so that higher priority values come first.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;

import java.util.Comparator;

// Orders by descending priority.
public final class AdsFloorPriorityComparator4 implements Comparator {
  @Override // java.util.Comparator
  public final int compare(Object t, Object t1) {
    // The arguments are swapped, so t1's priority is compared against t's, which reverses the
    // natural ascending order.
    return kotlin.comparisons.ComparisonsKt.compareValues(((AdsFloorDetail) t1).getPriority(), ((AdsFloorDetail) t).getPriority());
  }
}
