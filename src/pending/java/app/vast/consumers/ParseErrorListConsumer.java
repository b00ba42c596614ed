/*
 * Collects values into one caller-owned list, treating each incoming value by the kind fixed at
 * construction. Some kinds append a single ParseError, VastBeacon or String. Others append every
 * element of an incoming List. Exception kinds hand the exception and the list to a static parser
 * helper chosen per kind. Because the list is raw, the caller must pair it with kinds whose
 * element type matches what it later reads.
 */
package app.vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.UniversalAdIdParser;
import com.smaato.sdk.video.vast.parser.VastTreeParser;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;

import java.util.List;

public final class ParseErrorListConsumer implements Consumer {

    public final int kind;
    /**
     * This list is owned by the caller; every branch either adds to it directly or passes it on to
     * a helper.
     */
    public final List list;

    public ParseErrorListConsumer(List list, int n) {
        this.kind = n;
        this.list = list;
    }

    @Override
    public final void accept(Object n) {
        int kind = this.kind;
        List list = this.list;
        switch (kind) {
            // These four kinds append the ParseError as is; kinds 12 and 27 below do the same in
            // separate branches.
            case 0: 
            case 1: 
            case 3: 
            case 4: {
                list.add((ParseError)n);
                return;
            }
            case 16: {
                // addAll appends the incoming elements in their order; an empty incoming list
                // leaves this list unchanged.
                list.addAll((List)n);
                return;
            }
            case 18: {
                list.add((VastBeacon)n);
                return;
            }
            case 20: {
                list.addAll((List)n);
                return;
            }
            case 21: {
                list.add((String)n);
                return;
            }
            case 25: {
                list.add((String)n);
                return;
            }
            case 10: 
            case 14: 
            case 19: {
                list.addAll((List)n);
                return;
            }
            // From here on, exception kinds pass the exception together with this list to a static
            // helper; whatever reaches the list is decided by that helper.
            case 2: {
                UniversalAdIdParser.a(list, (Exception)n);
                return;
            }
            case 5: {
                VastTreeParser.e(list, (Exception)n);
                return;
            }
            case 9: {
                VastTreeParser.d(list, (Exception)n);
                return;
            }
            case 17: {
                VideoClicksParser.e(list, (Exception)n);
                return;
            }
            case 13: {
                VerificationParser.g(list, (Exception)n);
                return;
            }
            case 11: {
                VerificationParser.b(list, (Exception)n);
                return;
            }
            case 22: {
                ViewableImpressionParser.b(list, (Exception)n);
                return;
            }
            case 24: {
                ViewableImpressionParser.d(list, (Exception)n);
                return;
            }
            case 26: {
                ViewableImpressionParser.c(list, (Exception)n);
                return;
            }
            case 28: {
                ViewableImpressionParser.e(list, (Exception)n);
                return;
            }
            // Kinds 15 and 18 append a single VastBeacon, which is the same as the fallback at the
            // end.
            case 15: {
                list.add((VastBeacon)n);
                return;
            }
            case 7: {
                list.add((String)n);
                return;
            }
            case 6: {
                list.addAll((List)n);
                return;
            }
            case 12: {
                list.add((ParseError)n);
                return;
            }
            case 27: {
                list.add((ParseError)n);
                return;
            }
            case 23: {
                list.add((String)n);
                return;
            }
            case 8: {
                // Unlike the exception helpers, this call takes a String first and the list
                // second.
                VastTreeParser.c((String)n, list);
                return;
            }
        }
        // Kinds 0 to 28 are all matched above, so only a kind outside that range, such as 29 or
        // -1, appends the value as a VastBeacon.
        list.add((VastBeacon)n);
    }
}
