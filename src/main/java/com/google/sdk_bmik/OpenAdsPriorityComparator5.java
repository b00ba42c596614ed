/*
 * Comparator for sorting OpenAdsItemDetails entries by their priority value.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.OpenAdsItemDetails;

import java.util.Comparator;

// Orders by descending priority.
public final class OpenAdsPriorityComparator5 implements Comparator {
    @Override 
    public final int compare(Object firstNumbered, Object secondNumbered) {
        // The second argument's priority is compared first, so priorities 1 and 4 put 4 first, and
        // compareValues ranks null lowest, so null priorities go last.
        OpenAdsItemDetails openAdsItemDetails = (OpenAdsItemDetails) secondNumbered;
        Object t2 = firstNumbered;
        return kotlin.comparisons.ComparisonsKt.compareValues(openAdsItemDetails.getPriority(), ((OpenAdsItemDetails) t2).getPriority());
    }
}
