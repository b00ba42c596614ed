/*
 * Shows the prompt's clear button only while the field has text. The check runs in
 * beforeTextChanged, so it sees the length before the pending edit. Typing the first character
 * into an empty field therefore leaves the button hidden until the next change, and deleting the
 * last character leaves it visible. The other two callbacks do nothing.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class PromptTextWatcher implements TextWatcher {
   public final SteadyAIPhotoEditActivity activity;
   public final ImageView clearButton;
   public final EditText text;

   public PromptTextWatcher(SteadyAIPhotoEditActivity activity, EditText text, ImageView clearButton) {
      this.activity = activity;
      this.text = text;
      this.clearButton = clearButton;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
   }

   @Override
   public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      if (this.text.getText().length() > 0) {
         this.clearButton.setVisibility(View.VISIBLE);
      } else {
         this.activity.getClass();
         this.clearButton.setVisibility(View.GONE);
      }
   }

   @Override
   public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
   }
}
