/*
 * Billing callback bound to the MyApp instance: on success it installs a new RefreshListener,
 * built from itself and 3, as the registry's current listener, and on failure it does nothing.
 */
package imagine.ai.art.photo.image.generator;

import callbacks.RefreshCallback;
import iap.IapDataConfig;
import app.purchase.RefreshListener;
import registry.ListenerRegistry;

public final class BillingListener implements RefreshCallback, IapDataConfig {
    public final MyApp app;

    public BillingListener(MyApp app) {
        this.app = app;
    }

    @Override
    public final void onBillingSuccess() {
        ListenerRegistry.getInstance().listener = new RefreshListener(this, 3);
    }

    @Override
    public final void onBillingFail() {
    }
}
