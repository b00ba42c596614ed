/*
 * Writes one parsed String into an AdSystem.Builder. Kind 0 sets the version, and every other kind
 * sets the server name.
 */
package app.vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.AdSystem;

public final class AdSystemConsumer implements Consumer {

    public final int kind;
    public final AdSystem.Builder builder;

    public AdSystemConsumer(AdSystem.Builder builder, int n) {
        this.kind = n;
        this.builder = builder;
    }

    @Override
    public final void accept(Object n) {
        int kind = this.kind;
        AdSystem.Builder builder = this.builder;
        switch (kind) {
            case 0: {
                builder.setVersion((String)n);
                return;
            }
        }
        // Any kind except 0, for example 1 or 7, sets the server name.
        builder.setServerName((String)n);
    }
}
