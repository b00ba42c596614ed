/*
 * Comparator for OpenAdsLoadedItem that passes second before first to compareValues.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;

// sorts by priority, highest first
public final class PriorityComparator5 implements Comparator {
  @Override
  public final int compare(Object first, Object second) {
    // Example: priorities 2 and 9 become compareValues(9, 2), which is positive, so the item with
    // 9 sorts ahead.
    return kotlin.comparisons.ComparisonsKt.compareValues(((OpenAdsLoadedItem) second).getPriority(),
        ((OpenAdsLoadedItem) first).getPriority());
  }
}
