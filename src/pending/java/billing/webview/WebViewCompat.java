/*
 * Offers two WebView helpers. addMessageListener checks that the WEB_MESSAGE_LISTENER feature
 * reports support and throws UnsupportedOperationException if it does not. It then wraps the
 * WebView through ProductItem.providerFactory, turns the allowed origin rules into an array, and
 * registers the listener, inside a MessageHandler and a ListenerAdapter, on the provider's
 * boundary interface. getWebViewPackageInfo reads the loaded WebView package through reflection on
 * android.webkit.WebViewFactory. The class keeps no instance state.
 */
package billing.webview;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.util.Set;

import webkit.ProductItem;
import webkit.ResultListener;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public abstract class WebViewCompat {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Uri.parse("*");
        Uri.parse("");
    }

    public static void addMessageListener(WebView webView, String jsObjectName, Set allowedOriginRules, com.unity3d.services.core.webview.a_2 listener) {
        if (!ResultListener.WEB_MESSAGE_LISTENER.isSupported()) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        } else {
            provider.WebViewProvider webViewProvider = new provider.WebViewProvider(ProductItem.providerFactory.createWebView(webView));
            // Origin rules are copied in the set's iteration order; an empty set gives an empty
            // array.
            String[] allowedOrigins = (String[])allowedOriginRules.toArray(new String[0]);
            ((WebViewProviderBoundaryInterface) webViewProvider.boundaryInterface).addWebMessageListener(jsObjectName, allowedOrigins, new bridge.ListenerAdapter(new messaging.MessageHandler(listener, 23)));
        }
    }

    public static PackageInfo getWebViewPackageInfo() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // getLoadedPackageInfo is static, so it is invoked with a null receiver; lookup and
        // invocation failures propagate to the caller as the declared exceptions.
        Class factoryClass = Class.forName("android.webkit.WebViewFactory");
        return (PackageInfo)factoryClass.getMethod("getLoadedPackageInfo").invoke((Object)null);
    }

    public WebViewCompat() {
    }
}
