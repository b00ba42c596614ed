/*
 * A dependency-injection factory whose get passes the DiConstructor to a static method on
 * DiPlayerLayer. Kind 0 calls r, any other kind calls m, and get returns that method's result.
 */
package vast.player.callbacks;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class PlayerLayerFactory implements ClassFactory {
    public final int kind;

    public PlayerLayerFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (this.kind) {
            case 0:
                return DiPlayerLayer.r(diConstructor);
            default:
                return DiPlayerLayer.m(diConstructor);
        }
    }
}
