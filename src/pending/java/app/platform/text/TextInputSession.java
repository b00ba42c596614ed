/*
 * Constructing a session runs a parameter check on the given service; the service itself is not
 * stored.
 */
package app.platform.text;

import java.util.concurrent.atomic.AtomicReference;

public final class TextInputSession {

    public TextInputSession(PlatformTextInputService platformTextInputService) {
        checks.CheckUtils.checkParameter(platformTextInputService, "platformTextInputService");
        new AtomicReference(null);
    }

}
