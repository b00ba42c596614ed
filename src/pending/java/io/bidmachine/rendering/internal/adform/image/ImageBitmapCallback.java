/*
 * Receives the repository's result for an ImageAdElement and puts the bitmap into that element's
 * imageView; errors are ignored, leaving whatever the view already shows.
 */
package io.bidmachine.rendering.internal.adform.image;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.internal.repository.RepositoryCallback;
import io.bidmachine.rendering.model.Error;

public final class ImageBitmapCallback implements RepositoryCallback {
  final ImageAdElement owner;
  
  ImageBitmapCallback(ImageAdElement paramImageAdElement) {
    this.owner = paramImageAdElement;
  }
  
  public void showBitmap(@NonNull Bitmap paramBitmap) {
    this.owner.imageView.setImageBitmap(paramBitmap);
  }
  
  @Override
  public void onError(@NonNull Error paramError) {}
  
  @Override
  public void onSuccess(@NonNull Object paramObject) {
    // The repository result is cast to Bitmap without a type check.
    showBitmap((Bitmap)paramObject);
  }
}
