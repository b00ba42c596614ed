/*
 * Copies the three dialog labels into the fragment of PhotoGridAdapter, saves the seed to
 * preferences under "seedValue", then dismisses the dialog held in adHolder.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import imagine.ai.art.photo.image.generator.utils.PrefManager;

/**
 * "Done" of the grid's generation-settings dialog (ActionClickListener action 0): the guidance,
 * steps and seed shown in the dialog's labels become the fragment's values, then the dialog closes.
 * The cfg and steps labels read like "7.0" (SeekBarListener), the seed label like "42".
 */
public final class SettingsDoneListener implements View.OnClickListener {
    public final PhotoGridAdapter owner;
    public final TextView cfgText;
    public final TextView stepsText;
    public final TextView seedText;

    public SettingsDoneListener(PhotoGridAdapter owner, TextView cfgText, TextView stepsText, TextView seedText) {
        this.owner = owner;
        this.cfgText = cfgText;
        this.stepsText = stepsText;
        this.seedText = seedText;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Parsed as a float and then cast, so "7.5" becomes 7; the steps value goes into the
            // fragment's pageSize field.
            this.owner.fragment.cfgScale = (int) Float.parseFloat(this.cfgText.getText().toString());
            this.owner.fragment.pageSize = (int) Float.parseFloat(this.stepsText.getText().toString());
            // The seed label must be a plain integer: "42.0" throws here, so cfgScale and pageSize
            // are already set but the seed and its saved value stay unchanged.
            this.owner.fragment.seed = Integer.parseInt(this.seedText.getText().toString());
            PrefManager.SaveInt(this.owner.context, "seedValue", this.owner.fragment.seed);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The dialog closes even when parsing failed.
        if (this.owner.adHolder != null) {
            this.owner.adHolder.dismiss();
        }
    }
}
