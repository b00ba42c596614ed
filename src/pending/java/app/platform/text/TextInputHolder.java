/*
 * Holds one AndroidPlatformTextInputService, fixed at construction, in a public final field.
 */
package app.platform.text;

public final class TextInputHolder {
    public final AndroidPlatformTextInputService service;

    public TextInputHolder(AndroidPlatformTextInputService service) {
        this.service = service;
    }
}
