/*
 * Writes one parsed value into a Wrapper.Builder, choosing the setter by the kind fixed at
 * construction. Kinds 0 and 1 take Strings, kind 2 takes a List of creatives, and kinds 3 to 5
 * take Boolean flags. Any other kind stores a List of ad verifications.
 */
package app.vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.List;

public final class WrapperConsumer implements Consumer {

    public final int kind;
    public final Wrapper.Builder builder;

    public WrapperConsumer(Wrapper.Builder builder, int n) {
        this.kind = n;
        this.builder = builder;
    }

    @Override
    public final void accept(Object n) {
        int kind = this.kind;
        Wrapper.Builder builder = this.builder;
        switch (kind) {
            case 0: {
                builder.setVastAdTagUri((String)n);
                return;
            }
            case 1: {
                // Blocked categories arrive as a single String, not a List.
                builder.setBlockedAdCategories((String)n);
                return;
            }
            case 2: {
                builder.setCreatives((List)n);
                return;
            }
            case 3: {
                // Kinds 3, 4 and 5 all expect a boxed Boolean; a String such as "true" fails the
                // cast.
                builder.setFollowAdditionalWrappers((Boolean)n);
                return;
            }
            case 4: {
                builder.setAllowMultipleAds((Boolean)n);
                return;
            }
            case 5: {
                builder.setFallbackOnNoAd((Boolean)n);
                return;
            }
        }
        // Kinds outside 0 to 5, for example 6, set the ad verifications and need a List.
        builder.setAdVerifications((List)n);
    }
}
