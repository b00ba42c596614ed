/*
 * Carries two strings and a kind. accept passes both strings plus the incoming value to one of
 * three static methods: kind 0 to MraidPresenterImpl with a BiConsumer, 1 to RegistryXmlParser
 * with a Consumer, and any other kind to DiPlayerLayer with a DiRegistry.
 */
package richmedia.bridge;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class StringPairConsumer implements Consumer {

    public final String first;
    public final String second;
    public final int kind;

    public StringPairConsumer(String first, String second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object value) {

        // The strings keep their constructor order in every branch. A value not matching the
        // branch's expected type fails at the cast.
        switch (this.kind) {

            case 0:
                MraidPresenterImpl.h(this.first, this.second, (BiConsumer) value);
                return;

            case 1:
                RegistryXmlParser.d(this.first, this.second, (com.smaato.sdk.core.util.fi.Consumer) value);
                return;
            default:
                DiPlayerLayer.v(this.first, this.second, (DiRegistry) value);
                return;
        }
    }
}
