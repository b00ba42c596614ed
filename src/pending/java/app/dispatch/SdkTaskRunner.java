/*
 * Runnable that, chosen by its action code, calls one static no-argument method: 0 calls
 * FunctionUtils.c, 1 calls NativeSomaAdRequest.b, 2 calls NativeSomaAdRequest.a, 4 calls l_2.a, 5
 * calls r0_2.a, and any other code, negatives included, calls r0_2.b.
 */
package app.dispatch;

import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.nativead.model.NativeSomaAdRequest;
import com.vungle.ads.l_2;

import io.bidmachine.r0_2;

public final class SdkTaskRunner implements Runnable {
    public final int action;

    public SdkTaskRunner(int action) {
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                FunctionUtils.c();
                return;
            case 1:
                NativeSomaAdRequest.b();
                return;
            case 2:
                NativeSomaAdRequest.a();
                return;
            // Action 3 has its own case, so it does not fall to default and runs nothing.
            case 3:
                // nothing to run for this action
                break;
            case 4:
                l_2.a();
                break;
            case 5:
                r0_2.a();
                return;
            default:
                r0_2.b();
                return;
        }
    }
}
