/*
 * A click listener that switches on a and acts only for kind 1. Its Object slots are cast to the
 * activity, the template response and the prompt field only when a click arrives, so a wrong type
 * shows up then and not at construction. A click draws one record at random from the templates. It
 * then writes that record, the JSON parsed from it and the prompt and numeric settings from
 * gen_data into fields of the activity and into the prompt field.
 */
package androidx.appcompat.app;

import android.view.View;
import android.widget.EditText;

import imagine.ai.art.photo.image.generator.Activity.SteadyAIPhotoEditActivity;
import imagine.ai.art.photo.image.generator.Package.AITemplateResponse;
import imagine.ai.art.photo.image.generator.Package.Records;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONObject;

/**
 * "Preset" button of the regenerate dialog (kind 1; b the SteadyAIPhotoEditActivity, c the saved
 * text-to-image templates, d the button, e the prompt field): like the grid header's random pick,
 * it takes a random template and loads its prompt, cfg_scale and steps into the dialog.
 */
public final class l0_2 implements View.OnClickListener {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    /**
     * The argument order does not follow the field letters: target goes to b, templates to c, view
     * to d, prompt to e, and the last argument, kind, goes to a.
     */
    public l0_2(Object target, Object templates, Object view, Object prompt, int kind) {
        this.a = kind;
        this.b = target;
        this.c = templates;
        this.d = view;
        this.e = prompt;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 1:
                SteadyAIPhotoEditActivity activity = (SteadyAIPhotoEditActivity) this.b;
                AITemplateResponse templates = (AITemplateResponse) this.c;
                EditText prompt = (EditText) this.e;
                // No saved templates leaves the dialog as it is; nextInt needs a positive bound.
                if (templates == null || templates.getRecords() == null || templates.getRecords().size() == 0) {
                    return;
                }
                ArrayList<Records> records = templates.getRecords();
                // Fields are set one at a time, so a failure partway keeps what was already set.
                try {
                    // This is a uniform pick over [0, size), so with 3 records the index is 0, 1
                    // or 2.
                    activity.selectedRecord = records.get(new Random().nextInt(records.size()));
                    activity.genDataJson = new JSONObject(activity.selectedRecord.getJson());
                    JSONObject genData = activity.genDataJson.getJSONObject("gen_data");
                    prompt.setText(genData.getString("prompt"));
                    // gen_data values are read with getString, so a JSON number works as well as a
                    // string. cfg_scale must be a whole number: 7 parses, but 7.5 throws
                    // NumberFormatException, which leaves steps at its old value.
                    activity.cfgScale = Integer.parseInt(genData.getString("cfg_scale"));
                    activity.steps = Integer.parseInt(genData.getString("steps"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
        }
    }
}
