package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem;

import java.util.Comparator;

// Orders by descending priority.
public final class OpenAdsPriorityComparator4 implements Comparator {
  @Override // java.util.Comparator
  public final int compare(Object t, Object t1) {
    // Both arguments are cast, so a non-OpenAdsLoadedItem element throws ClassCastException.
    return kotlin.comparisons.ComparisonsKt.compareValues(((OpenAdsLoadedItem) t1).getPriority(), ((OpenAdsLoadedItem) t).getPriority());
  }
}
