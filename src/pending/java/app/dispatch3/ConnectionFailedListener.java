/*
 * Passes the ConnectionResult from a failed Google Play services client connection straight to
 * t6_2.a and keeps no state of its own.
 */
package app.dispatch3;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.t6_2;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        t6_2.a(result);
    }
}
