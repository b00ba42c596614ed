package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsCheckLoadedItem;
import com.bumptech.glide.ComparisonUtils;

import java.util.Comparator;

/**
 * Arguments are swapped, so higher-priority items sort first (descending).
 */
public final class OpenAdsCheckLoadedComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        return ComparisonUtils.compareValues(((OpenAdsCheckLoadedItem) o1).getPriority(), ((OpenAdsCheckLoadedItem) o).getPriority());
    }
}
