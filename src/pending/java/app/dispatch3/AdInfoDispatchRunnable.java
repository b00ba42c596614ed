/*
 * Defers one of two static e9_2 calls that take an owner and ad meta info, so the call can be
 * posted wherever a Runnable is accepted. The mode fixed at construction picks the call: 0 selects
 * B, and every other value selects E.
 */
package app.dispatch3;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.e9_2;

public final class AdInfoDispatchRunnable implements Runnable {
    public final AdMetaInfo info;
    public final e9_2 owner;
    public final int mode;

    public AdInfoDispatchRunnable(e9_2 owner, AdMetaInfo info, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void run() {
        int m = mode;
        AdMetaInfo inf = info;
        e9_2 o = owner;
        switch (m) {
            case 0:
                e9_2.B(o, inf);
                break;
            // Any mode other than 0, such as 1 or -1, lands here, so an unexpected mode still
            // triggers E rather than doing nothing.
            default:
                e9_2.E(o, inf);
                break;
        }
    }
}
