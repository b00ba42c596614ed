/*
 * Forwards a ParseResult, along with the captured Wrapper.Builder and list, to one of four static
 * WrapperParser helpers chosen by kind. Kind 0 goes to i, 1 to c, 2 to a, and any other kind to b.
 * The same builder and list are passed on every call, so the helpers share them across calls.
 */
package app.vast.consumers;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class WrapperParseResultConsumer implements NonNullConsumer {

    public final int kind;
    public final Wrapper.Builder builder;
    /**
     * Shared by reference with the caller and passed unchanged to each helper.
     */
    public final List list;

    public WrapperParseResultConsumer(Wrapper.Builder builder, List list, int n) {
        this.kind = n;
        this.builder = builder;
        this.list = list;
    }

    @Override
    public final void accept(Object n) {
        int kind = this.kind;
        Wrapper.Builder builder = this.builder;
        List list = this.list;
        switch (kind) {
            case 0: {
                WrapperParser.i(builder, list, (ParseResult)n);
                return;
            }
            case 1: {
                WrapperParser.c(builder, list, (ParseResult)n);
                return;
            }
            case 2: {
                WrapperParser.a(builder, list, (ParseResult)n);
                return;
            }
        }
        // Any kind other than 0, 1 or 2, for example 3, reaches WrapperParser.b.
        WrapperParser.b(builder, list, (ParseResult)n);
    }
}
