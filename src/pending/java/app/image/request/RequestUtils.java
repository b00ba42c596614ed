/*
 * Decides whether an image request may use the memory cache and chooses which drawable to show.
 * isCacheable reads the memory cache policy's ordinal first. It inspects the placeholder, source
 * and target only for the third ordinal. resolveDrawable applies a fixed precedence among three
 * candidates.
 */
package app.image.request;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import coil.target.GenericViewTarget;

import enums.LogLevels;

import imagerequest.ImageRequest;
import imagerequest.RequestOptions;

import kotlin.NoWhenBranchMatchedException;

import sizing.FixedResolver;
import sizing.Resolver;
import sizing.ViewResolver;

import util.CommonUtils;

public abstract class RequestUtils {

    public static final RequestOptions defaultOptions = new RequestOptions();

    public static final boolean isCacheable(ImageRequest request) {
        // Ordinal 0 always refuses and 1 always allows. Ordinal 2 falls through to the structural
        // check below. Any other value throws NoWhenBranchMatchedException.
        switch (LogLevels.ordinal(request.memoryCachePolicy)) {
            case 0:
                return false;
            case 1:
                return true;
            case 2:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Resolver placeholder = request.defaults.placeholder;
        Resolver source = request.source;
        // Allowed when nothing was set explicitly and the source is fixed, or when the target is the source's own ImageView
        if (!(placeholder == null && source instanceof FixedResolver) && !(request.target instanceof GenericViewTarget && (source instanceof ViewResolver) && (((GenericViewTarget) request.target).getView() instanceof ImageView) && ((GenericViewTarget) request.target).getView() == ((ViewResolver) source).view)) {
            return false;
        }
        return true;
    }

    /**
     * A non-null drawable wins. Otherwise a non-null resource id is loaded through the request's
     * context, except that 0 yields null. Only when both are null is the fallback returned. For
     * example, (null, 0, fallback) gives null, not the fallback.
     */
    public static final Drawable resolveDrawable(ImageRequest request, Drawable drawableValue, Integer intValue, Drawable drawableValue2) {
        return drawableValue != null ? drawableValue : intValue != null ? intValue.intValue() == 0 ? null : CommonUtils.getDrawable(intValue, request.context) : drawableValue2;
    }
}
