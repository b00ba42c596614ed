/*
 * Updates a settings label as a seek bar moves. The mode picks the format: seed, steps or
 * guidance, matching how ActionClickListener wires them. Only the seed mode also saves the value,
 * storing it under "seedValue" in preferences.
 */
package app.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import imagine.ai.art.photo.image.generator.utils.PrefManager;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;

    public final PhotoGridAdapter owner;

    public final TextView label;

    public SeekBarListener(PhotoGridAdapter owner, TextView label, int mode) {

        this.mode = mode;
        this.owner = owner;
        this.label = label;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0:
                // Every progress change is saved, including ones made in code (fromUser is
                // ignored), so setting the bar's starting value also writes it back.
                PrefManager.SaveInt(this.owner.context, "seedValue", progress);
                this.label.setText(String.valueOf(progress));
                break;

            case 1:
                // Steps and guidance display as decimals, for example progress 12 becomes "12.0".
                this.label.setText(progress + ".0");
                break;

            default:
                this.label.setText(progress + ".0");
                break;

        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }
}
