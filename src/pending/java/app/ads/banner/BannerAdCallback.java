package app.ads.banner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.view.View;

import attrs.AttrResolver;

import colors.ColorResources;

import com.meltato.android.sdk.model.dto.BannerAdsDto;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.google.android.material.R;
import com.google.sdk_bmik.d_2;
import com.google.sdk_bmik.fk;

import kotlin.jvm.functions.Function0;

import listeners.AdListener2;

import styles.ResourceLoader;

/**
 * Holds two unrelated field sets: the ad constructor stores banner load state, and the Context
 * constructor stores loaded styled resources and a Paint.
 */
public final class BannerAdCallback implements d_2 {
    public Object placeholderView;
    public Object bannerDto;
    public Object widgetView;
    public Object context;
    public Object tag;
    public Object subTag;
    public Object onFailed;
    public Object listener;

    public BannerAdCallback(View view, BannerAdsDto bannerAdsDto, IkmWidgetAdView ikmWidgetAdView, Context context, String str, String str2, AdLoadFailLambda adLoadFailLambda, AdListener2 adListener2) {
        this.placeholderView = view;
        this.bannerDto = bannerAdsDto;
        this.widgetView = ikmWidgetAdView;
        this.context = context;
        this.tag = str;
        this.subTag = str2;
        this.onFailed = adLoadFailLambda;
        this.listener = adListener2;
    }

    public BannerAdCallback(Context context) {
        // Attributes are read by index into the styled array, so the indices must stay in step
        // with that styleable.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(AttrResolver.resolve(context, 2130969436, com.google.android.material.datepicker.l_2.class.getCanonicalName()).data, R.styleable.A);
        this.placeholderView = ResourceLoader.load(obtainStyledAttributes.getResourceId(3, 0), context);
        this.onFailed = ResourceLoader.load(obtainStyledAttributes.getResourceId(1, 0), context);
        this.bannerDto = ResourceLoader.load(obtainStyledAttributes.getResourceId(2, 0), context);
        this.widgetView = ResourceLoader.load(obtainStyledAttributes.getResourceId(4, 0), context);
        ColorStateList colorStateList = ColorResources.getColorStateList(context, obtainStyledAttributes, 6);
        this.context = ResourceLoader.load(obtainStyledAttributes.getResourceId(8, 0), context);
        this.tag = ResourceLoader.load(obtainStyledAttributes.getResourceId(7, 0), context);
        this.subTag = ResourceLoader.load(obtainStyledAttributes.getResourceId(9, 0), context);
        Paint paint = new Paint();
        this.listener = paint;
        // A missing color attribute leaves colorStateList null and throws here, before recycle, so
        // the TypedArray is not recycled.
        paint.setColor(colorStateList.getDefaultColor());
        obtainStyledAttributes.recycle();
    }

    @Override // com.google.sdk_bmik.d_2
    public final void onAdFailedToLoad(boolean z) {
        View view = (View) this.placeholderView;
        if (view != null) {
            view.setVisibility(8);
        }
        fk.c("IkmWidgetAdView onAdBannerFailed");
        BannerAdsDto bannerAdsDto = (BannerAdsDto) this.bannerDto;
        if (bannerAdsDto != null) {
            // With a banner config, a second load is started through the widget; only if that also
            // fails does onFailed run, via FallbackAdListener. Without a config, onFailed runs at
            // once.
            IkmWidgetAdView.h((IkmWidgetAdView) this.widgetView, bannerAdsDto, new FallbackAdListener((AdListener2) this.listener, (Function0) this.onFailed), (Context) this.context, (String) this.tag, (String) this.subTag);
        } else {
            ((Function0) this.onFailed).invoke();
        }
    }

    @Override // com.google.sdk_bmik.d_2
    public final void onAdLoaded(boolean z) {
        View view = (View) this.placeholderView;
        if (view != null) {
            view.setVisibility(8);
        }
        AdListener2 adListener2 = (AdListener2) this.listener;
        if (adListener2 != null) {
            adListener2.onAdsLoaded();
        }
    }
}
