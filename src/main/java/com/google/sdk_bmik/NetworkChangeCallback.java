/*
 * Receives connectivity changes from ConnectivityManager, stores the current state in
 * CoreController2.debugMode (true when a network becomes available, false when one is lost) and
 * relays the event to every callback in CoreController2.pendingItems.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import core.CoreController;

import java.util.Iterator;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final Context context;

    public NetworkChangeCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        CoreController2.debugMode = false;
        Iterator iterator = CoreController2.pendingItems.iterator();
        while (iterator.hasNext()) {
            ((ConnectivityManager.NetworkCallback) iterator.next()).onLost(network);
        }
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        CoreController2.debugMode = true;
        Iterator iterator = CoreController2.pendingItems.iterator();
        while (iterator.hasNext()) {
            ((ConnectivityManager.NetworkCallback) iterator.next()).onAvailable(network);
        }
        // Only when a network becomes available, and after the relay, CoreController is asked to
        // check the remote config with the context and 300000L.
        CoreController.getInstance().checkUpdateRemoteConfig(this.context, 300000L);
    }
}
