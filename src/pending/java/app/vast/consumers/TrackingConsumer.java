/*
 * Writes one parsed value into a Tracking.Builder. Kind 0 takes a VastEvent, kind 1 takes the
 * String offset, and any other kind takes the String URL.
 */
package app.vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastEvent;

public final class TrackingConsumer implements Consumer {

    public final int kind;
    public final Tracking.Builder builder;

    public TrackingConsumer(Tracking.Builder builder, int n) {
        this.kind = n;
        this.builder = builder;
    }

    @Override
    public final void accept(Object n) {
        int kind = this.kind;
        Tracking.Builder builder = this.builder;
        switch (kind) {
            case 0: {
                builder.setVastEvent((VastEvent)n);
                return;
            }
            case 1: {
                builder.setOffset((String)n);
                return;
            }
        }
        // Any kind other than 0 or 1, for example 2, stores the value as the URL.
        builder.setUrl((String)n);
    }
}
