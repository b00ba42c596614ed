/*
 * Defers one call into an ad or mediation component. The constructor keeps five arguments and a
 * case id. run casts those values to the parameter types of the static method the id selects and
 * invokes it with them in constructor order. Types are not checked until run, so a wrong value for
 * the chosen id fails there with a ClassCastException.
 */
package com.applovin.impl.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.g_2;
import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.ClickError;
import com.chartboost.sdk.events.ShowError;
import com.chartboost.sdk.impl.d_2;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;
import com.fyber.fairbid.sdk.mediation.adapter.admob.AdMobAdapter;
import com.fyber.fairbid.sdk.mediation.adapter.gam.GAMAdapter;
import com.inmobi.media.f2_2;
import com.inmobi.media.h2_2;
import com.inmobi.media.h2_2$b_2$a;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.vungle.ads.internal.v0_2;
import com.vungle.ads.l_2;
import com.vungle.ads.o0_2;

import java.util.List;

import ji.f_2;

// Runnable shared by many callers; the case id chosen at construction selects the call made with the five stored values.
public final class e_2 implements Runnable {
    /**
     * Selects the call made in run. Ids 0 to 9 are listed, and every other value, negatives
     * included, goes to the default branch.
     */
    public final int b;
    /**
     * Arguments are kept in constructor order: c is the first and g the fifth, and every case
     * passes them in that order.
     */
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;

    public e_2(Object first, Object second, Object third, Object fourth, Object fifth, int caseId) {
        this.b = caseId;
        this.c = first;
        this.d = second;
        this.e = third;
        this.f = fourth;
        this.g = fifth;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                a_2.f((a_2) this.c, (FrameLayout) this.d, (View) this.e, (ViewTreeObserver) this.f, (ViewTreeObserver.OnGlobalLayoutListener) this.g);
                return;
            case 1:
                MediationServiceImpl.c((MediationServiceImpl) this.c, (com.applovin.impl.mediation.b.c_2) this.d, (g_2) this.e, (Activity) this.f, (com.applovin.impl.mediation.ads.a_2.a_3) this.g);
                return;
            case 2:
                // Cases 2 to 4 call the same overloaded d_2.a. The fourth value's type (ShowError,
                // ClickError or CacheError) picks the overload, so it must match the case id.
                d_2.a((Ad) this.c, (AdCallback) this.d, (String) this.e, (ShowError) this.f, (d_2) this.g);
                return;
            case 3:
                d_2.a((Ad) this.c, (AdCallback) this.d, (String) this.e, (ClickError) this.f, (d_2) this.g);
                return;
            case 4:
                d_2.a((Ad) this.c, (AdCallback) this.d, (String) this.e, (CacheError) this.f, (d_2) this.g);
                return;
            case 5:
                // Cases 5 and 6 take the same argument shape and differ only in which adapter's
                // static a is called. The adapter instance itself is the fourth value.
                AdMobAdapter.a((String) this.c, (Activity) this.d, (FetchOptions) this.e, (AdMobAdapter) this.f, (SettableFuture) this.g);
                return;
            case 6:
                GAMAdapter.a((String) this.c, (Activity) this.d, (FetchOptions) this.e, (GAMAdapter) this.f, (SettableFuture) this.g);
                return;
            case 7:
                h2_2$b_2$a.a((h2_2$b_2$a) this.c, (f2_2) this.d, (Handler) this.e, (h2_2.b_2) this.f, (WebView) this.g);
                return;
            case 8:
                SmaatoSdkRepository.d((SmaatoSdkRepository) this.c, (List) this.d, (String) this.e, (String) this.f, (String) this.g);
                return;
            case 9:
                l_2.b((com.vungle.ads.internal.protos.g_2) this.c, (String) this.d, (String) this.e, (String) this.f, (String) this.g);
                return;
            default:
                // Fallback for any unlisted id, so an unexpected id runs this call rather than
                // nothing; the first value must then be a Context.
                v0_2.d((Context) this.c, (String) this.d, (v0_2) this.e, (o0_2) this.f, (f_2) this.g);
                return;
        }
    }
}
