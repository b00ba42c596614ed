/*
 * Holds the ad widget view for ad rows in the photo grid.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import imagine.ai.art.photo.image.generator.R;

public final class AdViewHolder2 extends RecyclerView.ViewHolder {
  public final IkmWidgetAdView adView;

  public AdViewHolder2(View view) {
    super(view);
    this.adView = view.findViewById(R.id.grid_ad_view);
  }
}
