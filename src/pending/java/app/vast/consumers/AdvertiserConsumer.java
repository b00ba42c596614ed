/*
 * Writes one parsed String into an Advertiser.Builder. Kind 0 sets the id, and every other kind
 * sets the advertiser name.
 */
package app.vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Advertiser;

public final class AdvertiserConsumer implements Consumer {

    public final int kind;
    public final Advertiser.Builder builder;

    public AdvertiserConsumer(Advertiser.Builder builder, int n) {
        this.kind = n;
        this.builder = builder;
    }

    @Override
    public final void accept(Object n) {
        int kind = this.kind;
        Advertiser.Builder builder = this.builder;
        switch (kind) {
            case 0: {
                builder.setId((String)n);
                return;
            }
        }
        // Any kind except 0 reaches this line, so an unexpected kind still overwrites the name.
        builder.setName((String)n);
    }
}
