package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;
import com.bumptech.glide.c_2;

import java.util.Comparator;

public final class AdsFloorPriorityDescComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // The second object's priority is passed first, reversing compare's argument order.
        return c_2.L(((AdsFloorDetail) obj2).getPriority(), ((AdsFloorDetail) obj).getPriority());
    }
}
