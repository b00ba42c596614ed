/*
 * Watches memory pressure, configuration changes and connectivity for an image loader that it
 * holds only weakly. The constructor picks a ConnectivityNetworkObserver when monitoring is
 * requested, a ConnectivityManager exists and the network-state permission is held; otherwise it
 * picks a CompatBridge. It seeds isOnline from the chosen observer. Each callback first checks
 * whether the loader has been collected and, if so, calls release. Memory callbacks trim both
 * memory caches of a live loader.
 */
package app.image.request;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

import cache.MemoryCaches;

import app.ui2.CompatBridge;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import loader.ImageLoaderImpl;

import network.ConnectivityNetworkObserver;
import network.NetworkListener;
import network.NetworkObserver;

import runtime.LazyValue;

public final class ImageMemoryObserver implements ComponentCallbacks2, NetworkListener {
    public final Context context;
    public final WeakReference imageLoaderRef;
    /**
     * Volatile, so a value written by a connectivity callback is visible to readers on other
     * threads.
     */
    public volatile boolean isOnline;
    public final AtomicBoolean isShutdown;
    public final NetworkObserver networkObserver;

    public ImageMemoryObserver(ImageLoaderImpl coilRealImageLoader, Context context, boolean monitorNetwork) {
        NetworkObserver observer;
        this.context = context;
        this.imageLoaderRef = new WeakReference(coilRealImageLoader);
        if (monitorNetwork) {
            // Throws NullPointerException for a null loader when monitoring is on, before any
            // observer is built.
            coilRealImageLoader.getClass();
            ConnectivityManager connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager.class);
            boolean canObserve = false;
            // checkSelfPermission returns 0, PackageManager.PERMISSION_GRANTED, only when the
            // permission is held. Without the permission or the service, the fallback observer is
            // used.
            if (connectivityManager != null && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0) {
                canObserve = true;
            }
            if (canObserve) {
                // If building the real observer throws, the fallback is used instead of failing
                // construction.
                try {
                    observer = new ConnectivityNetworkObserver(connectivityManager, this);
                } catch (Exception e) {
                    observer = new CompatBridge();
                }
            } else {
                observer = new CompatBridge();
            }
        } else {
            observer = new CompatBridge();
        }
        this.networkObserver = observer;
        this.isOnline = observer.isOnline();
        this.isShutdown = new AtomicBoolean(false);
    }

    public final void release() {
        // getAndSet makes release run at most once. Only the first caller, on any thread,
        // unregisters the callbacks and shuts down the observer.
        if (!this.isShutdown.getAndSet(true)) {
            this.context.unregisterComponentCallbacks(this);
            this.networkObserver.shutdown();
        }
    }

    public final void onConnectivityChange(boolean isOnline) {
        if (this.imageLoaderRef.get() == null) {
            release();
        } else {
            this.isOnline = isOnline;
        }
    }

    public final void onConfigurationChanged(Configuration configuration) {
        if (this.imageLoaderRef.get() == null) {
            release();
        }
    }

    public final void onLowMemory() {
        // Handled as a trim request at level 80, which is passed unchanged to both caches.
        onTrimMemory(80);
    }

    public final void onTrimMemory(int i) {
        ImageLoaderImpl coilRealImageLoader = (ImageLoaderImpl) this.imageLoaderRef.get();
        if (!(coilRealImageLoader == null)) {
            LazyValue memoryCacheLazy = coilRealImageLoader.memoryCache;
            // Either the lazy holder or its value may be null, and then nothing is trimmed.
            if (memoryCacheLazy != null) {
                MemoryCaches memoryCaches = (MemoryCaches) memoryCacheLazy.getValue();
                if (memoryCaches != null) {
                    memoryCaches.primary.trimMemory(i);
                    memoryCaches.secondary.trimMemory(i);
                }
            }
        } else {
            release();
        }
    }
}
