/*
 * Gives a fixed connectivity answer chosen at construction. Both queries return it and ignore the
 * Dimensions argument.
 */
package app.image.request;

import sizing.Dimensions;

public final class ConstantConnectivity implements ConnectivityState {
    public final boolean value;

    public ConstantConnectivity(boolean z) {
        this.value = z;
    }

    public final boolean isConnected() {
        return this.value;
    }

    public final boolean isConnectedTo(Dimensions dimensions) {
        return this.value;
    }
}
