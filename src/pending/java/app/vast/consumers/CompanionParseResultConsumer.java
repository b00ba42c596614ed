/*
 * Forwards a ParseResult, along with the captured Companion.Builder and list, to one of two static
 * CompanionParser helpers. Kind 0 goes to e and any other kind goes to c. The same builder and
 * list references are handed over on every call.
 */
package app.vast.consumers;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class CompanionParseResultConsumer implements NonNullConsumer {

    public final int kind;
    public final Companion.Builder builder;
    /**
     * This list is shared by reference with the caller and is passed unchanged to whichever helper
     * runs.
     */
    public final List list;

    public CompanionParseResultConsumer(Companion.Builder builder, List list, int n) {
        this.kind = n;
        this.builder = builder;
        this.list = list;
    }

    @Override
    public final void accept(Object n) {
        int kind = this.kind;
        Companion.Builder builder = this.builder;
        List list = this.list;
        switch (kind) {
            case 0: {
                CompanionParser.e(builder, list, (ParseResult)n);
                return;
            }
        }
        // Any kind except 0, for example 1, takes this branch.
        CompanionParser.c(builder, list, (ParseResult)n);
    }
}
