/*
 * Shows a thank-you toast when a task handed to this listener finishes successfully. The host
 * MainActivity supplies the context and the string resource. A failed or cancelled task shows
 * nothing.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import imagine.ai.art.photo.image.generator.R;

public final class CompleteToastListener implements OnCompleteListener {
   public final MainActivity activity;

   public CompleteToastListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onComplete(Task task) {
      if (task.isSuccessful()) {
         AppCompatActivity current = this.activity;
         Toast.makeText(current, current.getResources().getString(R.string.thank_you_for_review), Toast.LENGTH_LONG).show();
      }

   }
}
