/*
 * Writes one parsed value into an AdParameters.Builder. Kind 0 takes a Boolean for the XML-encoded
 * flag, and every other kind takes the String parameters text.
 */
package app.vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.AdParameters;

public final class AdParametersConsumer implements Consumer {

    public final int kind;
    public final AdParameters.Builder builder;

    public AdParametersConsumer(AdParameters.Builder builder, int n) {
        this.kind = n;
        this.builder = builder;
    }

    @Override
    public final void accept(Object n) {
        int kind = this.kind;
        AdParameters.Builder builder = this.builder;
        switch (kind) {
            case 0: {
                builder.setXmlEncoded((Boolean)n);
                return;
            }
        }
        // Any kind except 0 reaches this line, so a Boolean meant for kind 0 but sent with kind 1
        // fails the String cast.
        builder.setParameters((String)n);
    }
}
