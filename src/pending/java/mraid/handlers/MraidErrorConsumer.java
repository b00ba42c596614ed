/*
 * Passes an MRAID exception to an error listener. It calls MraidJsProperties.d when errorKind is 0
 * and MraidJsProperties.c for any other value.
 */
package mraid.handlers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.bridge.ErrorListener;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;
import com.smaato.sdk.richmedia.mraid.exception.MraidException;

public final class MraidErrorConsumer implements Consumer {
    public final int errorKind;
    public final MraidException exception;

    public MraidErrorConsumer(MraidException exception, int errorKind) {
        this.errorKind = errorKind;
        this.exception = exception;
    }

    /**
     * The argument is cast to ErrorListener, so any other type throws ClassCastException.
     */
    @Override
    public final void accept(Object errorListener) {
        int i = this.errorKind;
        MraidException exception = this.exception;
        switch (i) {
            case 0:
                MraidJsProperties.d(exception, (ErrorListener) errorListener);
                return;
            default:
                MraidJsProperties.c(exception, (ErrorListener) errorListener);
                return;
        }
    }
}
