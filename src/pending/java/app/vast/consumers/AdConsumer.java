/*
 * Writes one parsed value into the Ad.Builder captured at construction, picking the setter by the
 * fixed kind. Kind 0 sets the id, 1 the sequence, and 2 the conditional flag; any other kind sets
 * the ad type.
 */
package app.vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Ad;

public final class AdConsumer implements Consumer {

    public final int kind;
    public final Ad.Builder builder;

    public AdConsumer(Ad.Builder builder, int n) {
        this.kind = n;
        this.builder = builder;
    }

    @Override
    public final void accept(Object n) {
        int kind = this.kind;
        Ad.Builder builder = this.builder;
        switch (kind) {
            case 0: {
                builder.setId((String)n);
                return;
            }
            case 1: {
                builder.setSequence((Integer)n);
                return;
            }
            case 2: {
                builder.setConditionalAd((Boolean)n);
                return;
            }
        }
        // Every kind other than 0, 1 or 2 lands here, so the value must be a String; anything else
        // fails the cast with ClassCastException.
        builder.setAdType((String)n);
    }
}
