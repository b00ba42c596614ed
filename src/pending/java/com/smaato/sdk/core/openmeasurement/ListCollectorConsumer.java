/*
 * Collects each value passed to accept into a list supplied at construction, and a fixed case
 * index decides how that value is cast and added. Most cases append a single ParseError or copy a
 * whole list or collection. Several pass the list and an Exception or other object to a static
 * helper on another class. One case builds an advertiser parse error through
 * DebugStrings.addParseError. The list is held by reference, so every accepted value shows up in
 * the caller's own list.
 */
package com.smaato.sdk.core.openmeasurement;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.parser.AdParametersParser;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.AdSystemParser;
import com.smaato.sdk.video.vast.parser.CategoryParser;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.ParseError;

import java.util.Collection;
import java.util.List;

public final class ListCollectorConsumer implements Consumer {
    /**
     * The index is fixed for the consumer's lifetime. Indexes 0 to 28 have their own branches, and
     * any other value, including a negative one, falls to the default.
     */
    public final int caseIndex;
    /**
     * The list is shared with the creator and changed in place; this consumer never copies or
     * clears it.
     */
    public final List targetList;

    public ListCollectorConsumer(List list, int i) {
        caseIndex = i;
        targetList = list;
    }

    // The case index picks how the accepted value is collected into the target list.
    @Override
    public final void accept(Object obj) {
        int i = caseIndex;
        List list = targetList;
        // Every branch except case 15 casts obj first, so a value of the wrong type fails with
        // ClassCastException at the cast.
        switch (i) {
            case 0:
                DiOMLayer.a(list, (DiRegistry) obj);
                return;
            case 1:
                list.addAll((Collection) obj);
                return;
            case 2:
                MraidInteractor.j(list, (MraidInteractor.Callback) obj);
                return;
            case 3:
                list.addAll((List) obj);
                return;
            case 4:
                list.add((ParseError) obj);
                return;
            case 5:
                AdParametersParser.a(list, (Exception) obj);
                return;
            case 6:
                list.add((ParseError) obj);
                return;
            case 7:
                list.add((ParseError) obj);
                return;
            case 8:
                list.add((ParseError) obj);
                return;
            case 9:
                AdParser.c(list, (Exception) obj);
                return;
            case 10:
                list.addAll((List) obj);
                return;
            case 11:
                list.addAll((List) obj);
                return;
            case 12:
                list.add((ParseError) obj);
                return;
            case 13:
                AdSystemParser.a(list, (Exception) obj);
                return;
            case 14:
                // For an exception e, this appends ParseError.buildFrom("Advertiser", new
                // Exception("Unable to parse Advertiser name value", e)).
                DebugStrings.addParseError("Unable to parse Advertiser name value", (Exception) obj, "Advertiser", list);
                return;
            case 15:
                // This is the only branch that adds obj without a cast, so it accepts a value of
                // any type.
                list.add(obj);
                return;
            case 16:
                list.addAll((List) obj);
                return;
            case 17:
                list.add((ParseError) obj);
                return;
            case 18:
                CategoryParser.a(list, (Exception) obj);
                return;
            case 19:
                list.add((ParseError) obj);
                return;
            case 20:
                CompanionAdsParser.d(list, (Exception) obj);
                return;
            case 21:
                list.add((Companion) obj);
                return;
            case 22:
                list.addAll((List) obj);
                return;
            case 23:
                list.add((String) obj);
                return;
            case 24:
                CompanionParser.k(list, (Exception) obj);
                return;
            case 25:
                CompanionParser.b(list, (Exception) obj);
                return;
            case 26:
                list.add((ParseError) obj);
                return;
            case 27:
                list.add((ParseError) obj);
                return;
            case 28:
                list.add((ParseError) obj);
                return;
            // Covers every index not listed above and, like cases 4 and 6, appends obj as a
            // ParseError.
            default:
                list.add((ParseError) obj);
                return;
        }
    }
}
