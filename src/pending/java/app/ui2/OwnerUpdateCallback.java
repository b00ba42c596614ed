/*
 * On the first runUpdate that finds no coordinator, attaches one to the CoordinatorNode; later
 * runs leave an existing coordinator untouched.
 */
package app.ui2;

import nodes.NodeUtils;

public final class OwnerUpdateCallback implements UpdateCallback {

    public final CoordinatorNode owner;

    public OwnerUpdateCallback(CoordinatorNode owner) {
        this.owner = owner;
    }

    @Override
    public final void runUpdate() {
        CoordinatorNode owner = this.owner;
        if (owner.coordinator == null) {
            owner.updateCoordinator(NodeUtils.requireCoordinator(owner, 128));
        }
    }
}
