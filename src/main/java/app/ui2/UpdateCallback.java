/*
 * A single-method callback; OwnerUpdateCallback implements runUpdate to attach a coordinator.
 */
package app.ui2;

public interface UpdateCallback {
    void runUpdate();
}
