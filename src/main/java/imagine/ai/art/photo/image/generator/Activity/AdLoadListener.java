/*
 * Routes the ad-load result from one shared callback type to the screen that asked for the ad. The
 * constructor records a target object and an action code. Each callback casts the target according
 * to that code and updates it: it hides a banner view, or sets the shown and loading flags on a
 * fragment. One instance serves one screen, so the code and the target's runtime type must agree.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.view.View;

import imagine.ai.art.photo.image.generator.Fragment.InspirationAdFragment;
import imagine.ai.art.photo.image.generator.Fragment.NativeAdFragment;
import imagine.ai.art.photo.image.generator.rewall.photoselection.GetPhotosActivity;

import callbacks.AdsLoadedCallback;

public final class AdLoadListener extends AdsLoadedCallback {
   /**
    * Chooses both the cast and the reaction. Codes 0 to 8 each name one screen type, and any other
    * value is handled as GetPhotosActivity.
    */
   public final int action;
   /**
    * The activity or fragment to update. Its runtime type must match action, or the cast in either
    * callback throws ClassCastException.
    */
   public final Object target;

   public AdLoadListener(Object target, int action) {
      super();
      this.action = action;
      this.target = target;
   }

   @Override
   public final void onAdsLoadFail() {
      Object target = this.target;
      int i = this.action;
      // On failure, every activity case collapses its banner with GONE so the slot takes no layout
      // space. Most cases skip the change when the view reference is null.
      switch (i) {
         case 0:
            if (((ActivityCrop)target).adView != null) {
               ((ActivityCrop)target).adView.setVisibility(View.GONE);
            }
            break;
         case 1:
            if (((ActivityFullPagePrompt)target).adView != null) {
               ((ActivityFullPagePrompt)target).adView.setVisibility(View.GONE);
            }
            break;
         case 2:
            ((ActivityMoreTextToImage)target).adView.setVisibility(View.GONE);
            break;
         case 3:
            if (((HomeWallpaperDetailActivity)target).bottomAdView != null) {
               ((HomeWallpaperDetailActivity)target).bottomAdView.setVisibility(View.GONE);
            }
            break;
         case 4:
            if (((LanguageFirstOpenActivity)target).bannerAdView != null) {
               ((LanguageFirstOpenActivity)target).bannerAdView.setVisibility(View.GONE);
            }
            break;
         case 5:
            ((SplashActivity)target).bannerAdView.setVisibility(View.GONE);
            break;
         case 6:
            if (((SteadyAIFirebaseActivity)target).adView != null) {
               ((SteadyAIFirebaseActivity)target).adView.setVisibility(View.GONE);
            }
            break;
         case 7:
            ((NativeAdFragment)target).records.setAdShown(false);
            ((NativeAdFragment)target).records.setLoading(false);
            break;
         case 8:
            ((InspirationAdFragment)target).adShown = true;
            ((InspirationAdFragment)target).loading = false;
            break;
         default:
            if (((GetPhotosActivity)target).adView != null) {
               ((GetPhotosActivity)target).adView.setVisibility(View.GONE);
            }
      }

   }

   @Override
   public final void onAdsLoaded() {
      Object target = this.target;
      // Only codes 5, 7 and 8 react to success. For the other screens the banner keeps whatever
      // visibility it already had.
      switch (this.action) {
         case 5:
            ((SplashActivity)target).bannerAdView.setVisibility(View.VISIBLE);
            break;
         case 7:
            ((NativeAdFragment)target).records.setAdShown(true);
            ((NativeAdFragment)target).records.setLoading(false);
            break;
         case 8:
            ((InspirationAdFragment)target).adShown = true;
            ((InspirationAdFragment)target).loading = false;
      }

   }
}
