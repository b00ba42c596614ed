/*
 * Adapts MraidJsMethods to the MraidCommandHandler interface. Each instance is fixed to one
 * methodId, and handle forwards the bridge object, the command parameters and the flag to the
 * static method that id selects.
 */
package mraid.handlers;

import com.smaato.sdk.richmedia.mraid.bridge.MraidCommandHandler;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;

import java.util.Map;

public final class MraidMethodHandler implements MraidCommandHandler {
    public final int methodId;
    public final MraidJsMethods methods;

    public MraidMethodHandler(MraidJsMethods methods, int methodId) {
        this.methodId = methodId;
        this.methods = methods;
    }

    @Override
    public final void handle(Map params, boolean flag) {
        int i = this.methodId;
        MraidJsMethods mraidJsMethods = this.methods;
        // Ids 0 to 6 map to j, a, e, l, k, b and i; every other id, including negatives, falls to
        // d.
        switch (i) {
            case 0:
                MraidJsMethods.j(mraidJsMethods, params, flag);
                return;
            case 1:
                MraidJsMethods.a(mraidJsMethods, params, flag);
                return;
            case 2:
                MraidJsMethods.e(mraidJsMethods, params, flag);
                return;
            case 3:
                MraidJsMethods.l(mraidJsMethods, params, flag);
                return;
            case 4:
                MraidJsMethods.k(mraidJsMethods, params, flag);
                return;
            case 5:
                MraidJsMethods.b(mraidJsMethods, params, flag);
                return;
            case 6:
                MraidJsMethods.i(mraidJsMethods, params, flag);
                return;
            default:
                MraidJsMethods.d(mraidJsMethods, params, flag);
                return;
        }
    }
}
