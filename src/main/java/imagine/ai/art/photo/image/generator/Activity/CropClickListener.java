/*
 * Handles every click on the crop screen through one listener, with the action code chosen when
 * each button is bound. Tool buttons reset all icons and label colours, switch one icon to its
 * "on" drawable, colour one label, hide all panels and show one panel. Ratio buttons highlight
 * themselves and set the crop frame's target aspect ratio. One action runs the crop behind a pro
 * or reward-session gate. The others open another screen, close this one, or pick one of two
 * options.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import imagine.ai.art.photo.image.generator.R;

public final class CropClickListener implements View.OnClickListener {
   /**
    * Fixed per bound view. 12 and the default branch are tool buttons, as are 0 to 2, while 3 to 6
    * are ratio buttons.
    */
   public final int action;
   public final ActivityCrop crop;

   public CropClickListener(ActivityCrop crop, int action) {
      this.action = action;
      this.crop = crop;
   }

   @Override
   public final void onClick(View view) {
      ActivityCrop crop = this.crop;
      int i = this.action;
      switch (i) {
         case 0:
            // applyIconsAndColors runs first so the "on" drawable set next is the only highlighted
            // icon.
            crop.applyIconsAndColors();
            crop.toolIcon2.setImageDrawable(AppCompatResources.getDrawable(crop, R.drawable.ic_crop_tool_horizontal_on));
            crop.applyTextColors(crop.toolLabel2);
            // All panels are hidden before one is made visible, so exactly one tool panel stays
            // open after the click.
            ActivityCrop.hidePanels(crop);
            crop.panelColor.setVisibility(View.VISIBLE);
            break;
         case 1:
            crop.applyIconsAndColors();
            ActivityCrop.hidePanels(crop);
            crop.toolIcon4.setImageDrawable(AppCompatResources.getDrawable(crop, R.drawable.ic_crop_tool_crop_on));
            crop.applyTextColors(crop.toolLabel3);
            crop.panelRotate.setVisibility(View.VISIBLE);
            break;
         case 2:
            crop.applyIconsAndColors();
            crop.toolIcon5.setImageDrawable(AppCompatResources.getDrawable(crop, R.drawable.ic_crop_tool_rotate_on));
            ActivityCrop.hidePanels(crop);
            crop.applyTextColors(crop.toolLabel5);
            crop.panelFlip.setVisibility(View.VISIBLE);
            break;
         case 3:
            crop.highlightRatioButton(crop.ratioButton4);
            // The ratio is width over height, so 1.0 gives a square frame and 0.5 a frame twice as
            // tall as it is wide.
            crop.cropView.getCropImageView().setTargetAspectRatio(1.0F);
            break;
         case 4:
            crop.highlightRatioButton(crop.ratioButton3);
            crop.cropView.getCropImageView().setTargetAspectRatio(0.7F);
            break;
         case 5:
            crop.highlightRatioButton(crop.ratioButton2);
            crop.cropView.getCropImageView().setTargetAspectRatio(0.5F);
            break;
         case 6:
            crop.highlightRatioButton(crop.ratioButton1);
            crop.cropView.getCropImageView().setTargetAspectRatio(0.56F);
            break;
         case 7:
            // Request code 50 identifies the result of this screen when it returns to the crop
            // activity.
            crop.startActivityForResult(new Intent(crop, Image2ImageMoreActivity.class), 50);
            break;
         case 8:
            // Non-pro users without a remaining session get the promo dialog instead of the crop
            if (IAPHelper.getIsPro(crop)) {
               crop.validateAndCrop();
            } else if (MyApp.instance.rewardSession <= 0) {
               MyApp.instance.isLoading = false;
               MyApp.instance.iapReady = false;
               AppUtils.showPromoDialog(crop);
            } else {
               crop.validateAndCrop();
            }
            break;
         case 9:
            crop.finish();
            break;
         case 10:
            // Each option highlights its own button together with the opposite side's label, then
            // passes 0 for left or 1 for right to selectOption.
            crop.highlightOption(crop.leftButton, crop.rightLabel);
            crop.selectOption(0);
            break;
         case 11:
            crop.highlightOption(crop.rightButton, crop.leftLabel);
            crop.selectOption(1);
            break;
         case 12:
            crop.applyIconsAndColors();
            crop.toolIcon1.setImageDrawable(AppCompatResources.getDrawable(crop, R.drawable.ic_crop_tool_background_on));
            crop.applyTextColors(crop.toolLabel1);
            ActivityCrop.hidePanels(crop);
            crop.panelAspect.setVisibility(View.VISIBLE);
            break;
         default:
            // Any code above 12 lands here and opens the crop-ratio panel.
            crop.applyIconsAndColors();
            crop.toolIcon3.setImageDrawable(AppCompatResources.getDrawable(crop, R.drawable.ic_crop_tool_vertical_on));
            crop.applyTextColors(crop.toolLabel4);
            ActivityCrop.hidePanels(crop);
            crop.panelCropRatio.setVisibility(View.VISIBLE);
      }

   }
}
