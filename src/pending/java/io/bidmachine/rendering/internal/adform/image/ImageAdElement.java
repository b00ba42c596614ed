/*
 * Shows a static image ad in a plain ImageView. The constructor draws the decoded placeholder
 * bitmap if there is one. load() reports success at once and then asks the ResourceRepository for
 * the source image, and ImageBitmapCallback puts the resulting bitmap into the same view.
 */
package io.bidmachine.rendering.internal.adform.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.rendering.internal.BitmapHelper;
import io.bidmachine.rendering.internal.adform.AdsCallbackHelper;
import io.bidmachine.rendering.internal.adform.BaseAdElement;
import io.bidmachine.rendering.internal.event.EventHandler;
import io.bidmachine.rendering.internal.repository.ResourceRepository;
import io.bidmachine.rendering.model.AdElementParams;

public class ImageAdElement
  extends BaseAdElement {
  @NonNull
  final ImageView imageView;
  
  public ImageAdElement(@NonNull Context context, @NonNull ResourceRepository resourceRepository, @NonNull AdElementParams adElementParams, @NonNull AdsCallbackHelper adsCallbackHelper, @NonNull EventHandler eventHandler) {
    super(context, resourceRepository, adElementParams, adsCallbackHelper, eventHandler);
    this.imageView = new ImageView(context);
    ImageView imageView;
    Bitmap bitmap = BitmapHelper.decodeBitmap(adElementParams.getPlaceholder());
    // If decoding gives null, the view starts empty and stays so until the source image arrives.
    if (bitmap != null) {
      imageView = this.imageView;
      imageView.setImageBitmap(bitmap);
    }
  }
  
  @Override
  public void load() {
    // Success is reported before the fetch, and even for an empty source, so a missing or failed
    // image leaves the placeholder (or nothing) on screen rather than failing the load.
    getCallbackHelper().onAdLoaded(this);
    String source = getParams().getSource();
    if (TextUtils.isEmpty(source)) {
      return;
    }
    getRepository().loadImage(getContext(), source, new ImageBitmapCallback(this));
  }
  
  @Override
  @Nullable
  public View getView() {
    return this.imageView;
  }
}
