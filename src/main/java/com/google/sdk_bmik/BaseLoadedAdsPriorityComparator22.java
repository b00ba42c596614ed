/*
 * Sorts BaseLoadedAdsDto items so that higher priority values come first in a sorted list.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import java.util.Comparator;

// Orders by descending priority.
public final class BaseLoadedAdsPriorityComparator22 implements Comparator {
  @Override // java.util.Comparator
  public final int compare(Object t, Object t1) {
    // The swap of t and t1 is what gives the descending order; swapping them back would sort
    // ascending.
    return kotlin.comparisons.ComparisonsKt.compareValues(((BaseLoadedAdsDto) t1).getPriority(), ((BaseLoadedAdsDto) t).getPriority());
  }
}
