/*
 * Sets up the Android side of platform text input for an AndroidComposeView. The constructor gives
 * every field a starting value: an empty text value with zero selection and no composition, the
 * IGNORE_EDIT and IGNORE_IME_ACTION callbacks, the DEFAULT input state and an empty command list.
 */
package app.platform.text;

import android.view.Choreographer;
import android.view.View;

import androidx.compose.ui.platform.AndroidComposeView;

import java.util.ArrayList;

public final class AndroidPlatformTextInputService implements PlatformTextInputService {

    public final View view;
    public final textmodel.TextLambda imeAction;
    public final textmodel.TextLambda defaultImeAction;
    public final TextFieldValue value;
    public final InputState state;
    public final ArrayList commands;
    public final lazyinit.Lazy inputMethodManager;


    public AndroidPlatformTextInputService(AndroidComposeView androidComposeView) {
        new ViewInputBridge(androidComposeView);
        checks.CheckUtils.checkValue(Choreographer.getInstance(), "getInstance()");
        this.view = androidComposeView;
        this.imeAction = textmodel.TextLambda.IGNORE_EDIT;
        this.defaultImeAction = textmodel.TextLambda.IGNORE_IME_ACTION;
        long j = textmodel.TextRange.ZERO;
        this.value = new TextFieldValue(new textmodel.AnnotatedString(""), j, (textmodel.TextRange) null);
        this.state = InputState.DEFAULT;
        this.commands = new ArrayList();
        lazyinit.LazyThreadSafetyMode lazyModeThreadSafetyMode = lazyinit.LazyThreadSafetyMode.NONE;
        // The manager is not built here; the lazy holder, in mode NONE, gets a UiUpdateRunnable
        // given this service and kind 17 as its initializer.
        this.inputMethodManager = checks.CheckUtils.lazy(lazyModeThreadSafetyMode, new ads.widget.UiUpdateRunnable(this, 17));
    }

}
