/*
 * Acts as one adapter behind many unrelated callback and factory interfaces: each method casts
 * target to the type it needs and forwards to it, for example a BottomAppBar, a VastActivity, a
 * BufferPool or an InputStream. Methods shared by several roles, such as create, createResult,
 * onAdShowed and onAdClicked, branch on variant to pick the target type. If the target is non-null
 * and of another type, the method throws ClassCastException. The int constructor builds its own
 * target for some variants. test calls hideView on a second instance found in the behavior's b
 * field.
 */
package app.integration.callbacks;

import android.animation.Animator;
import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import ads.AdListener2;

import app.accessibility.ViewPredicate;

import arguments.ArgumentValidator;

import cache.DigestHolder;
import cache.FileRefreshListener;

import click.ClickCallback;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.e_2;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.explorestack.iab.vast.activity.VastActivity;
import com.explorestack.iab.vast.activity.VastView;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd;
import com.google.ads.mediation.pangle.renderer.PangleAppOpenAd;
import com.google.ads.mediation.pangle.renderer.PangleNativeAd;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.google.sdk_bmik.mf_2;

import engine.CustomTabUtils;
import engine.ResourceProvider;

import error.VastError;

import factory.ObjectFactory;

import fonts.FontCallback;

import imaging.EncodeOptions;
import imaging.Encoder;
import imaging.HeaderParser;
import imaging.TypeReader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import keys.KeyMatcher;

import listeners.AdLoadListener;

import lookup.KnownKeys;

import menu.MenuBuilder;
import menu.MenuCallback;

import padding.ViewPadding;

import pool.BufferPool;

import results.SimpleTransformResult;

import state.VisibilityCallback;

import tabs.CustomTabLibrary;

import text.KeyTrimmer;

import transform.AdapterTransformResult;
import transform.AssetSource;
import transform.AssetTransformResult;
import transform.ByteConverter;
import transform.ListenerTransformResult;
import transform.TransformFactory;
import transform.TransformParams;
import transform.TransformResult;
import transform.UriSource;

import vast.VastRequest;
import vast.VastViewListener;

import viewcompat.ViewDirection;
import viewcompat.ViewTagStore;
import viewcompat.WindowInsets;

import widget.InsetsListener;
import widget.SizeSpec;
import widget.TypefaceHolder;

public final class TypedCallbackAdapter implements mf_2,
        TypeReader,
        ObjectFactory,
        TransformFactory,
        AssetSource,
        ByteConverter,
        Encoder,
        UriSource,
        KeyMatcher,
        VastViewListener,
        MediaViewListener,
        PAGAppOpenAdInteractionListener,
        PAGNativeAdInteractionListener,
        ViewPredicate,
        InsetsListener,
        KeyTrimmer,
        FontCallback,
        SizeSpec,
        ArgumentValidator,
        MenuCallback,
        ObjectConstructor {

    // Selects which of the shared callbacks this instance serves.
    public int variant;
    /**
     * Holds whatever object the called method expects; every method casts it on each use, so a
     * mismatched type fails only when that method runs.
     */
    public Object target;

    /**
     * The caller must pair the target with a variant whose methods will actually be called.
     */
    public TypedCallbackAdapter(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    // Drops the fixed 16-character prefix.
    @Override
    public final String trimKey(String str) {
        // A string shorter than 16 characters throws StringIndexOutOfBoundsException; a
        // 20-character key returns its last 4 characters.
        return str.substring(16);
    }

    @Override
    public final boolean isKnownKey(String str) {
        // Plain membership test against the static KnownKeys.keys collection; the string is not
        // trimmed or normalized first.
        return KnownKeys.keys.contains(str);
    }

    /**
     * The target is a BottomAppBar. The bottom inset goes into r0 when k0 is set, the left inset
     * into t0 when l0 is set, and the right inset into s0 when m0 is set. Only a changed left or
     * right value cancels the animators in b0 and a0 and then calls F() and E(); a bottom change
     * alone just stores the value. The insets are returned unchanged.
     */
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets, ViewPadding padding) {
        BottomAppBar bottomAppBar = (BottomAppBar) this.target;
        if (bottomAppBar.k0) {
            bottomAppBar.r0 = windowInsets.getBottomInset();
        }
        BottomAppBar bottomAppBar2 = (BottomAppBar) this.target;
        boolean leftChanged = false;
        if (bottomAppBar2.l0) {
            // The old value is compared before it is overwritten; swapping these two lines would
            // make the flag always false.
            leftChanged = bottomAppBar2.t0 != windowInsets.getLeftInset();
            ((BottomAppBar) this.target).t0 = windowInsets.getLeftInset();
        }
        BottomAppBar bottomAppBar3 = (BottomAppBar) this.target;
        boolean rightChanged = false;
        if (bottomAppBar3.m0) {
            rightChanged = bottomAppBar3.s0 != windowInsets.getRightInset();
            ((BottomAppBar) this.target).s0 = windowInsets.getRightInset();
        }
        if (leftChanged || rightChanged) {
            BottomAppBar bottomAppBar4 = (BottomAppBar) this.target;
            Animator animator = bottomAppBar4.b0;
            if (animator != null) {
                animator.cancel();
            }
            Animator animator2 = bottomAppBar4.a0;
            if (animator2 != null) {
                animator2.cancel();
            }
            ((BottomAppBar) this.target).F();
            ((BottomAppBar) this.target).E();
        }
        return windowInsets;
    }

    /**
     * The target is a Type. EnumMap<TimeUnit, String> yields new EnumMap(TimeUnit.class). A raw
     * Class, or a first type argument that is a wildcard or a type variable, throws
     * JsonIOException because EnumMap needs a concrete key class.
     */
    @Override
    public final Object construct() {
        Type type = (Type) this.target;
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + ((Type) this.target).toString());
        }
        Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (type2 instanceof Class) {
            return new EnumMap((Class) type2);
        }
        throw new JsonIOException("Invalid EnumMap type: " + ((Type) this.target).toString());
    }

    /**
     * Variant 3 expects a CustomTabLibrary target and builds CustomTabUtils from its provider and
     * listener. Every other variant ignores target and wraps a new SHA-256 MessageDigest, so each
     * call gets its own digest.
     */
    @Override
    public final Object create() {
        switch (this.variant) {
            case 3:
                CustomTabLibrary library = (CustomTabLibrary) this.target;
                return new CustomTabUtils((ResourceProvider) library.provider, (AdLoadListener) library.listener);
            default:
                try {
                    return new DigestHolder(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    // The checked exception is wrapped so create can keep its unchecked signature.
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public final e_2 fetcherFor(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 1);
    }

    /**
     * The target is an InputStream. The finally block resets it even when getType throws, so the
     * next reader starts again from the stream's mark. This needs a stream that supports reset;
     * ByteArrayInputStream returns to position 0 when no mark was set.
     */
    @Override
    public final ImageHeaderParser.ImageType readType(HeaderParser parser) throws IOException {
        try {
            return parser.getType((InputStream) this.target);
        } finally {
            ((InputStream) this.target).reset();
        }
    }

    @Override
    public final int getHeight() {
        return ((ExtendedFloatingActionButton) this.target).getMeasuredHeight();
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(-2, -2);
    }

    /**
     * Removes the collapsed padding from both sides and adds A and B, the same values that
     * getStartPadding and getEndPadding return. Example: measured width 200, collapsed padding 16,
     * A 24 and B 20 give 200 - 32 + 44 = 212.
     */
    @Override
    public final int getWidth() {
        int measuredWidth = ((ExtendedFloatingActionButton) this.target).getMeasuredWidth() - (((ExtendedFloatingActionButton) this.target).getCollapsedPadding() * 2);
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.target;
        return measuredWidth + extendedFloatingActionButton.A + extendedFloatingActionButton.B;
    }

    /**
     * Each call returns a new stream positioned at the first byte of the array; getDataClass
     * reports InputStream to match.
     */
    @Override
    public final Object convert(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    // Write operations need a path and data, read operations a path; anything else passes.
    @Override
    public final boolean hasRequiredArguments(String str, HashMap hashMap) {
        boolean containsKey;
        // Dereferences str so that a null operation name throws NullPointerException before the
        // switch.
        str.getClass();
        // Extra keys are ignored. Example: readFile with only path passes, writeFile with only
        // path fails, and an unlisted name such as deleteFile passes even with an empty map.
        switch (str) {
            case "writeFile":
                containsKey = hashMap.containsKey("path") && hashMap.containsKey("data");
                break;
            case "writeDefaults":
                containsKey = hashMap.containsKey("path") && hashMap.containsKey("data");
                break;
            case "readFile":
                containsKey = hashMap.containsKey("path");
                break;
            case "readDefaults":
                containsKey = hashMap.containsKey("path");
                break;
            default:
                return true;
        }
        return containsKey;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }

    /**
     * transformParams is not read. Variant 6 needs an AssetManager target and also passes this
     * instance. Variant 8 wraps the FileRefreshListener target that the int constructor creates
     * for that variant. Variant 10 passes this instance. Any other variant wraps target as a
     * FileRefreshListener.
     */
    @Override
    public final TransformResult createResult(TransformParams transformParams) {
        switch (this.variant) {
            case 6:
                return new AssetTransformResult((AssetManager) this.target, this);
            case 8:
                return new ListenerTransformResult((FileRefreshListener) this.target, 1);
            case 10:
                return new AdapterTransformResult(this);
            default:
                return new SimpleTransformResult((FileRefreshListener) this.target);
        }
    }

    /**
     * The target is a TypefaceHolder; refresh(false) runs only when updateTypeface returns true.
     */
    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TypefaceHolder holder = (TypefaceHolder) this.target;
        if (holder.updateTypeface(typeface)) {
            holder.refresh(false);
        }
    }

    @Override
    public final int getStartPadding() {
        return ((ExtendedFloatingActionButton) this.target).A;
    }

    /**
     * Returns false for every item; the cast and the getClass call still throw if target is null
     * or not a NavigationView.
     */
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        NavigationView navigationView = (NavigationView) this.target;
        navigationView.getClass();
        return false;
    }

    /**
     * The target is a SwipeDismissBehavior; unless its t(view) returns true, nothing happens and
     * false is returned. Otherwise the view is shifted by its own width, made fully transparent
     * and handed to the behavior's b adapter, whose hideView needs a VisibilityCallback target.
     */
    @Override
    public final boolean test(View view) {
        boolean dismissible = ((SwipeDismissBehavior) this.target).t(view);
        if (dismissible) {
            WeakHashMap tags = ViewTagStore.tags;
            boolean rtl = ViewDirection.getLayoutDirection(view) == 1;
            int direction = ((SwipeDismissBehavior) this.target).e;
            // Example: a width of 300 with e equal to 0 and layout direction 1 shifts by -300,
            // while e equal to 0 with any other direction shifts by +300. Values of e other than 0
            // or 1 always shift by a positive amount.
            boolean offsetNegative = (direction == 0 && rtl) || (direction == 1 && !rtl);
            int width = view.getWidth();
            if (offsetNegative) {
                width = -width;
            }
            view.offsetLeftAndRight(width);
            view.setAlpha(0.0f);
            TypedCallbackAdapter listener = ((SwipeDismissBehavior) this.target).b;
            if (listener != null) {
                listener.hideView(view);
            }
            return true;
        }
        return false;
    }

    /**
     * A null target is tolerated here, and the click is then dropped; adName is not read.
     */
    @Override
    public final void onAdClicked(String adName) {
        AdListener2 adListener = (AdListener2) this.target;
        if (adListener != null) {
            adListener.onAdClick();
        }
    }

    /**
     * Only variant 15 reacts: it treats target as a PangleAppOpenAd and closes through its g
     * callback when that is present; other variants do nothing.
     */
    @Override
    public final void onAdDismissed() {
        switch (this.variant) {
            case 15:
                MediationAdCallback mediationAdCallback = ((PangleAppOpenAd) this.target).g;
                if (mediationAdCallback != null) {
                    mediationAdCallback.onAdClosed();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdLoaded(String adName, Object ad) {
    }

    /**
     * Variant 15 reports opened before the impression. Every other variant treats target as a
     * PangleNativeAd and reports only the impression. A null g makes either branch a no-op.
     */
    @Override
    public final void onAdShowed() {
        switch (this.variant) {
            case 15:
                MediationAdCallback mediationAdCallback = ((PangleAppOpenAd) this.target).g;
                if (mediationAdCallback != null) {
                    mediationAdCallback.onAdOpened();
                    ((PangleAppOpenAd) this.target).g.reportAdImpression();
                    return;
                }
                return;
            default:
                MediationAdCallback mediationAdCallback2 = ((PangleNativeAd) this.target).g;
                if (mediationAdCallback2 != null) {
                    mediationAdCallback2.reportAdImpression();
                    return;
                }
                return;
        }
    }

    /**
     * In the VAST callbacks the target is a VastActivity; when its d listener is non-null, it
     * receives the activity itself along with the request, except in onShowFailed, which passes
     * only the request and the error.
     */
    @Override
    public final void onClick(VastView vastView, VastRequest request, ClickCallback clickCallback, String str) {
        if (((VastActivity) this.target).d != null) {
            ((VastActivity) this.target).d.onVastClick((VastActivity) this.target, request, clickCallback, str);
        }
    }

    @Override
    public final void onComplete(VastView vastView, VastRequest request) {
        if (((VastActivity) this.target).d != null) {
            ((VastActivity) this.target).d.onVastComplete((VastActivity) this.target, request);
        }
    }

    /**
     * The fullscreen, pause, play and volume media view callbacks are no-ops; only
     * onComplete(MediaView) reacts.
     */
    @Override
    public final void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public final void onExitFullscreen(MediaView mediaView) {
    }

    /**
     * The request and the finished flag go straight to the activity's a method, with no check on d
     * here.
     */
    @Override
    public final void onFinish(VastView vastView, VastRequest request, boolean finished) {
        VastActivity vastActivity = (VastActivity) this.target;
        ConcurrentHashMap registry = VastActivity.i;
        vastActivity.a(request, finished);
    }

    @Override
    public final void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public final void onFullscreenForeground(MediaView mediaView) {
    }

    /**
     * A preferredOrientation of 0 or more overrides the requested value. The result maps 1 to 7, 2
     * to 6 and anything else to 4. Example: preferredOrientation -1 with a request of 2 passes 6
     * to setRequestedOrientation.
     */
    @Override
    public final void onOrientationRequested(VastView vastView, VastRequest request, int orientation) {
        int preferred = request.preferredOrientation;
        if (preferred > -1) {
            orientation = preferred;
        }
        VastActivity vastActivity = (VastActivity) this.target;
        ConcurrentHashMap registry = VastActivity.i;
        vastActivity.getClass();
        vastActivity.setRequestedOrientation(orientation == 1 ? 7 : orientation == 2 ? 6 : 4);
    }

    @Override
    public final void onPause(MediaView mediaView) {
    }

    @Override
    public final void onPlay(MediaView mediaView) {
    }

    @Override
    public final void onShowFailed(VastView vastView, VastRequest request, VastError vastError) {
        VastActivity vastActivity = (VastActivity) this.target;
        ConcurrentHashMap registry = VastActivity.i;
        io.bidmachine.ads.networks.vast.e_2 listener = vastActivity.d;
        if (listener != null) {
            listener.onVastShowFailed(request, vastError);
        }
    }

    @Override
    public final void onShown(VastView vastView, VastRequest request) {
        if (((VastActivity) this.target).d != null) {
            ((VastActivity) this.target).d.onVastShown((VastActivity) this.target, request);
        }
    }

    @Override
    public final void onVolumeChange(MediaView mediaView, float f) {
    }

    /**
     * Copies the InputStream data into file through a 65536-byte buffer borrowed from the
     * BufferPool target. Returns true only when every read has been written and the output closed.
     * Any IOException, including a failure to open the file, yields false and is logged when debug
     * logging is on. The input stream is left open.
     */
    @Override
    public final boolean encode(Object data, File file, EncodeOptions options) {
        InputStream inputStream = (InputStream) data;
        byte[] buffer = (byte[]) ((BufferPool) this.target).get(byte[].class, 65536);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                // Reads may return fewer bytes than the buffer holds; a 150000-byte stream could
                // arrive as 65536, 65536 and 18928 bytes, and each chunk is written at its actual
                // length.
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // The output is closed here on both paths, a second time after a successful copy, and
            // the buffer goes back to the pool whether or not the copy succeeded.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    // ignored
                }
            }
            ((BufferPool) this.target).put(buffer);
        }
        return success;
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 build(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.k_2(assetManager, str, 1);
    }

    /**
     * The view is hidden only when it still has a parent, but the VisibilityCallback target is
     * sent 0 either way.
     */
    public final void hideView(final View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((VisibilityCallback) this.target).onVisibilityChanged(0);
    }

    /**
     * Variant 27, which the Field constructor sets, prints the field; other variants use the
     * default Object text.
     */
    @Override
    public final String toString() {
        switch (this.variant) {
            case 27:
                return ((Field) this.target).toString();
            default:
                return super.toString();
        }
    }

    /**
     * A null field throws NullPointerException before target is set.
     */
    public TypedCallbackAdapter(Field field) {
        this.variant = 27;
        Objects.requireNonNull(field);
        this.target = field;
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    /**
     * Variant 15 reads g from a PangleAppOpenAd target and every other variant from a
     * PangleNativeAd; a null g drops the click.
     */
    @Override
    public final void onAdClicked() {
        switch (this.variant) {
            case 15:
                MediationAdCallback mediationAdCallback = ((PangleAppOpenAd) this.target).g;
                if (mediationAdCallback != null) {
                    mediationAdCallback.reportAdClicked();
                    return;
                }
                return;
            default:
                MediationAdCallback mediationAdCallback2 = ((PangleNativeAd) this.target).g;
                if (mediationAdCallback2 != null) {
                    mediationAdCallback2.reportAdClicked();
                    return;
                }
                return;
        }
    }

    @Override
    public final int getEndPadding() {
        return ((ExtendedFloatingActionButton) this.target).B;
    }

    /**
     * Builds its own target by variant: 8 gets a FileRefreshListener that refers back to this
     * instance, 11 gets one built with null, 20 leaves target null, and any other value gets an
     * empty ArrayDeque. With variant 20, methods that dereference target throw
     * NullPointerException.
     */
    public TypedCallbackAdapter(int i) {
        this.variant = i;
        if (i != 8) {
            if (i != 11) {
                if (i != 20) {
                    this.target = new ArrayDeque();
                    return;
                }
                return;
            } else {
                this.target = new FileRefreshListener((Object) null);
                return;
            }
        }
        this.target = new FileRefreshListener(this, 3);
    }

    /**
     * Uses variant 19 with the group as the target.
     */
    public TypedCallbackAdapter(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(materialButtonToggleGroup, 19);
    }

    /**
     * The target is a FacebookRtbNativeAd; video completion is forwarded only when its d callback
     * is non-null.
     */
    @Override
    public final void onComplete(MediaView mediaView) {
        if (((FacebookRtbNativeAd) this.target).d != null) {
            ((FacebookRtbNativeAd) this.target).d.onVideoComplete();
        }
    }
}
