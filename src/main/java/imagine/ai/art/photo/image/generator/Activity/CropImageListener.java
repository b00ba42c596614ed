/*
 * Mirrors uCrop's rotate and scale updates into two text views of the crop screen. onRotate writes
 * the angle with one decimal place, so 12.34 becomes "12.3°". onScale writes the scale as a whole
 * percentage. Load completion and failure are ignored.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.widget.TextView;

import com.yalantis.ucrop.view.TransformImageView;

import java.util.Locale;

public final class CropImageListener implements TransformImageView.TransformImageListener {
   public final ActivityCrop crop;

   public CropImageListener(ActivityCrop crop) {
      this.crop = crop;
   }

   @Override
   public final void onLoadComplete() {
   }

   @Override
   public final void onLoadFailure(Exception e) {
   }

   @Override
   public final void onRotate(float angle) {
      if (this.crop.headerView != null) {
         this.crop.headerView.setText(String.format(Locale.getDefault(), "%.1f°", angle));
      }

   }

   @Override
   public final void onScale(float scale) {
      if (this.crop.titleLabel != null) {
         TextView label = this.crop.titleLabel;
         Locale locale = Locale.getDefault();
         // The cast truncates, so a scale of 1.257 shows "125%" and 0.999 shows "99%".
         int percent = (int)(scale * 100.0F);
         String formatted = String.format(locale, "%d%%", new Object[]{percent});
         label.setText(formatted);
      }

   }
}
