/*
 * Hands one parsed String to one of three static parser helpers, along with a RegistryXmlParser
 * and three or four captured lists. Each constructor overload fixes its own kind (0, 1 or 2), so
 * the overload a caller uses decides the helper: VideoClicksParser.b, ViewableImpressionParser.a
 * or WrapperParser.j. A single Object field carries either a builder or an extra list, and accept
 * casts it back to match the kind.
 */
package app.vast.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.ArrayList;
import java.util.List;

public final class StringParseConsumer implements Consumer {

    public final int kind;
    public final List ads;
    /**
     * Holds a VideoClicks.Builder for kind 0, the fourth ArrayList for kind 1, and a
     * Wrapper.Builder for kind 2; the casts in accept depend on this pairing.
     */
    public final Object builder;
    public final List sinks;
    public final List targets;
    public final RegistryXmlParser parser;

    public StringParseConsumer(RegistryXmlParser registryXmlParser, VideoClicks.Builder builder, ArrayList list, ArrayList list2, ArrayList list3) {
        this.kind = 0;
        this.parser = registryXmlParser;
        this.builder = builder;
        this.targets = list;
        this.sinks = list2;
        this.ads = list3;
    }

    public StringParseConsumer(RegistryXmlParser registryXmlParser, ArrayList list, ArrayList list2, ArrayList list3, ArrayList list4) {
        this.kind = 1;
        this.parser = registryXmlParser;
        this.targets = list;
        this.sinks = list2;
        this.ads = list3;
        // The fourth list is stored in builder rather than ads, and accept casts it back to List.
        this.builder = list4;
    }

    public StringParseConsumer(RegistryXmlParser registryXmlParser, ArrayList list, List list2, Wrapper.Builder builder, ArrayList list3) {
        this.kind = 2;
        this.parser = registryXmlParser;
        this.targets = list;
        // Only this overload accepts a plain List for its second list; the other two require
        // ArrayList.
        this.sinks = list2;
        this.builder = builder;
        this.ads = list3;
    }

    @Override
    public final void accept(Object n) {
        int kind = this.kind;
        Object object = this.builder;
        switch (kind) {
            case 0: {
                // The builder goes second here, ahead of the three lists, while the kind 2 call
                // places its builder after the second list.
                VideoClicksParser.b(this.parser, (VideoClicks.Builder)object, this.targets, this.sinks, this.ads, (String)n);
                return;
            }
            case 1: {
                ViewableImpressionParser.a(this.parser, this.targets, this.sinks, this.ads, (List)object, (String)n);
                return;
            }
        }
        // Kinds are set only by the three constructors, so this line runs only for kind 2.
        WrapperParser.j(this.parser, this.targets, this.sinks, (Wrapper.Builder)object, this.ads, (String)n);
    }
}
