/*
 * Adapts a VastElementPresenterImpl to a Consumer callback, with kind choosing what an accepted
 * element means. Kind 0 treats the element as a VastElementView and passes it, with the presenter,
 * to the static d; every other kind casts it to VastElementException and reports it through
 * onError.
 */
package app.vast2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class VastElementConsumer implements Consumer {

    public final int kind;
    public final VastElementPresenterImpl presenter;

    public VastElementConsumer(VastElementPresenterImpl presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object element) {
        int type = this.kind; VastElementPresenterImpl vastElementPresenterImpl = this.presenter;
        // An element of the wrong type for the kind fails with a ClassCastException at its cast.
        switch (type) {
            case 0:
                VastElementPresenterImpl.d(vastElementPresenterImpl, (VastElementView) element);
                return;
            case 1: vastElementPresenterImpl.onError((VastElementException) element);
                return;
            default: vastElementPresenterImpl.onError((VastElementException) element);
                return;
        }
    }
}
