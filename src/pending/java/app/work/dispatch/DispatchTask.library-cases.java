// Library parts of the R8-merged Runnable app.work.dispatch.DispatchTask, moved here: WorkManager
// WorkerWrapper, gRPC ManagedChannelImpl / outlier detection / okhttp transport start, Play Billing internals,
// Compose font callbacks, a Material AppBar behavior and VAST loading. No built code constructs these kinds;
// only kind 17 (SteadyAIPhotoEditActivity.sendRequest on a thread) is the app's. Not compiled.
package app.work.dispatch;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.s_2;
import androidx.work.t_2;

import rpc.AdViewHolder;
import rpc.Attributes;
import rpc.AttributesBuilder;
import rpc.ChannelHandler;
import rpc.ChannelLogger;
import rpc.LogLevel;
import rpc.ResponseSink;
import rpc.SecurityLevel;
import rpc.SessionHandle;
import rpc.Status;
import rpc.TaskExecutor;
import rpc.TaskState;

import rpcimpl.ChannelImpl;
import rpcimpl.ChildPolicyWrapper;
import rpcimpl.NotificationChannelFactory;
import rpcimpl.SubchannelImpl;
import rpcimpl.Ticker;
import rpcimpl.UriParser;

import com.applovin.exoplayer2.dispatch.v;
import com.google.android.material.appbar.AppBarLayout;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import app.transport.AsyncSink;
import app.transport.BlackholeSink;
import app.transport.ConnectionImpl;
import app.transport.SslSockets;
import app.transport.TransportRunnable;

import app.http2.ErrorCode;
import app.http2.FrameWriter;

import attrs.TransportAttrs;

import behavior.ScrollingHeaderBehavior;

import imagine.ai.art.photo.image.generator.Activity.SteadyAIPhotoEditActivity;
import imagine.ai.art.photo.image.generator.RemoteConfig;

import io.grpc.StatusException;

import billing.task.BillingClientImpl;
import billing.task.BillingErrorCode;
import billing.task.BillingErrors;
import billing.task.BillingRequest;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import outlier.AdsLogger;
import outlier.EndpointRegistry;
import outlier.EndpointStats;
import outlier.OutlierCheck;
import outlier.OutlierConfig;
import outlier.OutlierDetector;
import outlier.OutlierEntry;

import worker.CompletionListener;
import worker.ModelAdapter;
import worker.TaskRegistry;

import compat.ViewCompatUtils;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import streams.BufferedSource;

import vast.VastLoadListener;
import vast.VastRequest;

import vastcore.LoadMode;
import vastcore.VastError;

import vastevents.ErrorListener;

/**

    /**
     * Kind 22: connects the transport socket, optionally through a proxy and TLS, then publishes
     * its addresses and security level as attributes.
     */
    private void startTransport() {
        // Blocks until the payload latch opens. An interrupt re-sets the thread's flag and the
        // connect still goes ahead.
        try {
            ((CountDownLatch) this.payload).await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Starts as a source over a black hole, so the frame handler installed in finally has a
        // source to read even when connecting fails.
        BufferedSource source = com.bumptech.glide.c_2.G(new BlackholeSink());
        ConnectionImpl connection = (ConnectionImpl) this.target;
        Socket socket = null;
        SSLSession session = null;
        boolean connected = false;
        try {
            if (connection.proxiedAddress == null) {
                socket = connection.socketFactory.createSocket(connection.address.getAddress(), connection.address.getPort());
            } else {
                // Only InetSocketAddress proxies are accepted. Anything else ends in startGoAway
                // with INTERNAL_ERROR.
                if (!(connection.proxiedAddress.proxyAddress instanceof InetSocketAddress)) {
                    Status status = Status.FAILURE.withDescription("Unsupported SocketAddress implementation "
                            + String.valueOf(connection.proxiedAddress.proxyAddress.getClass()));
                    throw new StatusException(status);
                }
                socket = ConnectionImpl.createProxySocket(connection, connection.proxiedAddress.targetAddress,
                        (InetSocketAddress) connection.proxiedAddress.proxyAddress, connection.proxiedAddress.username,
                        connection.proxiedAddress.password);
            }
            if (connection.sslSocketFactory != null) {
                SSLSocketFactory factory = connection.sslSocketFactory;
                HostnameVerifier verifier = connection.hostnameVerifier;
                String authority = connection.authority;
                URI uri = UriParser.parse(authority);
                // The TLS host is the parsed authority's host, or the raw authority string when
                // the parsed URI has no host.
                SSLSocket sslSocket = SslSockets.upgrade(factory, verifier, socket,
                        uri.getHost() != null ? uri.getHost() : authority, connection.port(), connection.connectionSpec);
                socket = sslSocket;
                session = sslSocket.getSession();
            } else {
                session = null;
            }
            // Disables Nagle's algorithm so small frames are sent without delay.
            socket.setTcpNoDelay(true);
            source = com.bumptech.glide.c_2.G(com.bumptech.glide.c_2.G0(socket));
            ((AsyncSink) this.extra).becomeConnected(com.bumptech.glide.c_2.E0(socket), socket);
            Attributes attributes = connection.attributes;
            AttributesBuilder attributesBuilder = new AttributesBuilder(attributes);
            attributesBuilder.set(TransportAttrs.REMOTE_ADDRESS, socket.getRemoteSocketAddress());
            attributesBuilder.set(TransportAttrs.LOCAL_ADDRESS, socket.getLocalSocketAddress());
            attributesBuilder.set(TransportAttrs.SSL_SESSION, session);
            // PRIVACY_AND_INTEGRITY only when a TLS session exists; plain sockets get NONE.
            attributesBuilder.set(common.BillingResultFactory.SECURITY_LEVEL,
                    session == null ? SecurityLevel.NONE : SecurityLevel.PRIVACY_AND_INTEGRITY);
            connection.attributes = attributesBuilder.build();
            // Set last, so any failure above leaves it false and the method returns right after
            // the frame handler is installed.
            connected = true;
        } catch (StatusException e) {
            connection.startGoAway(0, ErrorCode.INTERNAL_ERROR, e.b);
        } catch (Exception e) {
            connection.onException(e);
        } finally {
            // the frame handler is installed whether or not the connection succeeded
            connection.frameHandler = new TransportRunnable(connection, new FrameWriter(source));
        }
        if (!connected) {
            return;
        }
        // Reached only on success. Under the connection lock, stores the socket and any TLS
        // session handle on the connection, for its later I/O and shutdown.
        synchronized (connection.lock) {
            connection.socket = Preconditions.checkNotNull(socket, "socket");
            if (session != null) {
                connection.securityInfo = Preconditions.checkNotNull(new SessionHandle(session));
            }
        }
    }

    // run():
            case 0:
                // Kind 0: if no callback is set, the typeface is dropped.
                fonts.FontCallbackHolder fontHolder = (fonts.FontCallbackHolder) this.payload;
                Typeface typeface = (Typeface) this.extra;
                AdsLogger typefaceCallback = (AdsLogger) fontHolder.callback;
                if (typefaceCallback != null) {
                    typefaceCallback.applyTypeface(typeface);
                }
                return;
            // Kind 1: hands extra to the consumer in payload. Kind 2 posts tasks of this form back
            // to the handler thread.
            case 1:
                ((callbacks.ResultConsumer) this.payload).accept(this.extra);
                return;
            case 2:
                // Kind 2: runs the callable on this thread and posts its result to the handler as
                // a kind 1 task. If call() throws, the exception is dropped and the consumer
                // receives null.
                Object callResult = null;
                try {
                    callResult = ((Callable) this.payload).call();
                } catch (Exception ignored) {
                }
                ((Handler) this.target).post(new DispatchTask(this, 1, (callbacks.ResultConsumer) this.extra, callResult));
                return;
            case 3:
                // Kind 3: defaults to true, so an interrupted or failed future still reports that
                // rescheduling is needed.
                boolean needsReschedule = true;
                try {
                    needsReschedule = (Boolean) ((ListenableFuture) this.target).get();
                } catch (InterruptedException | ExecutionException ignored) {
                    // a failed lookup keeps the default of rescheduling
                }
                ((CompletionListener) this.payload).onExecuted((String) this.extra, needsReschedule);
                return;
            case 4:
                // Kind 4: waits for the payload future first. Any Throwable, from that wait or
                // from startWork(), goes into resultFuture instead of propagating.
                ModelAdapter modelAdapter = (ModelAdapter) this.target;
                v4.ResultFuture resultFuture = (v4.ResultFuture) this.extra;
                try {
                    ((ListenableFuture) this.payload).get();
                    t_2.o().j(ModelAdapter.TAG, String.format("Starting work for %s", modelAdapter.workSpec.c));
                    modelAdapter.innerFuture = modelAdapter.worker.startWork();
                    resultFuture.set(modelAdapter.innerFuture);
                    return;
                } catch (Throwable th) {
                    resultFuture.setException(th);
                    return;
                }
            case 5:
                // Kind 5: a null result is logged as a failure and leaves the adapter's result
                // unchanged. onWorkFinished runs on every path, including cancellation and
                // exceptions.
                ModelAdapter modelAdapter2 = (ModelAdapter) this.target;
                String workDescription = (String) this.extra;
                try {
                    try {
                        s_2 result = (s_2) ((v4.ResultFuture) this.payload).get();
                        if (result == null) {
                            t_2 logger = t_2.o();
                            String tag = ModelAdapter.TAG;
                            logger.n(tag, String.format("%s returned a null result. Treating it as a failure.", modelAdapter2.workSpec.c));
                        } else {
                            t_2 logger2 = t_2.o();
                            String tag2 = ModelAdapter.TAG;
                            logger2.j(tag2, String.format("%s returned a %s result.", modelAdapter2.workSpec.c, result));
                            modelAdapter2.result = result;
                        }
                        return;
                    } catch (CancellationException e) {
                        t_2.o().w(ModelAdapter.TAG, String.format("%s was cancelled", workDescription), e);
                        return;
                    } catch (InterruptedException | ExecutionException e) {
                        t_2.o().n(ModelAdapter.TAG, String.format("%s failed because it threw an exception/error", workDescription), e);
                        return;
                    }
                } finally {
                    modelAdapter2.onWorkFinished();
                }
            case 6:
                // Kind 6: only specs for which b() is true are cached. The map, list and
                // constraint tracker change together under the cache lock, so they stay in step.
                WorkSpec workSpec = ((WorkDatabase) this.payload).t().h((String) this.extra);
                if (workSpec != null && workSpec.b()) {
                    Object lock = ((scheduling.WorkCache) this.target).lock;
                    synchronized (lock) {
                        ((scheduling.WorkCache) this.target).specsById.put((String) this.extra, workSpec);
                        ((scheduling.WorkCache) this.target).specs.add(workSpec);
                        ((scheduling.WorkCache) this.target).constraintTracker.replace(((scheduling.WorkCache) this.target).specs);
                    }
                    return;
                }
                return;
            case 7:
                TaskRegistry taskRegistry = (TaskRegistry) this.payload;
                taskRegistry.delegate.handle((String) this.extra, (com.fyber.a_2) this.target);
                return;
            case 8:
                // Kind 8: logs an event built from ERROR_RESULT and reports that same error to the
                // dispatcher with the request's items.
                BillingClientImpl billingClientImpl = (BillingClientImpl) this.payload;
                v callbackDispatcher = (v) this.extra;
                BillingRequest billingRequest = (BillingRequest) this.target;
                androidx.browser.customtabs.i_2 billingLogger = billingClientImpl.logger;
                BillingErrorCode errorCode = BillingErrors.ERROR_RESULT;
                billingLogger.x(common.BillingResultFactory.createLogEvent(24, 4, errorCode));
                callbackDispatcher.b(errorCode, billingRequest.items());
                return;
            case 9:
                // Kind 9: extra is the soft input mode. A missing window, or any exception from
                // the window call, is ignored.
                try {
                    Window window = ((Activity) this.payload).getWindow();
                    if (window != null) {
                        window.setSoftInputMode(((Integer) this.extra).intValue());
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 10:
                // Kind 10: the connection is passed on only if a listener is set when the task
                // runs.
                services.ServiceConnector connector = (services.ServiceConnector) this.target;
                services.ServiceListener serviceListener = connector.listener;
                if (serviceListener != null) {
                    serviceListener.onConnected((ComponentName) this.payload, (IBinder) this.extra);
                }
                return;
            // Kind 11: processes the view, then runs the optional follow-up inline on this thread.
            case 11:
                ((views.ViewController) this.target).process((View) this.payload);
                Runnable runnable = (Runnable) this.extra;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            // Kind 12: unlike kind 11, the follow-up runnable is posted to the main thread rather
            // than run inline.
            case 12:
                app.ad.ui.ViewUtils2.handle((Context) this.payload, app.ad.ui.ViewUtils2.parse((String) this.extra));
                Runnable runnable2 = (Runnable) this.target;
                if (runnable2 != null) {
                    app.ad.ui.ViewUtils2.runOnMainThread(runnable2);
                    return;
                }
                return;
            case 13:
                // Kind 13: the request's error listener gets the raw error first; the optional
                // load listener is told afterwards.
                VastRequest vastRequest = (VastRequest) this.target;
                ErrorListener errorListener = vastRequest.listener;
                Object error = this.payload;
                if (errorListener != null) {
                    errorListener.onError((VastError) error);
                }
                VastLoadListener loadListener = (VastLoadListener) this.extra;
                if (loadListener != null) {
                    // A partial load that was already displayed but not finished gets the error
                    // wrapped in a new VastError with code 6 and the load mode. Every other case
                    // passes the original error.
                    if (vastRequest.loadMode == LoadMode.PartialLoad && vastRequest.displayed.get() && !vastRequest.finished.get()) {
                        loadListener.onVastLoadFailed(vastRequest, new VastError(6, String.format("%s load failed after display - %s", vastRequest.loadMode, (VastError) error)));
                        return;
                    } else {
                        loadListener.onVastLoadFailed(vastRequest, (VastError) error);
                        return;
                    }
                }
                return;
            case 14:
                // Kind 14: a null listener means nothing is reported.
                io.bidmachine.ads.networks.vast.e_2 showListener = (io.bidmachine.ads.networks.vast.e_2) this.payload;
                if (showListener != null) {
                    showListener.onVastShowFailed((VastRequest) this.target, (VastError) this.extra);
                    return;
                }
                return;
            case 15:
                // Kind 15: one animation step. While the scroller still has an offset to compute,
                // the header moves to its current Y and this same task is reposted for the next
                // frame. A null view or scroller ends the loop.
                View view = (View) this.extra;
                if (view != null) {
                    ScrollingHeaderBehavior headerBehavior = (ScrollingHeaderBehavior) this.target;
                    OverScroller scroller = headerBehavior.scroller;
                    if (scroller != null) {
                        if (scroller.computeScrollOffset()) {
                            headerBehavior.setHeaderOffset((CoordinatorLayout) this.payload, view, headerBehavior.scroller.getCurrY());
                            ViewCompatUtils.postOnAnimation(view, this);
                        } else {
                            // Once the scroll is done the task is not reposted, so these final
                            // calls run once per scroll.
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.payload;
                            AppBarLayout appBarLayout = (AppBarLayout) view;
                            ((AppBarLayout.BaseBehavior) headerBehavior).D(coordinatorLayout, appBarLayout);
                            if (appBarLayout.m) {
                                appBarLayout.e(appBarLayout.f(AppBarLayout.BaseBehavior.A(coordinatorLayout)));
                            }
                        }
                    }
                }
                return;
            case 16:
                ((adviews.AdViewBinder) this.target).bind((View) this.payload, (FrameLayout) this.extra);
                return;
            case 18:
                ((TaskExecutor) this.target).execute((TaskState) this.payload);
                return;
            case 19:
                ((ChildPolicyWrapper) this.target).call.start((ChannelHandler) this.payload, (ResponseSink) this.extra);
                return;
            case 20:
                NotificationChannelFactory notificationChannelFactory = (NotificationChannelFactory) this.target;
                notificationChannelFactory.listener.onClose((ResponseSink) this.extra, (Status) this.payload);
                return;
            case 21:
                SubchannelImpl subchannelImpl = (SubchannelImpl) this.target;
                ChannelImpl channelImpl = subchannelImpl.channel;
                // Kind 21: updates from a subchannel that is no longer the channel's current
                // helper are ignored.
                if (subchannelImpl == channelImpl.currentHelper) {
                    channelImpl.picker = (AdsLogger) this.payload;
                    channelImpl.delayedTransport.reprocess(channelImpl.picker);
                    AdViewHolder state = (AdViewHolder) this.extra;
                    // Even for SHUTDOWN, the picker is stored and queued calls are reprocessed;
                    // only the log entry and the state change are skipped.
                    if (state != AdViewHolder.SHUTDOWN) {
                        subchannelImpl.channel.channelLogger.log(LogLevel.INFO, "Entering {0} state with picker: {1}", state, subchannelImpl.channel.picker);
                        subchannelImpl.channel.stateManager.gotoState(state);
                        return;
                    }
                    return;
                }
                return;
            case 22:
                startTransport();
                return;
            default:
                // Any other kind runs one outlier pass: swap counters, run the configured checks,
                // then decide un-ejections. Every step is timed from a single ticker read.
                OutlierDetector outlierDetector = (OutlierDetector) this.target;
                outlierDetector.lastTickTime = ((Ticker) outlierDetector.ticker).read();
                // swap the active and inactive call counters of every endpoint
                for (EndpointStats stats : (Collection<EndpointStats>) ((OutlierDetector) this.target).registry.endpoints.values()) {
                    // o() is called on the old inactive counter before it becomes the active one.
                    stats.inactiveCounter.o();
                    com.smaato.sdk.core.remoteconfig.global.a_2 previousActive = stats.activeCounter;
                    stats.activeCounter = stats.inactiveCounter;
                    stats.inactiveCounter = previousActive;
                }
                OutlierConfig outlierConfig = (OutlierConfig) this.payload;
                ChannelLogger channelLogger = (ChannelLogger) this.extra;
                ImmutableList.Builder builder = ImmutableList.builder();
                // The success-rate check (type 1) is added before the failure-percentage check
                // (type 0), so it runs first when both are configured.
                if (outlierConfig.successRateEjection != null) {
                    builder.add(new OutlierCheck(outlierConfig, channelLogger, 1));
                }
                if (outlierConfig.failurePercentageEjection != null) {
                    builder.add(new OutlierCheck(outlierConfig, channelLogger, 0));
                }
                for (OutlierEntry outlierEntry : (ImmutableList<OutlierEntry>) builder.build()) {
                    OutlierDetector outlierDetector3 = (OutlierDetector) this.target;
                    EndpointRegistry endpointRegistry2 = outlierDetector3.registry;
                    long tickTime = outlierDetector3.lastTickTime;
                    OutlierCheck outlierCheck = (OutlierCheck) outlierEntry;
                    ChannelLogger logger = outlierCheck.logger;
                    LogLevel level = LogLevel.DEBUG;
                    OutlierConfig checkConfig = outlierCheck.config;
                    switch (outlierCheck.type) {
                        case 0: {
                            ArrayList candidates = OutlierDetector.collectCandidates(endpointRegistry2, checkConfig.failurePercentageEjection.d);
                            androidx.browser.customtabs.a_2 failureConfig = checkConfig.failurePercentageEjection;
                            // Needs at least c candidates, and never runs on an empty list.
                            if (candidates.size() >= failureConfig.c.intValue() && candidates.size() != 0) {
                                for (EndpointStats endpointStats : (ArrayList<EndpointStats>) candidates) {
                                    // Checked before each candidate, so ejections stop once the
                                    // registry's ejected percentage reaches maxEjectionPercent.
                                    if (endpointRegistry2.ejectedPercent() >= checkConfig.maxEjectionPercent.intValue()) {
                                        break;
                                    }
                                    if (endpointStats.requestCount() >= failureConfig.d.intValue()) {
                                        // a is divided by 100. With a=85, a candidate is flagged
                                        // when its inactive-counter ratio over requestCount
                                        // exceeds 0.85.
                                        double threshold = failureConfig.a.intValue() / 100.0d;
                                        if ((double) ((AtomicLong) endpointStats.inactiveCounter.d).get() / endpointStats.requestCount() > threshold) {
                                            Object[] args = new Object[2];
                                            args[0] = endpointStats;
                                            args[1] = (double) ((AtomicLong) endpointStats.inactiveCounter.d).get() / endpointStats.requestCount();
                                            logger.log(level, "FailurePercentage algorithm detected outlier: {0}, failureRate={1}", args);
                                            // nextInt(100) returns 0 to 99, so b is the ejection
                                            // chance in percent. b=100 always ejects; b=0 never
                                            // does.
                                            if (new Random().nextInt(100) < failureConfig.b.intValue()) {
                                                endpointStats.eject(tickTime);
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        default: {
                            ArrayList candidates = OutlierDetector.collectCandidates(endpointRegistry2, checkConfig.successRateEjection.d);
                            androidx.browser.customtabs.a_2 successConfig = checkConfig.successRateEjection;
                            // The non-empty check also keeps the mean from dividing by zero.
                            if (candidates.size() >= successConfig.c.intValue() && candidates.size() != 0) {
                                ArrayList rates = new ArrayList();
                                for (EndpointStats endpointStats : (ArrayList<EndpointStats>) candidates) {
                                    rates.add(Double.valueOf(endpointStats.successRate()));
                                }
                                double sum = 0.0d;
                                for (Double rate : (ArrayList<Double>) rates) {
                                    sum = rate + sum;
                                }
                                double mean = sum / rates.size();
                                double variance = 0.0d;
                                for (Double rate : (ArrayList<Double>) rates) {
                                    double diff = rate - mean;
                                    variance = diff * diff + variance;
                                }
                                // Population standard deviation: divides by n, not n-1.
                                double stdev = Math.sqrt(variance / rates.size());
                                // a counts thousandths of a standard deviation. With mean 0.9,
                                // stdev 0.05 and a=1900, the result is 0.9 - 1.9 x 0.05 = 0.805.
                                double requiredRate = mean - successConfig.a.intValue() / 1000.0f * stdev;
                                for (EndpointStats endpointStats : (ArrayList<EndpointStats>) candidates) {
                                    if (endpointRegistry2.ejectedPercent() >= checkConfig.maxEjectionPercent.intValue()) {
                                        break;
                                    }
                                    if (endpointStats.successRate() < requiredRate) {
                                        logger.log(level, "SuccessRate algorithm detected outlier: {0}. Parameters: successRate={1}, mean={2}, stdev={3}, requiredSuccessRate={4}",
                                                endpointStats, endpointStats.successRate(), mean, stdev, requiredRate);
                                        // Same percent-chance rule as the failure check, using
                                        // this config's b.
                                        if (new Random().nextInt(100) < successConfig.b.intValue()) {
                                            endpointStats.eject(tickTime);
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
                OutlierDetector outlierDetector4 = (OutlierDetector) this.target;
                EndpointRegistry endpointRegistry3 = outlierDetector4.registry;
                Long lastTick = outlierDetector4.lastTickTime;
                for (EndpointStats endpointStats3 : (Collection<EndpointStats>) endpointRegistry3.endpoints.values()) {
                    if (!endpointStats3.isEjected()) {
                        // A non-ejected endpoint's ejectionCount drops by one per pass, never
                        // below zero.
                        endpointStats3.ejectionCount = endpointStats3.ejectionCount == 0 ? 0 : endpointStats3.ejectionCount - 1;
                    }
                    if (endpointStats3.isEjected()) {
                        // An ejection lasts base x ejectionCount, capped at the larger of base and
                        // max. With base 30, max 300 and count 3 it lasts 90, so un-ejection
                        // happens once lastTick passes ejectionTime + 90.
                        long jMax = Math.max(endpointStats3.config.baseEjectionTime.longValue(), endpointStats3.config.maxEjectionTime.longValue());
                        long jMin = Math.min(endpointStats3.config.baseEjectionTime.longValue() * endpointStats3.ejectionCount, jMax);
                        if (lastTick.longValue() > jMin + endpointStats3.ejectionTime) {
                            endpointStats3.unEject();
                        }
                    }
                }
                return;
        }

    @Override // java.lang.Object
    public final String toString() {
        int i = this.kind;
        // For kind 18, toString casts extra to Runnable while run() casts it to TaskState, so
        // extra must be both.
        if (i == 18) {
            return ((Runnable) this.extra).toString() + "(scheduled in SynchronizationContext)";
        }
        return super.toString();
    }

    /**
     * Same fields in a different order: (payload, extra, target, kind).
     */
    public DispatchTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.payload = obj;
        this.extra = obj2;
        this.target = obj3;
    }
