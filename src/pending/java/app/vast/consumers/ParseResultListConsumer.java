/*
 * Dispatches a ParseResult to one of fifteen static parser helpers, passing along two lists
 * captured at construction. Kinds 0 to 13 each pick their own helper; any other kind uses
 * WrapperParser.e. The consumer never touches the lists itself, so it only matters which helper
 * receives them and in what argument order.
 */
package app.vast.consumers;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.ArrayXmlClassParser;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.IconClicksParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VastTreeParser;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class ParseResultListConsumer implements NonNullConsumer {

    public final int kind;
    /**
     * Stored from the constructor's first list argument; every helper receives it as its first
     * parameter.
     */
    public final List errors;
    /**
     * Stored from the constructor's last argument; every helper receives it as its second
     * parameter.
     */
    public final List results;

    /**
     * The kind sits between the two lists here, while the other consumers take it last, so
     * swapping the arguments silently swaps the roles of the two lists.
     */
    public ParseResultListConsumer(List list, int n, List list2) {
        this.kind = n;
        this.errors = list;
        this.results = list2;
    }

    @Override
    public final void accept(Object n) {
        int kind = this.kind;
        List list = this.errors;
        List list2 = this.results;
        // CompanionParser, InLineParser and VideoClicksParser each own more than one kind, so
        // checking the class name alone is not enough to tell which branch a kind reaches.
        switch (kind) {
            case 0: {
                ArrayXmlClassParser.a(list, list2, (ParseResult)n);
                return;
            }
            case 1: {
                CompanionAdsParser.b(list, list2, (ParseResult)n);
                return;
            }
            case 2: {
                CompanionParser.j(list, list2, (ParseResult)n);
                return;
            }
            case 3: {
                CompanionParser.g(list, list2, (ParseResult)n);
                return;
            }
            case 4: {
                IconClicksParser.b(list, list2, (ParseResult)n);
                return;
            }
            case 5: {
                IconParser.c(list, list2, (ParseResult)n);
                return;
            }
            case 6: {
                InLineParser.h(list, list2, (ParseResult)n);
                return;
            }
            case 7: {
                InLineParser.d(list, list2, (ParseResult)n);
                return;
            }
            case 8: {
                InLineParser.b(list, list2, (ParseResult)n);
                return;
            }
            case 9: {
                InLineParser.g(list, list2, (ParseResult)n);
                return;
            }
            case 10: {
                VastTreeParser.b(list, list2, (ParseResult)n);
                return;
            }
            case 11: {
                VerificationParser.a(list, list2, (ParseResult)n);
                return;
            }
            case 12: {
                VideoClicksParser.a(list, list2, (ParseResult)n);
                return;
            }
            case 13: {
                VideoClicksParser.d(list, list2, (ParseResult)n);
                return;
            }
        }
        // Any kind outside 0 to 13, for example 14, reaches WrapperParser.e.
        WrapperParser.e(list, list2, (ParseResult)n);
    }
}
