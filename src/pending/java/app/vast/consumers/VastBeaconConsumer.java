/*
 * Writes one parsed String into a VastBeacon.Builder. Kind 0 sets the id, and every other kind
 * sets the URI.
 */
package app.vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastBeacon;

public final class VastBeaconConsumer implements Consumer {

    public final int kind;
    public final VastBeacon.Builder builder;

    public VastBeaconConsumer(VastBeacon.Builder builder, int n) {
        this.kind = n;
        this.builder = builder;
    }

    @Override
    public final void accept(Object n) {
        int kind = this.kind;
        VastBeacon.Builder builder = this.builder;
        switch (kind) {
            case 0: {
                builder.setId((String)n);
                return;
            }
        }
        // Any kind except 0, for example 1, stores the value as the URI.
        builder.setUri((String)n);
    }
}
