/*
 * Implements four unrelated callbacks and casts the stored activity differently in each. Bitmap
 * results go to SteadyAIFirebaseActivity, ad events to SteadyAIPhotoEnhancementActivity, crop
 * results to ActivityCrop and update checks to MainActivity. Each instance must therefore be built
 * with the activity matching the callback it is registered for, or the cast throws
 * ClassCastException. The global MyApp flags isLoading and iapReady are set or cleared here and
 * shared with other screens.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.InputStream;

import listener.AdsShowCallback;
import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.BitmapCallback;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.rewall.photoselection.GetPhotosActivity;
import imaging.ImageStreams;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import imagine.ai.art.photo.image.generator.R;

public final class EnhancementTaskHolder implements BitmapCropCallback, OnSuccessListener, BitmapCallback, AdsShowCallback {
   public final AppCompatActivity activity;

   public EnhancementTaskHolder(AppCompatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onBitmapResult(Bitmap bitmap, Boolean flag) {
      AppCompatActivity current = this.activity;
      ((SteadyAIFirebaseActivity)current).sourceBitmap = bitmap;
      ((SteadyAIFirebaseActivity)current).applyWatermark();
   }

   @Override
   public final void onAdShowed() {
      SteadyAIPhotoEnhancementActivity enhancement = (SteadyAIPhotoEnhancementActivity)this.activity;
      // The session is consumed as soon as the ad shows, before a photo is chosen.
      AppUtils.consumeRewardSession(enhancement);
      MyApp.instance.isLoading = true;
      (new Handler()).postDelayed(new ActivityUiTask(this, 6), 500L);
      // A photo passed in the intent is used directly; otherwise the picker is opened
      if (enhancement.getIntent() != null
         && enhancement.getIntent().getExtras() != null
         && enhancement.getIntent().getExtras().getString("selected_url") != null
         && !TextUtils.isEmpty(enhancement.getIntent().getExtras().getString("selected_url"))) {
         int flag = SteadyAIPhotoEnhancementActivity.DEFAULT_VALUE;
         // Feeding the launch intent through onActivityResult with request code 1011 and RESULT_OK
         // reuses the same result path as the picker below.
         enhancement.onActivityResult(1011, Activity.RESULT_OK, enhancement.getIntent());
      } else {
         int flag = SteadyAIPhotoEnhancementActivity.DEFAULT_VALUE;
         enhancement.getClass();
         Intent intent = new Intent(enhancement, GetPhotosActivity.class);
         // The picker opens in single-selection "enhance" mode. Its result returns under the same
         // code 1011 as the direct path.
         intent.putExtra("type", "enhance");
         intent.putExtra("is_single_selection", true);
         enhancement.startActivityForResult(intent, 1011);
      }

   }

   @Override
   public final void onAdsDismiss() {
      // Dismissing the ad clears both shared flags, so later actions on other screens are not
      // blocked.
      MyApp.instance.isLoading = false;
      MyApp.instance.iapReady = false;
   }

   @Override
   public final void onAdsRewarded() {
   }

   @Override
   public final void onAdsShowFail(int code) {
      MyApp.instance.isLoading = false;
      MyApp.instance.iapReady = false;
      AppCompatActivity current = this.activity;
      // A failed ad show clears the flags, shows a short toast and closes the screen, so the user
      // never reaches photo selection.
      Toast.makeText((SteadyAIPhotoEnhancementActivity)current, ((SteadyAIPhotoEnhancementActivity)current).getResources().getString(R.string.ad_show_failed), 0).show();
      ((SteadyAIPhotoEnhancementActivity)current).finish();
   }

   @Override
   public final void onBitmapCropped(Uri uri, int width, int height) {
      AppCompatActivity current = this.activity;
      // A null uri does nothing. Any exception while opening or decoding the cropped image closes
      // the crop screen.
      if (uri != null) {
         try {
            InputStream stream = ImageStreams.openStream((ActivityCrop)current, uri);
            if (stream != null) {
               Bitmap bitmap = ImageStreams.decodeStream(ImageStreams.openStream((ActivityCrop)current, uri));
               ((ActivityCrop)current).saveBitmapAndEdit(bitmap);
            }
         } catch (Exception e) {
            e.printStackTrace();
            ((ActivityCrop)current).finish();
         }
      }

   }

   @Override
   public final void onCropFailure(Throwable error) {
      ((ActivityCrop)this.activity).finish();
   }

   @Override
   public final void onSuccess(Object result) {
      AppUpdateInfo info = (AppUpdateInfo)result;
      // In Play Core, 2 is UpdateAvailability.UPDATE_AVAILABLE. Flexible update type 0 is tried
      // first, and immediate type 1 only if flexible is not allowed.
      if (info.updateAvailability() == 2) {
         boolean allowed;
         if (info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0))) {
            allowed = true;
         } else {
            allowed = false;
         }

         if (allowed) {
            MainActivity mainActivity = (MainActivity)this.activity;
            AppUpdateManager updater = mainActivity.updateManager;
            MainUpdateStateListener listener = mainActivity.updateListener;
            // The state listener is registered before the flow starts so it receives the flexible
            // download's progress and completion.
            updater.registerListener(listener);

            mainActivity = (MainActivity)this.activity;
            mainActivity.getClass();

            try {
               mainActivity.updateManager.getClass();
               mainActivity.updateManager.startUpdateFlowForResult(info, 0, mainActivity, MainActivity.UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
               e.printStackTrace();
               // If the flow cannot start, the listener registered above is removed again.
               mainActivity.unregisterUpdateListener();
            }
         } else {
            if (info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
               allowed = true;
            } else {
               allowed = false;
            }

            if (allowed) {
               MainActivity mainActivity = (MainActivity)this.activity;
               MainActivity current = MainActivity.instance;
               mainActivity.getClass();

               try {
                  mainActivity.updateManager.getClass();
                  // The immediate flow registers no listener, so a start failure is only logged.
                  mainActivity.updateManager.startUpdateFlowForResult(info, 1, mainActivity, MainActivity.UPDATE_REQUEST_CODE);
               } catch (IntentSender.SendIntentException e) {
                  e.printStackTrace();
               }
            }
         }
      }

   }
}
