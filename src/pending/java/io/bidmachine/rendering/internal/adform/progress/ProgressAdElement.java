/*
 * Wraps a ProgressView as an ad element that needs nothing fetched. load() reports success right
 * away, and each updateProgress call forwards its two long values and the float unchanged to the
 * view. getView() returns that view from construction on.
 */
package io.bidmachine.rendering.internal.adform.progress;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.rendering.internal.adform.AdsCallbackHelper;
import io.bidmachine.rendering.internal.adform.BaseAdElement;
import io.bidmachine.rendering.internal.event.EventHandler;
import io.bidmachine.rendering.internal.repository.ResourceRepository;
import io.bidmachine.rendering.internal.view.ProgressView;
import io.bidmachine.rendering.model.AdElementParams;

public class ProgressAdElement
  extends BaseAdElement {
  @NonNull
  final ProgressView progressView;
  
  public ProgressAdElement(@NonNull Context paramContext, @NonNull ResourceRepository paramRepository, @NonNull AdElementParams paramAdElementParams, @NonNull AdsCallbackHelper paramAdsCallbackHelper, @NonNull EventHandler paramEventHandler) {
    super(paramContext, paramRepository, paramAdElementParams, paramAdsCallbackHelper, paramEventHandler);
    this.progressView = new ProgressView(paramContext);
  }
  
  @Override
  public void updateProgress(long paramLong1, long paramLong2, float paramFloat) {
    // The arguments keep their order, so their meaning is whatever ProgressView.setProgress gives
    // them.
    this.progressView.setProgress(paramLong1, paramLong2, paramFloat);
  }
  
  @Override
  public void load() {
    // No resource is loaded, so this element has no failure path.
    getCallbackHelper().onAdLoaded(this);
  }
  
  @Override
  @Nullable
  public View getView() {
    return this.progressView;
  }
}
