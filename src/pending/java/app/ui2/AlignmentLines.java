/*
 * Collects alignment-line positions for one owner in alignmentValues, keyed by line. It also
 * tracks change flags that decide how dirtiness spreads upward. recalculate clears the map, runs a
 * pass over the children, then adds the layout root's own lines. updateAlignment maps a child's
 * line value up the wrappedBy coordinators to the layout root and merges it in. markDirty walks
 * parent owners up to the root. updateAlignmentParent chooses which owner, if any, currently holds
 * dirty lines.
 */
package app.ui2;

import callbacks.DispatchLambda;
import checks.CheckUtils;
import geometry.Offsets;
import layout.AlignmentLine;
import layout.Baselines;
import layout.HorizontalAlignmentLine;
import numbers.MathUtils;
import stdlib.MapUtils;
import unit.IntOffsets;

import java.util.HashMap;
import java.util.Map;

public abstract class AlignmentLines {
    public final AlignmentLinesOwner owner;
    public boolean hasSizeChange;
    public boolean hasPositionChange;
    public boolean hasAlignmentChange;
    public boolean hasPlacementChange;
    public boolean needsRemeasure;

    /**
     * Starts true; only recalculate clears it, and markDirty sets it again.
     */
    public boolean needsRecalculation = true;

    /**
     * Set by updateAlignmentParent: this owner when it is dirty, otherwise one taken from the
     * parent chain, or null.
     */
    public AlignmentLinesOwner alignmentParent;

    public final HashMap alignmentValues = new HashMap<AlignmentLine, Integer>();

    public AlignmentLines(AlignmentLinesOwner alignmentLinesOwner) {
        this.owner = alignmentLinesOwner;
    }

    /**
     * Precondition: alignmentLines must be an AlignmentLinesProvider, because the loop casts it to
     * read mode. Each coordinator up the wrappedBy chain must be non-null until the layout root is
     * reached, or checkNotNull fails.
     */
    public static final void updateAlignment(
            AlignmentLines alignmentLines,
            AlignmentLine alignmentLine,
            int i,
            NodeCoordinator coordinator)
    {
        alignmentLines.getClass();
        float f = i;
        long position = com.bumptech.glide.d_2.a(f, f);
        // Each pass moves the position into the next coordinator's space. Mode 0 uses
        // toParentPosition; other modes add the lookahead delegate's position, and that delegate
        // must be non-null.
        while (true) {
            switch (((AlignmentLinesProvider)alignmentLines).mode) {
                case 0: {
                    CheckUtils.checkNotNullParameter(coordinator, "$this$calculatePositionInParent");
                    position = coordinator.toParentPosition(position);
                    break;
                }
                default: {
                    CheckUtils.checkNotNullParameter(coordinator, "$this$calculatePositionInParent");
                    LookaheadDelegate lookaheadDelegate = coordinator.lookaheadDelegate;
                    CheckUtils.checkNotNull(lookaheadDelegate);
                    long lookaheadPosition = lookaheadDelegate.position;
                    position = Offsets.plus(
                            com.bumptech.glide.d_2.a((int)(lookaheadPosition >> 32), IntOffsets.getY(lookaheadPosition)),
                            position);
                    break;
                }
            }
            coordinator = coordinator.wrappedBy;
            CheckUtils.checkNotNull(coordinator);
            if (CheckUtils.areEqual(coordinator, alignmentLines.owner.getLayoutRoot())) break;
            // When the next coordinator reports this line itself, its own value replaces the
            // accumulated position and the climb continues from there; otherwise the mapped
            // position carries on.
            if (!alignmentLines.calculateAlignmentLines(coordinator).containsKey(alignmentLine)) continue;
            f = alignmentLines.calculateAlignmentLine(coordinator, alignmentLine);
            position = com.bumptech.glide.d_2.a(f, f);
        }
        // Horizontal lines take the y coordinate and all others take x, rounded to the nearest
        // int.
        if (alignmentLine instanceof HorizontalAlignmentLine) {
            i = MathUtils.roundToInt(Offsets.getY(position));
        } else {
            i = MathUtils.roundToInt(Offsets.getX(position));
        }
        HashMap alignmentValues = alignmentLines.alignmentValues;
        int n;
        // A line already stored is combined with the new value through its merger, so several
        // children giving the same line produce one entry; a first contribution is stored
        // unchanged.
        if (alignmentValues.containsKey(alignmentLine)) {
            int previous = ((Number) MapUtils.getValue(alignmentLine, alignmentValues)).intValue();
            HorizontalAlignmentLine firstBaseline = Baselines.first;
            CheckUtils.checkNotNullParameter(alignmentLine, "<this>");
            n = ((Number) alignmentLine.merger.invoke((Object) previous, (Object) i)).intValue();
        } else {
            n = i;
        }
        alignmentValues.put(alignmentLine, n);
    }

    public abstract Map calculateAlignmentLines(NodeCoordinator coordinator);

    public abstract int calculateAlignmentLine(NodeCoordinator coordinator, AlignmentLine alignmentLine);

    public final boolean isDirty() {
        return this.hasSizeChange || this.hasAlignmentChange || this.hasPlacementChange || this.needsRemeasure;
    }


    public final boolean hasAlignmentParent() {
        updateAlignmentParent();
        return this.alignmentParent != null;
    }


    /**
     * Recurses through each parent's markDirty until it reaches an owner with no parent, setting
     * needsRecalculation at every level. A size change forces the parent to remeasure, while an
     * alignment or position change only requests layout. A placement change remeasures this owner
     * itself, not the parent.
     */
    public final void markDirty() {
        this.needsRecalculation = true;
        AlignmentLinesOwner alignmentLinesOwner = this.owner;
        AlignmentLinesOwner parentOwner = alignmentLinesOwner.getParentOwner();
        if (parentOwner == null) {
            return;
        }
        if (hasSizeChange) {
            parentOwner.forceRemeasure();
        } else if (hasAlignmentChange || hasPositionChange) {
            parentOwner.requestLayout();
        }
        if (hasPlacementChange) {
            alignmentLinesOwner.forceRemeasure();
        }
        if (needsRemeasure) {
            parentOwner.requestLayout();
        }
        AlignmentLinesProvider alignmentLinesProvider = parentOwner.getAlignmentLines();
        alignmentLinesProvider.markDirty();
    }


    /**
     * putAll runs after the child pass, so for a key already in the map the layout root's own
     * value wins. needsRecalculation is cleared only after both steps finish.
     */
    public final void recalculate() {
        HashMap hashMap = this.alignmentValues;
        hashMap.clear();
        DispatchLambda childCallback = new DispatchLambda(this, 14);
        AlignmentLinesOwner alignmentLinesOwner = this.owner;
        alignmentLinesOwner.forEachChild(childCallback);
        InnerCoordinator layoutRoot = alignmentLinesOwner.getLayoutRoot();
        hashMap.putAll(this.calculateAlignmentLines(layoutRoot));
        this.needsRecalculation = false;
    }

    /**
     * A dirty owner is its own alignment parent. Otherwise it adopts the parent owner's
     * alignmentParent when that one is dirty. Failing that, a previous choice that is still clean
     * is refreshed by updating its parent's lines first, then replaced by that parent's
     * alignmentParent, which may be null. With no parent owner, or a previous choice that is null
     * or dirty, the field keeps its old value.
     */
    public final void updateAlignmentParent() {
        boolean dirty = this.isDirty();
        AlignmentLinesOwner alignmentLinesOwner = this.owner;
        if (!dirty) {
            AlignmentLinesOwner parentOwner = alignmentLinesOwner.getParentOwner();
            if (parentOwner == null) {
                return;
            }
            alignmentLinesOwner = parentOwner.getAlignmentLines().alignmentParent;
            if (alignmentLinesOwner == null || !alignmentLinesOwner.getAlignmentLines().isDirty()) {
                AlignmentLinesOwner previousParent = this.alignmentParent;
                if (previousParent == null || previousParent.getAlignmentLines().isDirty()) {
                    return;
                }
                AlignmentLinesOwner previousParentOwner = previousParent.getParentOwner();
                if (previousParentOwner != null) {
                    AlignmentLines lines = previousParentOwner.getAlignmentLines();
                    if (lines != null) {
                        lines.updateAlignmentParent();
                    }
                }
                AlignmentLinesOwner nextOwner = previousParent.getParentOwner();
                if (nextOwner != null) {
                    AlignmentLines lines = nextOwner.getAlignmentLines();
                    if (lines != null) {
                        alignmentLinesOwner = lines.alignmentParent;
                    } else {
                        alignmentLinesOwner = null;
                    }
                } else {
                    alignmentLinesOwner = null;
                }
            }
        }
        this.alignmentParent = alignmentLinesOwner;
    }
}
