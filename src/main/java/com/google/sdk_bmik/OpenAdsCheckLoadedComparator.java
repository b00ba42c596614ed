/*
 * Orders OpenAdsCheckLoadedItem entries by descending priority; the swapped arguments mean a
 * priority of 6 sorts ahead of 2.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsCheckLoadedItem;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class OpenAdsCheckLoadedComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        return ComparisonsKt.compareValues(((OpenAdsCheckLoadedItem) o1).getPriority(), ((OpenAdsCheckLoadedItem) o).getPriority());
    }
}
