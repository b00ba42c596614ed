/*
 * The contract AlignmentLines relies on: the layout root coordinator, the parent owner, the lines
 * provider, iteration over children, and remeasure and relayout requests.
 */
package app.ui2;

import functions.OnLoadResult;
import layout.Measurable;

public interface AlignmentLinesOwner extends Measurable {
    public InnerCoordinator getLayoutRoot();
    public boolean isAttached();
    public AlignmentLinesOwner getParentOwner();
    public AlignmentLinesProvider getAlignmentLines();
    public void forEachChild(OnLoadResult block);
    public void forceRemeasure();
    public void resetState();
    public void requestLayout();
}
