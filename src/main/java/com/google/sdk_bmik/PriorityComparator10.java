package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsCheckLoadedItem;

import java.util.Comparator;

/**
 * Comparator that sorts open-ads check items by priority in descending
 * order (higher priority first).
 */
public final class PriorityComparator10 implements Comparator {

    @Override
    public final int compare(Object a, Object b) {

        // b's priority is passed first and a's second, which is the reverse of compare's own
        // argument order.
        return kotlin.comparisons.ComparisonsKt.compareValues(((OpenAdsCheckLoadedItem) b).getPriority(),
                ((OpenAdsCheckLoadedItem) a).getPriority());

    }

}
