/*
 * Gathers many small interface implementations into one stateless class, with one static instance
 * per role. These cover scope and node creation, a view-model factory, encoder registration,
 * bitmap allocation and recycling, value mapping, a WebView provider factory, a service handle, a
 * memory callback and a transformer. Most methods return a constant, do nothing, or hand off
 * directly to a platform call. The class has no instance fields, so every instance behaves the
 * same whichever role constant or constructor produced it. The role constants exist so that each
 * call site can name the interface it uses.
 */
package app.ui2;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.google.android.gms.internal.play_billing.zzfz;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

import java.security.MessageDigest;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class CompatBridge implements scopes.ScopeProvider, nodes.NodeFactory, androidx.lifecycle.x0_2, Configurator, pool.BitmapRecycler, imaging.BitmapSource, mapping.ValueMapper, webcompat.ProviderFactory, services.ServiceHandle, memory.MemoryCallback, transforms.Transformer {

    /**
     * Each role constant is a separate but identical object; none carries configuration.
     */
    public static final CompatBridge SCOPE_PROVIDER = new CompatBridge();

    public static final CompatBridge NODE_FACTORY = new CompatBridge();

    public static final CompatBridge VIEW_MODEL_FACTORY = new CompatBridge();

    public static final CompatBridge ENCODER_CONFIGURATOR = new CompatBridge();

    public static final CompatBridge BITMAP_RECYCLER = new CompatBridge();

    public static final CompatBridge BITMAP_SOURCE = new CompatBridge();
    /**
     * Each shared spec pair differs only in the values passed, -1.0f for the UNSET constants and
     * 0.0f for the ZERO ones. That keeps an unset value distinct from a real zero.
     */
    public static final layout.WeightSpec UNSET_WEIGHT = new layout.WeightSpec(-1.0f, -1.0f);
    public static final layout.WeightSpec ZERO_WEIGHT = new layout.WeightSpec(0.0f, 0.0f);
    public static final layout.FractionSpec UNSET_FRACTION = new layout.FractionSpec(-1.0f);
    public static final layout.FractionSpec ZERO_FRACTION = new layout.FractionSpec(0.0f);
    public static final layout.DimensionSpec UNSET_DIMENSION = new layout.DimensionSpec(-1.0f);
    public static final layout.DimensionSpec ZERO_DIMENSION = new layout.DimensionSpec(0.0f);
    public static final layout.DimensionSpec UNIT_DIMENSION = new layout.DimensionSpec(1.0f);

    public static final CompatBridge VALUE_MAPPER = new CompatBridge();

    public static final CompatBridge PROVIDER_FACTORY = new CompatBridge();

    public static final CompatBridge SERVICE_HANDLE = new CompatBridge();

    public static final values.IntSpec INT_ZERO = new values.IntSpec(0);

    public static final values.IntSpec INT_ONE = new values.IntSpec(1);
    /**
     * A zero-length array has no elements to change, so supportedNames can return this one
     * instance on every call.
     */
    public static final String[] EMPTY_NAMES = new String[0];

    public static final CompatBridge TRANSFORMER = new CompatBridge();

    /**
     * The extra constructors ignore their arguments, so they build the same stateless object as
     * this one.
     */
    public CompatBridge() {
    }

    public CompatBridge(int mode) {
    }

    @Override
    public void trim(int level) {
    }

    @Override
    public androidx.lifecycle.v0_2 j(Class modelClass) {
        return new androidx.fragment.app.a1_2(true);
    }

    @Override
    public nodes.NodeImpl create(nodes.NodeParams nodeParams) {
        return new nodeimpl.NodeImpl(nodeParams.context, nodeParams.name, nodeParams.callback, nodeParams.noBackup, nodeParams.allowDataLoss);
    }

    // Always reports the full fraction, whatever the inputs.
    public float fraction(float first, float second) {
        return 1.0f;
    }

    @Override
    public Object apply(Object value) {
        return ((zzfz) value).zzc();
    }

    @Override
    public transforms.TransformResult transform(transforms.TransformParams transformParams) {
        return transforms.IdentityTransform.INSTANCE;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public String[] supportedNames() {
        return EMPTY_NAMES;
    }

    @Override
    public void release(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public void updateDigest(byte[] bytes, Object value, MessageDigest messageDigest) {
    }

    @Override
    public void configure(EncoderConfig encoderConfig) {
        encoderConfig.registerEncoder(encoding.ColorEncoderType.class, encoding.ColorEncoder.INSTANCE);
        encoderConfig.registerEncoder(encoding.ColorEncoderAlias.class, encoding.ColorEncoder.INSTANCE);
        encoderConfig.registerEncoder(encoding.TimeEncoderType.class, encoding.TimeEncoder.INSTANCE);
        encoderConfig.registerEncoder(encoding.TimeEncoderAlias.class, encoding.TimeEncoder.INSTANCE);
        encoderConfig.registerEncoder(encoding.StringEncoderType.class, encoding.StringEncoder.INSTANCE);
        encoderConfig.registerEncoder(encoding.StringEncoderAlias.class, encoding.StringEncoder.INSTANCE);
        encoderConfig.registerEncoder(encoding.DurationEncoderType.class, encoding.DurationEncoder.INSTANCE);
        encoderConfig.registerEncoder(encoding.DurationEncoderAlias.class, encoding.DurationEncoder.INSTANCE);
        encoderConfig.registerEncoder(encoding.SizeEncoderType.class, encoding.SizeEncoder.INSTANCE);
        encoderConfig.registerEncoder(encoding.SizeEncoderAlias.class, encoding.SizeEncoder.INSTANCE);
        encoderConfig.registerEncoder(encoding.RectEncoderType.class, encoding.RectEncoder.INSTANCE);
        encoderConfig.registerEncoder(encoding.RectEncoderAlias.class, encoding.RectEncoder.INSTANCE);
    }

    @Override
    public Object invoke(scopes.ScopeHolder holder) {
        return holder.factory.invoke();
    }

    @Override
    public void shutdown() {
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public Bitmap newBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Bitmap newBitmapFromPool(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        throw new UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily");
    }

    @Override
    public void clear() {
    }

    public CompatBridge(int[] values, ValueAnimator valueAnimator) {
    }
}
