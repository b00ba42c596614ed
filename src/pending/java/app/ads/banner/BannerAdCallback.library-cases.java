// Library case of the R8-merged class app.ads.banner.BannerAdCallback, moved here with the fields it sets: the
// Context constructor is Material's date-picker style loader (com.google.android.material.datepicker),
// which no built code reaches. It stays out of the build.
package app.ads.banner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import attrs.AttrResolver;
import colors.ColorResources;
import com.google.android.material.R;
import styles.ResourceLoader;

/**
 * Holds objects read from one styled-attribute set of a Context. Every field is typed Object, so
 * callers cast to what ResourceLoader.load or Paint actually gave.
 */
public final class BannerAdCallback {
    public Object placeholderView;
    public Object bannerDto;
    public Object widgetView;
    public Object context;
    public Object tag;
    public Object subTag;
    public Object onFailed;
    public Object listener;

    public BannerAdCallback(Context context) {
        // Resolves a theme attribute to a style resource, then reads the R.styleable.A attributes
        // from that style. The TypedArray is recycled at the end.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(AttrResolver.resolve(context, 2130969436, com.google.android.material.datepicker.l_2.class.getCanonicalName()).data, R.styleable.A);
        // getResourceId returns 0 when the attribute is absent, so ResourceLoader.load receives 0
        // in that case.
        this.placeholderView = ResourceLoader.load(obtainStyledAttributes.getResourceId(3, 0), context);
        this.onFailed = ResourceLoader.load(obtainStyledAttributes.getResourceId(1, 0), context);
        this.bannerDto = ResourceLoader.load(obtainStyledAttributes.getResourceId(2, 0), context);
        this.widgetView = ResourceLoader.load(obtainStyledAttributes.getResourceId(4, 0), context);
        ColorStateList colorStateList = ColorResources.getColorStateList(context, obtainStyledAttributes, 6);
        this.context = ResourceLoader.load(obtainStyledAttributes.getResourceId(8, 0), context);
        this.tag = ResourceLoader.load(obtainStyledAttributes.getResourceId(7, 0), context);
        this.subTag = ResourceLoader.load(obtainStyledAttributes.getResourceId(9, 0), context);
        // Stored in listener as a Paint. Its color is the default color of the state list read
        // from index 6.
        Paint paint = new Paint();
        this.listener = paint;
        paint.setColor(colorStateList.getDefaultColor());
        // Runs last because no TypedArray index may be read after recycling.
        obtainStyledAttributes.recycle();
    }

}
