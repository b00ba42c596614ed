/*
 * Orders layout nodes through one shared stateless INSTANCE. Distinct nodes with equal depth and
 * equal hash codes compare as 0.
 */
package app.ui2;

import checks.CheckUtils;

import java.util.Comparator;

public final class PriorityComparator implements Comparator {

    public static final PriorityComparator INSTANCE = new PriorityComparator();

    @Override
    public final int compare(Object object, Object object2) {
        // An argument that is not a LayoutNode throws ClassCastException here.
        LayoutNode first = (LayoutNode)object;
        LayoutNode second = (LayoutNode)object2;
        CheckUtils.checkNotNullParameter(first, "a");
        CheckUtils.checkNotNullParameter(second, "b");
        // deeper nodes first, ties broken by hash code
        int n = CheckUtils.compare(second.depth, first.depth);
        return n == 0 ? CheckUtils.compare(first.hashCode(), second.hashCode()) : n;
    }
}
