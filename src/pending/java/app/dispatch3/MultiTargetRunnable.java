/*
 * Lets one Runnable class stand for thirty different deferred calls, each taking two captured
 * objects. The mode picks the call and also fixes how first and second are cast, so a pair that
 * does not match its mode fails with ClassCastException only when run. Most modes forward to a
 * static method of an InMobi, ironSource or Smaato SDK class, or of this app's Estimator. Mode 22
 * instead performs a network Task synchronously and reports the outcome through a Callback.
 */
package app.dispatch3;

import android.app.Activity;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowInsets;

import com.inmobi.media.b2_2;
import com.inmobi.media.b9;
import com.inmobi.media.c9_2;
import com.inmobi.media.e5_2;
import com.inmobi.media.f2_2;
import com.inmobi.media.h2_2;
import com.inmobi.media.h9_2;
import com.inmobi.media.j8_2;
import com.inmobi.media.k6_2;
import com.inmobi.media.l9_2;
import com.inmobi.media.n6_2;
import com.inmobi.media.p3_2;
import com.inmobi.media.pb_2;
import com.inmobi.media.rb_2;
import com.inmobi.media.s0_2;
import com.inmobi.media.v7_2;
import com.inmobi.media.w0_2;
import com.inmobi.media.z1_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;
import com.smaato.sdk.core.linkhandler.IntentLauncher;
import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.network.Callback;
import com.smaato.sdk.core.network.Response;
import com.smaato.sdk.core.util.Intents;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.violationreporter.AdQualityViolationReporter;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.nativead.view.RendererHelper;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

import network.Task;
import tracking.Estimator;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class MultiTargetRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int mode;

    /**
     * The mode comes first in this constructor, unlike most of the other dispatchers in this
     * package, which take it last.
     */
    public MultiTargetRunnable(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int m = mode;
        Object a = first;
        Object b = second;
        // Modes above 28, and negative ones, fall to the default branch, which expects a View and
        // a RichMediaAdContentView.
        switch (m) {
            case 0:
                h2_2.a((f2_2) a, (e5_2) b);
                break;
            case 1:
                // This is the only mode that passes first uncast, as a plain Object.
                j8_2.a(a, (j8_2) b);
                break;
            case 2:
                k6_2.a((k6_2) a, (h9_2) b);
                break;
            case 3:
                l9_2.a((b9) a, (c9_2) b);
                break;
            case 4:
                n6_2.a((n6_2) a, (b2_2) b);
                break;
            case 5:
                // Here first is the window insets and second a Context, so the types are not in
                // owner-then-argument order.
                p3_2.a((WindowInsets) a, (Context) b);
                break;
            case 6:
                pb_2.a((pb_2) a, (rb_2) b);
                break;
            case 7:
                s0_2.a((s0_2) a, (ApplicationExitInfo) b);
                break;
            case 8:
                v7_2.a((z1_2) a, (v7_2) b);
                break;
            case 9:
                w0_2.c.a((Context) a, (w0_2.c) b);
                break;
            case 10:
                InMobiSdk.c((SdkInitializationListener) a, (String) b);
                break;
            case 11:
                IronSourceThreadManager.b((Runnable) a, (CountDownLatch) b);
                break;
            case 12:
                LevelPlayNativeAd.b((LevelPlayNativeAd) a, (IronSourceError) b);
                break;
            case 13:
                com.ironsource.mediationsdk.testSuite.a_2.c((com.ironsource.mediationsdk.testSuite.a_2) a,
                        (TestSuiteActivity) b);
                break;
            case 14:
                com.ironsource.mediationsdk.testSuite.e.b_2.d((com.ironsource.mediationsdk.testSuite.e.b_2) a,
                        (String) b);
                break;
            case 15:
                BannerViewModel.j((Consumer) a, (BannerView) b);
                break;
            case 16:
                AppBackgroundAwareHandler.a((AppBackgroundAwareHandler) a, (Runnable) b);
                break;
            case 17:
                IntentLauncher.a((IntentLauncher) a, (Intent) b);
                break;
            case 18:
                LinkHandler.c((LinkHandler) a, (List) b);
                break;
            case 19:
                SmaatoSdkRepository.m((SmaatoSdkRepository) a, (Consumer) b);
                break;
            case 20:
                SmaatoSdkRepository.l((Consumer) a, (Throwable) b);
                break;
            case 21:
                SmaatoSdkRepository.a((SmaatoSdkRepository) a, (List) b);
                break;
            case 22: {
                // Runs the call synchronously; failures are reported with the first IOException in the cause chain.
                Task task = (Task) a;
                Callback callback = (Callback) b;
                // getClass serves only to fail fast: a null task throws NullPointerException here,
                // outside the try, so that exception escapes run instead of reaching the callback.
                task.getClass();
                try {
                    // If the chain throws, no response exists yet and nothing needs closing, so
                    // control goes straight to the outer catch.
                    Response response = task.runInterceptorChain();
                    try {
                        callback.onResponse(task, response);
                    } catch (Throwable e) {
                        // When onResponse throws, the response is still closed. Any error from
                        // closing is attached as suppressed, so the callback's exception stays the
                        // primary one.
                        try {
                            response.close();
                        } catch (Throwable p) {
                            e.addSuppressed(p);
                        }
                        // A rethrown Exception reaches the outer catch, so onFailure can follow an
                        // onResponse that already ran. An Error passes over catch (Exception) and
                        // leaves run.
                        throw e;
                    }
                    // The response is closed here only on the success path, because the error path
                    // above has already closed it.
                    response.close();
                } catch (Exception e) {
                    Throwable th = e;
                    IOException ioException = null;
                    // Follows getCause links until an IOException turns up. For example, a
                    // RuntimeException wrapping a SocketTimeoutException yields that
                    // SocketTimeoutException.
                    while (th != null) {
                        if (th instanceof IOException) {
                            ioException = (IOException) th;
                            break;
                        }
                        th = th.getCause();
                    }
                    if (ioException != null) {
                        th = ioException;
                    } else {
                        // If the chain holds no IOException, a new one is built around a generic
                        // Throwable, so onFailure receives a non-null IOException on this path
                        // too.
                        th = new IOException(new Throwable("Unknown Error"));
                    }
                    callback.onFailure(task, (IOException) th);
                }
                break;
            }
            case 23:
                Intents.a((Context) a, (Intent) b);
                break;
            case 24:
                // This is the only mode that passes second uncast.
                Estimator.onAdsEvent((Estimator) a, b);
                break;
            case 25:
                AdQualityViolationReporter.a((AdQualityViolationReporter) a, (String) b);
                break;
            case 26:
                EventListenerNotifications.h((EventListenerNotifications) a, (Consumer) b);
                break;
            case 27:
                EventListenerNotifications.l((EventListenerNotifications) a, (InterstitialRequestError) b);
                break;
            case 28:
                com.smaato.sdk.interstitial.viewmodel.f_2.a((com.smaato.sdk.interstitial.viewmodel.f_2) a,
                        (Activity) b);
                break;
            default:
                RendererHelper.a((View) a, (RichMediaAdContentView) b);
                break;
        }
    }
}
