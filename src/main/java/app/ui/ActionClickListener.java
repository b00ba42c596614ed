/*
 * Handles clicks from the photo grid's header and its dialogs, with one listener class whose
 * action code picks what happens. Every action reads or writes state held by the owning
 * PhotoGridAdapter and its fragment: the settings sheet, the loaded model JSON, cfg scale, step
 * count, seed and the selected record. Action 0 opens the generation-settings sheet and 3 closes
 * it. Action 1 restores the last saved model from the "history" preference, 5 picks a random
 * record and 7 clears the selection. Actions 2 and 6 open the template list and 4 shows the style
 * sheet. Any other code starts generation, which needs modelJson to be loaded first by 1 or 5, and
 * saves the result back to "history".
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import imagine.ai.art.photo.image.generator.Activity.ActivityMoreTextToImage;
import imagine.ai.art.photo.image.generator.Activity.ClickActionListener;
import imagine.ai.art.photo.image.generator.Activity.SteadyAIPhotoEditActivity;
import imagine.ai.art.photo.image.generator.AppUtils;
import imagine.ai.art.photo.image.generator.Fragment.TemplateFragment;
import imagine.ai.art.photo.image.generator.MyApp;
import imagine.ai.art.photo.image.generator.Package.Records;
import imagine.ai.art.photo.image.generator.Package.Style;
import imagine.ai.art.photo.image.generator.Package.modelSelectedItem;
import imagine.ai.art.photo.image.generator.RemoteConfig;
import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import imagine.ai.art.photo.image.generator.utils.PrefManager;

import app.image.request.AdsLogger;

import java.util.Random;

import org.json.JSONObject;
import imagine.ai.art.photo.image.generator.R;

public final class ActionClickListener implements View.OnClickListener {
  /**
   * Selects the branch taken in onClick. Each button gets its own instance, for example 3 for the
   * settings sheet's close button.
   */
  public final int action;

  public final PhotoGridAdapter owner;

  public ActionClickListener(PhotoGridAdapter owner, int action) {

    this.action = action;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {

    switch (this.action) {
      case 0:
        // A tap while the settings sheet is already showing does nothing, so at most one sheet is
        // open at a time. A closed sheet is replaced by a new one.
        if (!(this.owner.adHolder != null && this.owner.adHolder.isShowing())) {
          if (this.owner.context != null) {
            this.owner.adHolder =
                    new BottomSheetDialog(this.owner.context, R.style.AppBottomDialogTheme);

            AppUtils.setFullScreen(this.owner.adHolder.getWindow());

            this.owner.adHolder.setContentView(R.layout.dialog_generation_settings);
            this.owner.adHolder.setCanceledOnTouchOutside(false);

            AdsLogger.setWindowBackground(0, this.owner.adHolder.getWindow());
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            this.owner.adHolder.getWindow().setLayout(-1, -2);

            ImageView btnClose = (ImageView) this.owner.adHolder.findViewById(R.id.settings_close);
            TextView btnReset = (TextView) this.owner.adHolder.findViewById(R.id.settings_reset);
            TextView cfgGuidanceText = (TextView) this.owner.adHolder.findViewById(R.id.settings_cfg_value);
            SeekBar sbSteps = (SeekBar) this.owner.adHolder.findViewById(R.id.settings_steps_seek);
            SeekBar sbGuidance = (SeekBar) this.owner.adHolder.findViewById(R.id.settings_cfg_seek);
            SeekBar sbSeed = (SeekBar) this.owner.adHolder.findViewById(R.id.settings_seed_seek);
            TextView txStepsValue = (TextView) this.owner.adHolder.findViewById(R.id.settings_steps_value);
            TextView btnDone = (TextView) this.owner.adHolder.findViewById(R.id.settings_done);
            LinearLayout cfgLayout = (LinearLayout) this.owner.adHolder.findViewById(R.id.settings_cfg_layout);
            LinearLayout seedLayout = (LinearLayout) this.owner.adHolder.findViewById(R.id.settings_seed_layout);
            TextView seedText = (TextView) this.owner.adHolder.findViewById(R.id.settings_seed_value);

            // The seek bars start from the fragment's current values. pageSize serves as the step
            // count, since the generate branch writes it as "steps".
            sbSteps.setProgress(this.owner.fragment.pageSize);
            sbGuidance.setProgress(this.owner.fragment.cfgScale);
            sbSeed.setProgress(this.owner.fragment.seed);

            // Steps and guidance labels show whole numbers with a ".0" suffix, so 30 steps reads
            // "30.0". The seed label below shows a plain integer.
            txStepsValue.setText(this.owner.fragment.pageSize + ".0");
            cfgGuidanceText.setText(this.owner.fragment.cfgScale + ".0");

            // The same remote flag decides whether the generate branch sends the seed.
            if (RemoteConfig.isSeedShow) {
              seedLayout.setVisibility(View.VISIBLE);
            } else {
              seedLayout.setVisibility(View.GONE);
            }
            // SeekBarListener modes: 0 for seed, 1 for steps, 2 for guidance.
            sbSeed.setOnSeekBarChangeListener(new SeekBarListener(this.owner, seedText, 0));
            seedText.setText(String.valueOf(this.owner.fragment.seed));
            btnReset.setOnClickListener(
                    new ClickActionListener(this.owner, sbGuidance, sbSteps, 1));

            sbSteps.setOnSeekBarChangeListener(new SeekBarListener(this.owner, txStepsValue, 1));
            sbGuidance.setOnSeekBarChangeListener(new SeekBarListener(this.owner, cfgGuidanceText, 2));
            // The close button reuses this class with action 3, which dismisses adHolder.
            btnClose.setOnClickListener(new ActionClickListener(this.owner, 3));
            btnDone.setOnClickListener(
                    new SettingsDoneListener(
                            this.owner,
                                     cfgGuidanceText,
                                     txStepsValue,
                                     seedText));
            this.owner.adHolder.show();
          }
        }
        break;
      case 1:
        // Runs only after a generation has saved model JSON under "history". An empty string means
        // nothing is saved, and then the tap does nothing.
        if (!PrefManager
            .getString(this.owner.context, "history", "")
            .equals("")) {
          try {
            // A fresh Records wrapping the saved JSON becomes the selected record, which the
            // generate branch later reads.
            this.owner.fragment.selectedRecord = new Records();
            Records record = this.owner.fragment.selectedRecord;
            String recordJson = PrefManager.getString(this.owner.context, "history", "");
            record.setJson(recordJson);

            this.owner.fragment.modelJson = new JSONObject(this.owner.fragment.selectedRecord.getJson());


            JSONObject genData =
                this.owner.fragment.modelJson.getJSONObject("gen_data");

            this.owner.headerHolder
                .promptInput
                .setText(genData.getString("prompt"));

            // getString also returns numbers as text. The ints that the generate branch stores
            // therefore parse back, for example 7 becomes "7" and then 7.
            this.owner.fragment.cfgScale =
                Integer.parseInt(genData.getString("cfg_scale"));
            this.owner.fragment.pageSize =
                Integer.parseInt(genData.getString("steps"));


            // Full alpha marks a loaded model. Actions 5 and 7 dim the row to 0.7 when none is
            // loaded.
            this.owner.headerHolder.historyRow.setAlpha(1f);
          } catch (Exception e) {
            // Any parse failure, such as a missing gen_data or prompt, leaves onClick as a
            // RuntimeException.
            throw new RuntimeException(e);
          }
        }
        break;
      case 2:
        // The cast requires the adapter's context to be an AppCompatActivity. The result comes
        // back under request code 10, with the title taken from remote config as "name".
        AppCompatActivity hostActivity =
                (AppCompatActivity) this.owner.context;
        Context hostContext = this.owner.context;
        hostActivity.startActivityForResult(
            new Intent(hostContext, ActivityMoreTextToImage.class).putExtra(
                "name",
                RemoteConfig.txt2imgLatestTemplateTitle
            ),
            10);
        break;
      case 3:
        // Assumes action 0 has already created adHolder.
        this.owner.adHolder.dismiss();
        break;
      case 4:
        AppCompatActivity activity = (AppCompatActivity) this.owner.context;
        // loadingState blocks a second style sheet until DismissListener clears it when this sheet
        // is dismissed.
        if (!this.owner.loadingState) {
          this.owner.loadingState = true;

          BottomSheetDialog dialog = new BottomSheetDialog(activity);
          // Swaps the translucent status bar for one drawn by the window, so the colour set below
          // takes effect.
          dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
          dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
          dialog.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.dialog_status_bar));

          dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
          AppUtils.setFullScreen(dialog.getWindow());
          dialog.setContentView(R.layout.dialog_style_sheet);

          RecyclerView stylesRv = dialog.findViewById(R.id.mStyleRv);
          // The peek height is in pixels, so the sheet first opens 1200 px tall.
          dialog.getBehavior().setPeekHeight(1200);


          // If the layout has no mStyleRv, the sheet still shows, just without a list.
          if (stylesRv != null) {
            StyleAdapter adapter = new StyleAdapter(this.owner.context, this.owner.styles, 1,
                new com.smaato.sdk.core.remoteconfig.global.a_2(5, this.owner, dialog));
            stylesRv.setAdapter(adapter);
            stylesRv.setLayoutManager(new GridLayoutManager(this.owner.context, 2, GridLayoutManager.VERTICAL, false));
          }

          dialog.setOnDismissListener(new DismissListener(this.owner));
          dialog.show();
        }
        break;
      case 5:
        // Clears the selection first, so a pick that fails leaves no model selected and the
        // history row dimmed.
        this.owner.fragment.selectedRecord = null;
        this.owner.fragment.modelJson = null;
        this.owner.headerHolder.historyRow.setAlpha(0.7f);

        Random random = new Random();
        if (this.owner.records.size() > 0) {
          // nextInt(size) returns 0 to size-1, so with 5 records any of positions 0 to 4.
          int randomPosition = random.nextInt(this.owner.records.size());
          this.owner.fragment.selectedRecord = new Records();

          this.owner.fragment.selectedRecord = (Records) this.owner.records.get(
              randomPosition);


          // Ad placeholder rows carry no model. The selection is dropped and seedRow's click
          // handler runs, and the parsing below then reads whatever selectedRecord holds after
          // that click.
          if (this.owner.fragment.selectedRecord.getAdItem()) {
            this.owner.fragment.selectedRecord = null;
            this.owner.headerHolder.seedRow.callOnClick();
          }

          try {
            this.owner.fragment.modelJson = new JSONObject(this.owner.fragment.selectedRecord.getJson());


            JSONObject styleIdObject =
                this.owner.fragment.modelJson.getJSONObject("gen_data");


            this.owner.headerHolder
                .promptInput
                .setText(styleIdObject.getString("prompt"));
            this.owner.fragment.cfgScale =
                Integer.parseInt(styleIdObject.getString("cfg_scale"));
            this.owner.fragment.pageSize =
                Integer.parseInt(styleIdObject.getString("steps"));


            this.owner.headerHolder.historyRow.setAlpha(1f);
          } catch (Exception e) {
            // Failures are only printed. modelJson may then stay null, so generation shows the
            // not-ready toast.
            e.printStackTrace();
          }
        }
        break;
      case 6:
        if (this.owner.context != null) {


          AppCompatActivity feedActivity =
                  (AppCompatActivity) this.owner.context;
          Context feedContext = this.owner.context;
          // Same request as action 2, but with the fixed title "Feed".
          feedActivity.startActivityForResult(
              new Intent(feedContext, ActivityMoreTextToImage.class).putExtra(
                  "name",
                              "Feed"
                      ),
              10);
        }
        break;
      case 7:
        // Drops the loaded model, so the generate branch refuses to start until action 1 or 5 runs
        // again.
        this.owner.fragment.selectedRecord = null;
        this.owner.fragment.modelJson = null;
        this.owner.headerHolder.promptInput.setText("");
        this.owner.headerHolder.historyRow.setAlpha(0.7f);
        break;

      default:
        // MyApp.instance.isLoading guards against double starts; every path that does not start
        // an activity must set it back to false.
        if (!MyApp.instance.isLoading) {
          MyApp.instance.isLoading = true;
          // No model has been picked yet, for example before any tap on the history or random
          // rows.
          if (this.owner.fragment.modelJson == null) {
            MyApp.instance.isLoading = false;
            Context context = this.owner.context;
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(
                context,
                                    context.getString(R.string.model_not_ready),
                                    0)
                .show();
          } else {
            try {
              // getJSONObject returns the nested object itself, so the puts below edit modelJson's
              // gen_data in place.
              this.owner.fragment.genParams = this.owner.fragment.modelJson
                  .getJSONObject("gen_data");


              // With no header holder the prompt is sent as an empty string.
              this.owner.fragment
                  .genParams
                  .put("prompt", this.owner.headerHolder != null ? this.owner.headerHolder.promptInput.getText().toString() : "");


              this.owner.fragment.genParams.put("cfg_scale", this.owner.fragment.cfgScale);
              this.owner.fragment.genParams.put("steps", this.owner.fragment.pageSize);
              if (RemoteConfig.isSeedShow) {
                this.owner.fragment.genParams.put("seed", this.owner.fragment.seed);
              }
              this.owner.fragment.modelJson.put("gen_data", this.owner.fragment.genParams);
              // Saving the whole updated model under "history" lets action 1 restore this prompt
              // and these settings later.
              PrefManager.SaveString(
                      this.owner.context,
                  "history",
                  this.owner.fragment.modelJson.toString()
                      );

              Intent editorIntent = new Intent(this.owner.context, SteadyAIPhotoEditActivity.class);
              // The editor reads the chosen model from the MyApp singleton, not from the intent
              // extras.
              MyApp.instance.selectedModel = new modelSelectedItem();

              modelSelectedItem selectedItem = MyApp.instance.selectedModel;
              StringBuilder fileName = new StringBuilder();
              char[] charArray = this.owner.fragment.selectedRecord.getImageUrl().toCharArray();
              StringBuilder builderSelected = new StringBuilder();
              // The file name is built from the character codes of the image URL
              for (char charari : charArray) {
                builderSelected.append((int)charari);
              }

              // For example, the URL "ab" gives "9798" and then "9798.jpg". The same image URL
              // always maps to the same file name.
              fileName.append(builderSelected.toString());
              fileName.append(".jpg");
              selectedItem.setFileName(fileName.toString());
              MyApp.instance.selectedModel.setFxId(this.owner.fragment.selectedRecord.getImageUrl());
              MyApp.instance.selectedModel.setJson(this.owner.fragment.modelJson.toString());
              MyApp.instance.selectedModel.setName(this.owner.fragment.selectedRecord.getName());
              // Sends the orientation's display name, such as "Square", which PanelViewHolder sets
              // as the default.
              editorIntent.putExtra("Orientation", this.owner.fragment.modelOrientation.getRatioName());
              editorIntent.putExtra("style", this.owner.styles);
              editorIntent.putExtra("isFromTxt2Img", true);

                // Generation starts only when TemplateFragment has a current style. Otherwise the
                // not-ready toast shows and isLoading is reset.
                if (TemplateFragment.instance != null) {

                  Style styleObj = TemplateFragment.instance.style;
                  if (styleObj != null) {
                    String styleName = styleObj.getStyleName();
                    if (styleName != null) {
                      editorIntent.putExtra("Style", styleName);
                    }
                    Context ctx = this.owner.context;
                    // Pro users open the editor directly, and everyone else goes through the
                    // fragment's startGated. Both return with isLoading still true.
                    if (IAPHelper.getIsPro(ctx)) {
                      this.owner.fragment.startActivity(editorIntent);
                      return;
                    }
                    this.owner.fragment.startGated(editorIntent);
                    return;
                  }
                }
                Toast.makeText(this.owner.context, this.owner.fragment.getString(R.string.model_not_ready), 0).show();
                MyApp.instance.isLoading = false;

            } catch (Exception e) {
              e.printStackTrace();
              // Any failure while building the request, such as missing gen_data or a null record,
              // resets the flag so a later tap can retry.
              MyApp.instance.isLoading = false;
            }
          }
        }
    }
  }
}
