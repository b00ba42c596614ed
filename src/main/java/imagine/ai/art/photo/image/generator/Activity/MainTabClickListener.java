/*
 * Dispatches clicks on MainActivity's bottom tabs and header buttons by action code. Codes 0 and 1
 * close a dialog if it is showing, 2 opens the purchase screen and logs an analytics event, and 3
 * opens settings for a result. The remaining codes move the view pager to a page and highlight the
 * matching tab icon. The stored preference "t2i_shown_at_first_pos" swaps which page the first two
 * tab icons map to.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.utils.PrefManager;

public final class MainTabClickListener implements View.OnClickListener {
   public final int action;
   public final MainActivity activity;

   public MainTabClickListener(MainActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int i = this.action;
      MainActivity activity = this.activity;
      switch (i) {
         case 0:
            if (activity.feedbackDialog != null && activity.feedbackDialog.isShowing()) {
               activity.feedbackDialog.dismiss();
            }
            break;
         case 1:
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
               activity.progressDialog.dismiss();
            }
            break;
         case 2:
            activity.startActivity(new Intent(activity, PurchaseActivity.class));
            AppUtils.logEventWithParams(activity, "ProMainActivityClicked", new Bundle());
            break;
         case 3:
            // Request code 52 lets MainActivity recognise the settings result.
            activity.startActivityForResult(new Intent(activity, SettingsActivity.class), 52);
            break;
         case 4:
            // Page and highlight change only when the pager is not already on the target, so a
            // repeat tap does nothing.
            if (activity.viewPager.getCurrentItem() != 2) {
               activity.viewPager.setCurrentItem(2);
               activity.highlightTab(activity.tabIconThird, null);
            }
            break;
         case 5:
            // The page order of the first two tabs depends on "t2i_shown_at_first_pos"
            if (!PrefManager.getBoolean(activity, "t2i_shown_at_first_pos", true)) {
               if (activity.viewPager.getCurrentItem() != 0) {
                  activity.viewPager.setCurrentItem(0);
                  activity.highlightTab(activity.tabIconFirst, null);
               }
            } else if (activity.viewPager.getCurrentItem() != 1) {
               activity.viewPager.setCurrentItem(1);
               activity.highlightTab(activity.tabIconFirst, null);
            }
            break;
         default:
            // Mirror of the branch above: the second icon goes to page 0 when the preference is
            // true and page 1 when false, highlighting cardView as well.
            if (!PrefManager.getBoolean(activity, "t2i_shown_at_first_pos", true)) {
               if (activity.viewPager.getCurrentItem() != 1) {
                  activity.viewPager.setCurrentItem(1);
                  activity.highlightTab(activity.tabIconSecond, activity.cardView);
               }
            } else if (activity.viewPager.getCurrentItem() != 0) {
               activity.viewPager.setCurrentItem(0);
               activity.highlightTab(activity.tabIconSecond, activity.cardView);
            }
      }

   }
}
