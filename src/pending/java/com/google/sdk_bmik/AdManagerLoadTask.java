package com.google.sdk_bmik;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

/**
 * Suspend body that issues one load on the given AdLoader, using a default Ad Manager request.
 */
public final class AdManagerLoadTask extends pi.h_2 implements vi.d_2 {

    public final AdLoader loader;

    public AdManagerLoadTask(AdLoader adLoader, ni.d_2 continuation) {
        super(2, continuation);
        this.loader = adLoader;
    }

    @Override
    public final ni.d_2 create(Object obj, ni.d_2 continuation) {
        // Only the loader is carried into the copy; the first argument is ignored.
        return new AdManagerLoadTask(this.loader, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdManagerLoadTask) create((gj.y_2) obj, (ni.d_2) obj2)).invokeSuspend(ji.w_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        oi.a_2 coroutineSingletons = oi.a_2.COROUTINE_SUSPENDED;
        jh.j_2.y0(obj);
        // Each run builds a new request with nothing added to the builder.
        this.loader.loadAd(new AdManagerAdRequest.Builder().build());
        return ji.w_2.a;
    }
}
