package imagine.ai.art.photo.image.generator;

import billing.BillingCallback;
import purchases.PurchaseCallback;
import refresh.RefreshListener;
import registry.ListenerRegistry;

public final class BillingListener implements BillingCallback, PurchaseCallback {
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
