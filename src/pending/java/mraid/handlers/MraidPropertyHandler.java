/*
 * Adapts MraidJsProperties to MraidCommandHandler by forwarding the bridge object, the parameters
 * and the flag to one static method picked by propertyId.
 */
package mraid.handlers;

import com.smaato.sdk.richmedia.mraid.bridge.MraidCommandHandler;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;

import java.util.Map;

public final class MraidPropertyHandler implements MraidCommandHandler {
    public final MraidJsProperties properties;
    public final int propertyId;

    /**
     * The id is fixed at construction, so each instance always dispatches to the same method.
     */
    public MraidPropertyHandler(MraidJsProperties mraidJsProperties, int propertyId) {
        this.propertyId = propertyId;
        this.properties = mraidJsProperties;
    }

    @Override // com.smaato.sdk.richmedia.mraid.bridge.MraidCommandHandler
    public final void handle(Map params, boolean flag) {
        int i = this.propertyId;
        MraidJsProperties mraidJsProperties = this.properties;
        // Id 0 calls b and id 1 calls a; any other id falls to e.
        switch (i) {
            case 0:
                MraidJsProperties.b(mraidJsProperties, params, flag);
                return;
            case 1:
                MraidJsProperties.a(mraidJsProperties, params, flag);
                return;
            default:
                MraidJsProperties.e(mraidJsProperties, params, flag);
                return;
        }
    }
}
