/*
 * Writes one parsed String into a UniversalAdId.Builder. Kind 0 sets the id registry, kind 1 the
 * id value, and any other kind the plain value.
 */
package app.vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.UniversalAdId;

public final class UniversalAdIdConsumer implements Consumer {

    public final int kind;
    public final UniversalAdId.Builder builder;

    public UniversalAdIdConsumer(UniversalAdId.Builder builder, int n) {
        this.kind = n;
        this.builder = builder;
    }

    @Override
    public final void accept(Object n) {
        int kind = this.kind;
        UniversalAdId.Builder builder = this.builder;
        switch (kind) {
            case 0: {
                builder.setIdRegistry((String)n);
                return;
            }
            case 1: {
                builder.setIdValue((String)n);
                return;
            }
        }
        // Kinds other than 0 and 1, such as 2, end here; this is a separate setter from setIdValue
        // in kind 1.
        builder.setValue((String)n);
    }
}
