package billing.webview;

import java.util.Objects;

/**
 * Carries a string payload with the ports sent alongside it; either field may be null.
 */
public final class WebMessage {
    public final String data;

    public final androidx.browser.customtabs.i_2[] ports;

    public WebMessage(String data, androidx.browser.customtabs.i_2[] ports) {
        this.data = data;
        this.ports = ports;
    }

    public WebMessage(byte[] bytes, androidx.browser.customtabs.i_2[] ports) {
        Objects.requireNonNull(bytes);

        // The byte payload is only checked for null; it is not kept.
        this.data = null;
        this.ports = ports;
    }
}
