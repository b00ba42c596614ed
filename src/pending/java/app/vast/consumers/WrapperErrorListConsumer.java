/*
 * Collects values into one caller-owned list for wrapper parsing. By kind, it appends all elements
 * of an incoming List, a single String or a single ParseError, or it passes an exception and the
 * list to one of four static WrapperParser helpers.
 */
package app.vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class WrapperErrorListConsumer implements Consumer {

    public final int kind;
    public final List list;

    public WrapperErrorListConsumer(List list, int n) {
        this.kind = n;
        this.list = list;
    }

    @Override
    public final void accept(Object n) {
        int kind = this.kind;
        List list = this.list;
        switch (kind) {
            case 0: 
            case 5: 
            case 6: 
            case 11: 
            case 12: {
                // Five kinds append every element of the incoming list, and the fallback at the
                // end does the same; an empty list adds nothing.
                list.addAll((List)n);
                return;
            }
            case 3: {
                list.add((String)n);
                return;
            }
            case 7: 
            case 8: 
            case 9: {
                list.add((ParseError)n);
                return;
            }
            case 10: {
                // Exception kinds 1, 2, 4 and 10 each pass the exception to a different
                // WrapperParser helper together with this list.
                WrapperParser.d(list, (Exception)n);
                return;
            }
            case 1: {
                WrapperParser.g(list, (Exception)n);
                return;
            }
            case 4: {
                WrapperParser.h(list, (Exception)n);
                return;
            }
            case 2: {
                WrapperParser.f(list, (Exception)n);
                return;
            }
        }
        // Kinds 0 to 12 are all matched above, so only a kind such as 13 or -1 reaches this
        // addAll, and it needs a List.
        list.addAll((List)n);
    }
}
