/*
 * Forwards a ParseResult, along with the captured Ad.Builder and list, to one of two static
 * AdParser helpers chosen by kind. Kind 0 goes to d and any other kind goes to e. The consumer
 * holds nothing beyond these three final fields.
 */
package app.vast.consumers;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class AdParseResultConsumer implements NonNullConsumer {

    public final int kind;
    public final Ad.Builder builder;
    /**
     * The same list reference is passed to the helper on every call, so anything the helper
     * changes is visible to whoever built this consumer.
     */
    public final List list;

    public AdParseResultConsumer(Ad.Builder builder, List list, int n) {
        this.kind = n;
        this.builder = builder;
        this.list = list;
    }

    @Override
    public final void accept(Object n) {
        int kind = this.kind;
        Ad.Builder builder = this.builder;
        List list = this.list;
        switch (kind) {
            case 0: {
                AdParser.d(builder, list, (ParseResult)n);
                return;
            }
        }
        // Any kind other than 0, for example 1, takes this branch.
        AdParser.e(builder, list, (ParseResult)n);
    }
}
