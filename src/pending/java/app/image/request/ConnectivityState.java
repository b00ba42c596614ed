/*
 * Reports connectivity, either in general or for a given Dimensions value.
 */
package app.image.request;

import sizing.Dimensions;

public interface ConnectivityState {
    boolean isConnected();
    boolean isConnectedTo(Dimensions dimensions);
}
