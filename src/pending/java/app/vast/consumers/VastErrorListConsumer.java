/*
 * Collects values into one caller-owned list, handling each incoming value by the kind fixed at
 * construction. Kinds append a single ParseError, VastBeacon, String or StaticResource, or append
 * every element of an incoming List. Exception kinds pass the exception and the list to a static
 * CompanionParser, CreativeParser, ExtensionParser or IconClicksParser helper. The raw list takes
 * whatever a kind casts to, so the caller must keep element types consistent.
 */
package app.vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.ExtensionParser;
import com.smaato.sdk.video.vast.parser.IconClicksParser;
import com.smaato.sdk.video.vast.parser.ParseError;

import java.util.List;

public final class VastErrorListConsumer implements Consumer {

    public final int kind;
    public final List list;

    public VastErrorListConsumer(List list, int n) {
        this.kind = n;
        this.list = list;
    }

    @Override
    public final void accept(Object n) {
        int kind = this.kind;
        List list = this.list;
        switch (kind) {
            case 0: 
            case 1: 
            case 2: 
            case 3: 
            case 15: 
            case 16: 
            case 17: 
            case 18: 
            case 22: {
                // Nine kinds append a single ParseError, and so does the fallback at the end.
                list.add((ParseError)n);
                return;
            }
            case 14: 
            case 24: {
                // addAll keeps the incoming order; an empty incoming list adds nothing.
                list.addAll((List)n);
                return;
            }
            case 10: 
            case 25: {
                list.add((VastBeacon)n);
                return;
            }
            case 8: 
            case 9: 
            case 11: 
            case 13: 
            case 20: 
            case 21: 
            case 26: {
                list.addAll((List)n);
                return;
            }
            case 6: {
                // Exception kinds 4, 6, 7, 19, 23, 27 and 28 hand the exception and this list to a
                // helper; what reaches the list is decided there.
                CompanionParser.i(list, (Exception)n);
                return;
            }
            case 7: {
                CompanionParser.a(list, (Exception)n);
                return;
            }
            case 4: {
                CompanionParser.d(list, (Exception)n);
                return;
            }
            case 19: {
                CreativeParser.a(list, (Exception)n);
                return;
            }
            case 23: {
                ExtensionParser.b(list, (Exception)n);
                return;
            }
            case 27: {
                IconClicksParser.c(list, (Exception)n);
                return;
            }
            case 28: {
                IconClicksParser.d(list, (Exception)n);
                return;
            }
            case 5: {
                list.add((String)n);
                return;
            }
            case 12: {
                // Only kind 12 adds a StaticResource, so this list may hold a different element
                // type than lists used with the ParseError kinds.
                list.add((StaticResource)n);
                return;
            }
        }
        // Kinds 0 to 28 are all matched above, so only a kind outside that range, such as 29,
        // appends a ParseError here.
        list.add((ParseError)n);
    }
}
