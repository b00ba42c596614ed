/*
 * Creates HttpClientTransport instances that share one executor and one scheduled executor taken
 * from resource pools, and returns both to their pools on close. The constructor takes the
 * executors from SharedResources and fixes several settings. newClientTransport then builds a
 * transport for each address, with a fresh BackoffState from the shared counter, and copies
 * keep-alive settings onto it when they are enabled. The closed flag makes close run once and
 * makes newClientTransport throw after it.
 */
package app.transport;

import com.google.common.base.Preconditions;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import net.ConnectionSpec;

import rpc.BackoffCounter;
import rpc.BackoffState;
import rpc.ChannelLog;
import rpc.ClientTransport;
import rpc.ResourcePool;
import rpc.SharedResources;
import rpc.TransportFactory;
import rpc.TransportOptions;
import rpc.TransportTracerFactory;

public final class OkHttpTransportFactory implements TransportFactory {
    public boolean closed;

    public final HostnameVerifier hostnameVerifier;

    public final SocketFactory socketFactory;

    public final SSLSocketFactory sslSocketFactory;
    public final ResourcePool targetSocketFactory;
    public final Executor executor;
    public final ResourcePool timerFactory;
    public final ScheduledExecutorService scheduledExecutor;
    public final ConnectionSpec connectionSpec;
    public final int flowControlWindow;
    public final boolean keepAliveEnabled;
    public final BackoffCounter counter;
    public final long keepAliveTimeNanos;
    public final int maxInboundMetadataSize;
    public final boolean keepAliveWithoutCalls;
    public final int maxInboundMessageSize;
    public final boolean tlsEnabled = false;
    public final TransportTracerFactory transportTracerFactory;

    public OkHttpTransportFactory(ResourcePool executorPool, ResourcePool timerPool, SSLSocketFactory sslSocketFactory, ConnectionSpec connectionSpec, boolean keepAliveEnabled, long keepAliveTime, long keepAliveTimeNanos, int maxInboundMetadataSize, int maxInboundMessageSize, TransportTracerFactory tracerFactory) {
        // The executor pool is kept in this field so close can return the executor to the same
        // resource.
        this.targetSocketFactory = executorPool;
        this.executor = (Executor) SharedResources.get(executorPool.resource);
        this.timerFactory = timerPool;
        this.scheduledExecutor = (ScheduledExecutorService) SharedResources.get(timerPool.resource);
        this.socketFactory = null;
        this.sslSocketFactory = sslSocketFactory;
        this.hostnameVerifier = null;
        this.connectionSpec = connectionSpec;
        // Fixed at 4194304, which is 4 × 1024 × 1024.
        this.flowControlWindow = 4194304;
        this.keepAliveEnabled = keepAliveEnabled;
        // keepAliveTime seeds the shared BackoffCounter, while keepAliveTimeNanos is stored and
        // later set as each transport's keepAliveTimeoutNanos.
        this.counter = new BackoffCounter(keepAliveTime);
        this.keepAliveTimeNanos = keepAliveTimeNanos;
        this.maxInboundMetadataSize = maxInboundMetadataSize;
        this.keepAliveWithoutCalls = false;
        this.maxInboundMessageSize = maxInboundMessageSize;
        this.transportTracerFactory = Preconditions.checkNotNull(tracerFactory, "transportTracerFactory");
    }

    @Override // rpc.TransportFactory
    public final ScheduledExecutorService scheduledExecutorService() {
        return this.scheduledExecutor;
    }

    @Override // rpc.TransportFactory
    public final ClientTransport newClientTransport(SocketAddress socketAddress, TransportOptions options, ChannelLog channelLog) {
        if (this.closed) {
            throw new IllegalStateException("The transport factory is closed.");
        }
        BackoffCounter backoffCounter = this.counter;
        // Read once here and used both for the new BackoffState and as the transport's
        // keepAliveTimeNanos.
        long keepAliveTime = backoffCounter.value.get();
        BackoffState backoffState = new BackoffState(backoffCounter, keepAliveTime);
        androidx.appcompat.widget.j_2 callback = new androidx.appcompat.widget.j_2(27, this, backoffState);

        // The cast needs an InetSocketAddress; any other SocketAddress throws ClassCastException.
        InetSocketAddress inetSocketAddress = (InetSocketAddress) socketAddress;
        HttpClientTransport transport = new HttpClientTransport(this, inetSocketAddress, options.authority, options.userAgent, options.attributes, options.proxiedAddress, callback);
        // When keep-alive is off, the transport's keep-alive fields are left unchanged; when it is
        // on, keepAliveWithoutCalls is copied as false.
        if (this.keepAliveEnabled) {
            transport.enableKeepAlive = true;
            transport.keepAliveTimeNanos = keepAliveTime;
            transport.keepAliveTimeoutNanos = this.keepAliveTimeNanos;
            transport.keepAliveWithoutCalls = this.keepAliveWithoutCalls;
        }
        return transport;
    }

    @Override // rpc.TransportFactory
    public final void close() {
        if (this.closed) {
            return;
        }
        // Set before the release calls, so a second close returns without releasing the executors
        // again.
        this.closed = true;
        SharedResources.release(this.targetSocketFactory.resource, this.executor);
        SharedResources.release(this.timerFactory.resource, this.scheduledExecutor);
    }
}
