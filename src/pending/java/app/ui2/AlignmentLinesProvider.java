/*
 * A concrete AlignmentLines in which mode picks the measurement source. Mode 0 reads a
 * coordinator's own measure result and alignment positions; any other mode reads those of its
 * lookahead delegate.
 */
package app.ui2;

import checks.CheckUtils;
import layout.AlignmentLine;

import java.util.Map;

public final class AlignmentLinesProvider extends AlignmentLines {

    /**
     * AlignmentLines.updateAlignment also reads this to choose how positions are mapped upward, so
     * the lookups and the mapping follow the same mode.
     */
    public final int mode;

    public AlignmentLinesProvider(AlignmentLinesOwner alignmentLinesOwner,  int mode) {
        super(alignmentLinesOwner);
        CheckUtils.checkNotNullParameter(alignmentLinesOwner, "alignmentLinesOwner");
        this.mode = mode;
    }

    @Override
    public final Map calculateAlignmentLines(NodeCoordinator coordinator) {
        switch (mode) {
            case 0: {
                CheckUtils.checkNotNullParameter(coordinator, "<this>");
                return coordinator.getMeasureResult().getAlignmentLines();
            }
            // Non-zero modes need a non-null lookaheadDelegate, or checkNotNull fails.
            default: {
                CheckUtils.checkNotNullParameter(coordinator, "<this>");
                LookaheadDelegate lookaheadDelegate = coordinator.lookaheadDelegate;
                CheckUtils.checkNotNull(lookaheadDelegate);
                return lookaheadDelegate.getMeasureResult().getAlignmentLines();
            }
        }
    }

    @Override
    public final int calculateAlignmentLine(NodeCoordinator coordinator, AlignmentLine alignmentLine) {
        switch (mode) {
            // Mode 0 checks only alignmentLine, so a null coordinator fails at the method call
            // instead.
            case 0: {
                CheckUtils.checkNotNullParameter(alignmentLine, "alignmentLine");
                return coordinator.alignmentLinePosition(alignmentLine);
            }
            default: {
                CheckUtils.checkNotNullParameter(alignmentLine, "alignmentLine");
                AlignedPlaceable lookaheadDelegate = coordinator.lookaheadDelegate;
                CheckUtils.checkNotNull(lookaheadDelegate);
                return lookaheadDelegate.alignmentLinePosition(alignmentLine);
            }
        }
    }
}
