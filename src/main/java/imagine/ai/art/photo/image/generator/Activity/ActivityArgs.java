/*
 * Immutable holder that pairs an activity with an integer code and a text value, all set once in
 * the constructor.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.app.Activity;

public final class ActivityArgs {
    public final Activity activity;
    public final int code;
    public final String text;

    public ActivityArgs(Activity activity, int code, String text) {
        this.activity = activity;
        this.code = code;
        this.text = text;
    }
}
