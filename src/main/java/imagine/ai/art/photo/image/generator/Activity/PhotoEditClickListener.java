/*
 * Handles the clickable controls of the photo-edit screen by action code. 0 clears the prompt and
 * 1 restores the saved generation settings. 2 saves the current settings and starts a generation.
 * Any other code applies the selected edit option on a background thread. The "history" preference
 * links restore and save: case 2 writes the JSON that case 1 later reads back.
 * MyApp.instance.iapReady guards against starting twice and is cleared again by
 * PhotoEditDismissListener when a dialog closes.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.Fragment.TemplateFragment;
import imagine.ai.art.photo.image.generator.Package.Records;
import imagine.ai.art.photo.image.generator.utils.PrefManager;

import org.json.JSONObject;

import app.aitask.json.TextEffectJson;

import network.ConnectionUtils;
import imagine.ai.art.photo.image.generator.R;

public final class PhotoEditClickListener implements View.OnClickListener {
   public final int action;
   public final SteadyAIPhotoEditActivity activity;
   public final EditText text;

   public PhotoEditClickListener(SteadyAIPhotoEditActivity activity, EditText text, int action) {
      this.action = action;
      this.activity = activity;
      this.text = text;
   }

   @Override
   public final void onClick(View view) {
      int i = this.action;
      EditText prompt = this.text;
      SteadyAIPhotoEditActivity activity = this.activity;
      JSONObject genData;
      DelayedApplyTask task;
      switch (i) {
         case 0:
            prompt.getText().clear();
            break;
         case 1:
            // Restores the last saved generation settings
            if (!PrefManager.getString(activity, "history", "").equals("")) {
               try {
                  activity.selectedRecord = new Records();
                  activity.selectedRecord.setJson(PrefManager.getString(activity, "history", ""));
                  activity.genDataJson = new JSONObject(activity.selectedRecord.getJson());
                  genData = activity.genDataJson.getJSONObject("gen_data");
                  prompt.setText(genData.getString("prompt"));
                  // cfg_scale and steps are read as strings and parsed, which also accepts the
                  // integers case 2 stores, since getString converts numbers.
                  activity.cfgScale = Integer.parseInt(genData.getString("cfg_scale"));
                  activity.steps = Integer.parseInt(genData.getString("steps"));
                  activity.genDataJson = new JSONObject(activity.selectedRecord.getJson());
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
            break;
         case 2:
            // The flag is set before work starts, so a second tap while generating is ignored. It
            // is reset only on an exception here or by the dismiss listener.
            if (!MyApp.instance.iapReady) {
               if (activity.editDialog != null && activity.editDialog.isShowing()) {
                  activity.editDialog.dismiss();
               }

               MyApp.instance.iapReady = true;

               try {
                  genData = activity.genDataJson.getJSONObject("gen_data");
                  // The trimmed prompt and current settings overwrite gen_data, and the whole JSON
                  // is saved as "history" for case 1 to restore.
                  genData.put("prompt", prompt.getText().toString().trim());
                  genData.put("cfg_scale", activity.cfgScale);
                  genData.put("steps", activity.steps);
                  activity.genDataJson.put("gen_data", genData);
                  PrefManager.SaveString(activity, "history", activity.genDataJson.toString());
                  // The style name is only replaced when the template fragment has a style with a
                  // name. Otherwise the previous value stays.
                  if (TemplateFragment.instance.style != null && TemplateFragment.instance.style.getStyleName() != null) {
                     activity.styleName = TemplateFragment.instance.style.getStyleName();
                  }

                  activity.modelJson = activity.genDataJson.toString();
                  activity.configJson = new TextEffectJson(activity.modelJson);
                  activity.orientation = activity.selectedOrientation.getRatioName();
                  activity.startGeneration();
               } catch (Exception e) {
                  MyApp.instance.iapReady = false;
                  e.printStackTrace();
               }
            }
            break;
         default:
            // -1 means no option is chosen, which the dismiss listener restores when the option
            // sheet closes. Option 3 alone needs a non-empty prompt.
            if (activity.selectedOptionIndex == -1) {
               Toast.makeText(activity, activity.getString(R.string.select_option_toast), Toast.LENGTH_SHORT).show();
            } else if (activity.selectedOptionIndex == 3) {
               activity.promptText = prompt.getText().toString().trim();
               if (activity.promptText.equals("")) {
                  Toast.makeText(activity, activity.getString(R.string.enter_prompt_toast), Toast.LENGTH_SHORT).show();
               } else if (ConnectionUtils.isConnected(activity)) {
                  // Mode 0 is used for option 3 and mode 1 for every other option. When there is
                  // no connection, nothing happens and no message is shown.
                  task = new DelayedApplyTask(this, 0);
                  (new Thread(task)).start();
                  if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                     activity.loadingDialog.dismiss();
                  }
               }
            } else if (ConnectionUtils.isConnected(activity)) {
               task = new DelayedApplyTask(this, 1);
               (new Thread(task)).start();
               if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                  activity.loadingDialog.dismiss();
               }
            }
      }

   }
}
