/*
 * Routes a click to one of two behaviours, chosen by the action code fixed at construction. Action
 * 0 treats the first target as an Activity and the second as a Dialog. It finishes the activity
 * and its whole affinity group, then cancels the dialog. Any other code treats the holder as a
 * PhotoGridAdapter, reads generation settings from its fragment's modelJson and copies them into
 * two SeekBars.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import app.ui.PhotoGridAdapter;

import org.json.JSONObject;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Only 0 has its own branch; every other value takes the SeekBar path.
     */
    public final int action;
    public final Object holder;
    public final KeyEvent.Callback firstTarget;
    public final KeyEvent.Callback secondTarget;

    public ClickActionListener(Object obj, KeyEvent.Callback callback, KeyEvent.Callback callback2, int i10) {
        this.action = i10;
        this.holder = obj;
        this.firstTarget = callback;
        this.secondTarget = callback2;
    }

    public final void onClick(View v10) {
        switch (this.action) {
            case 0:
                KeyEvent.Callback callback = this.firstTarget;
                ((Activity) callback).finish();
                ((Activity) callback).finishAffinity();
                ((Dialog) this.secondTarget).cancel();
                return;
            default:
                Object obj = this.holder;
                // A null modelJson leaves both bars untouched.
                if (((PhotoGridAdapter) obj).fragment.modelJson != null) {
                    try {
                        // A missing gen_data, cfg_scale or steps key, or a non-integer string,
                        // throws and is printed. If only steps fails, the first bar keeps its new
                        // cfg_scale value.
                        JSONObject jSONObject = ((PhotoGridAdapter) obj).fragment.modelJson.getJSONObject("gen_data");
                        ((SeekBar) this.firstTarget).setProgress(Integer.parseInt(jSONObject.getString("cfg_scale")));
                        ((SeekBar) this.secondTarget).setProgress(Integer.parseInt(jSONObject.getString("steps")));
                        return;
                    } catch (Exception e10) {
                        e10.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
