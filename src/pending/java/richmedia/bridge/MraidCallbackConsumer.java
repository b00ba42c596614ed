/*
 * One Consumer class stands in for six presenter callbacks. The constructor fixes callbackType,
 * and accept casts each incoming value to the type that callback takes, then hands it with the
 * presenter to a static MraidPresenterImpl method.
 */
package richmedia.bridge;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class MraidCallbackConsumer implements Consumer {

    public final int callbackType;
    public final MraidPresenterImpl presenter;

    public MraidCallbackConsumer(MraidPresenterImpl presenter, int callbackType) {
        this.callbackType = callbackType;
        this.presenter = presenter;
    }

    // Dispatches the value to the presenter callback selected by callbackType.
    @Override
    public void accept(Object value) {
        // A value of the wrong type for the chosen case fails at its cast with ClassCastException.
        // Case 0 and the default both take a RichMediaAdContentView but reach different methods,
        // and any type other than 0 to 4 lands in the default.
        switch (this.callbackType) {
            case 0:
                MraidPresenterImpl.e(this.presenter, (RichMediaAdContentView) value);
                return;
            case 1:
                MraidPresenterImpl.l(this.presenter, (Whatever) value);
                return;
            case 2:
                MraidPresenterImpl.m(this.presenter, (Whatever) value);
                return;
            case 3:
                MraidPresenterImpl.g(this.presenter, (Whatever) value);
                return;
            case 4:
                MraidPresenterImpl.b(this.presenter, (Boolean) value);
                return;
            default:
                MraidPresenterImpl.c(this.presenter, (RichMediaAdContentView) value);
                return;
        }
    }
}
