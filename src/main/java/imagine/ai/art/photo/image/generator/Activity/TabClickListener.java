/*
 * Forwards a click on one of five tab labels to MainActivity.updateTabStyles, passing all five
 * labels and the one to select. The action code, fixed when the listener is bound, picks the
 * selected label: 0 to 3 map to the first through fourth, and any other value to the fifth.
 * Styling itself is left to MainActivity.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.view.View;
import android.widget.TextView;

public final class TabClickListener implements View.OnClickListener {
   public final MainActivity activity;
   public final int action;
   public final TextView firstTab;
   public final TextView fourthTab;
   public final TextView secondTab;
   public final TextView thirdTab;
   public final TextView fifthTab;

   public TabClickListener(MainActivity activity, TextView firstTab, TextView secondTab, TextView thirdTab, TextView fourthTab, TextView fifthTab, int action) {
      this.action = action;
      this.activity = activity;
      this.firstTab = firstTab;
      this.secondTab = secondTab;
      this.thirdTab = thirdTab;
      this.fourthTab = fourthTab;
      this.fifthTab = fifthTab;
   }

   @Override
   public final void onClick(View view) {
      int i = this.action;
      MainActivity mainActivity = this.activity;
      TextView first = this.firstTab;
      TextView second = this.secondTab;
      TextView third = this.thirdTab;
      TextView fourth = this.fourthTab;
      TextView fifth = this.fifthTab;
      // The last argument is the tab that gets selected
      switch (i) {
         case 0:
            mainActivity.updateTabStyles(first, second, third, fourth, fifth, first);
            break;
         case 1:
            mainActivity.updateTabStyles(first, second, third, fourth, fifth, second);
            break;
         case 2:
            mainActivity.updateTabStyles(first, second, third, fourth, fifth, third);
            break;
         case 3:
            mainActivity.updateTabStyles(first, second, third, fourth, fifth, fourth);
            break;
         default:
            mainActivity.updateTabStyles(first, second, third, fourth, fifth, fifth);
      }

   }
}
