/*
 * Writes one parsed value into a Companion.Builder, choosing one of twelve setters by the kind
 * fixed at construction. Kinds 0 to 10 cover the companion's String and Float attributes. Any
 * other kind stores a List of tracking events. The value's runtime type must match the cast for
 * its kind.
 */
package app.vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

import java.util.List;

public final class CompanionConsumer implements Consumer {

    public final int kind;
    public final Companion.Builder builder;

    public CompanionConsumer(Companion.Builder builder, int n) {
        this.kind = n;
        this.builder = builder;
    }

    @Override
    public final void accept(Object n) {
        int kind = this.kind;
        Companion.Builder builder = this.builder;
        switch (kind) {
            case 0: {
                builder.setCompanionClickThrough((String)n);
                return;
            }
            case 1: {
                builder.setId((String)n);
                return;
            }
            case 2: {
                builder.setApiFramework((String)n);
                return;
            }
            case 3: {
                builder.setAdSlotID((String)n);
                return;
            }
            case 4: {
                // Numeric attributes (kind 4 here and kinds 6 to 9 below) must arrive boxed as
                // Float; an Integer or Double fails the cast.
                builder.setPxRatio((Float)n);
                return;
            }
            case 5: {
                builder.setRenderingMode((String)n);
                return;
            }
            case 6: {
                builder.setAssetWidth((Float)n);
                return;
            }
            case 7: {
                builder.setAssetHeight((Float)n);
                return;
            }
            case 8: {
                builder.setExpandedWidth((Float)n);
                return;
            }
            case 9: {
                builder.setExpandedHeight((Float)n);
                return;
            }
            case 10: {
                builder.setAltText((String)n);
                return;
            }
        }
        // Every kind outside 0 to 10 reaches this line and expects a List. Kind 11 stores tracking
        // events here, but so would any other out-of-range kind, such as 12 or -1.
        builder.setTrackingEvents((List)n);
    }
}
