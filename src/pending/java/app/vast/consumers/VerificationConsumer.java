/*
 * Writes one parsed String into a Verification.Builder. Kind 0 sets the verification parameters,
 * and every other kind sets the vendor.
 */
package app.vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Verification;

public final class VerificationConsumer implements Consumer {

    public final int kind;
    public final Verification.Builder builder;

    public VerificationConsumer(Verification.Builder builder, int n) {
        this.kind = n;
        this.builder = builder;
    }

    @Override
    public final void accept(Object n) {
        int kind = this.kind;
        Verification.Builder builder = this.builder;
        switch (kind) {
            case 0: {
                builder.setVerificationParameters((String)n);
                return;
            }
        }
        // Any kind except 0, for example 1, stores the value as the vendor.
        builder.setVendor((String)n);
    }
}
