package inappmessaging;

import androidx.appcompat.app.f0_2;

import delegate.DelegateConfig;
import delegate.DelegateHost;

/**
 * Host and config pass unchanged to the superclass; nothing else is stored.
 */
public final class AppCompatDelegateWrapper extends f0_2 {
    // The int argument is accepted but not used.
    public AppCompatDelegateWrapper(DelegateHost host, DelegateConfig config, int i) {
        super(host, config);
    }
}
