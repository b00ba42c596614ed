/*
 * Click handler shared by the option tabs of the edit screen, with mode selecting the branch to
 * run. Each branch gives one tab the accent color and the other three the hint color, then records
 * an option index on the activity. Modes 0 to 2 also copy a tab's label into selectedOptionText
 * and hide the free-text field. The default mode records index 3 and shows the free-text field,
 * leaving selectedOptionText as it was.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import imagine.ai.art.photo.image.generator.R;

public final class TabSelectClickListener implements View.OnClickListener {

    public final TextView firstTab, secondTab, thirdTab, fourthTab;
    public final EditText inputField;
    public final SteadyAIPhotoEditActivity activity;
    public final int mode;

    public TabSelectClickListener(SteadyAIPhotoEditActivity activity, TextView firstTab, TextView secondTab, TextView thirdTab, TextView fourthTab, EditText inputField, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.fourthTab = fourthTab;
        this.inputField = inputField;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                firstTab.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                secondTab.setTextColor(activity.getResources().getColor(R.color.app_text_color_hint));
                thirdTab.setTextColor(activity.getResources().getColor(R.color.app_text_color_hint));
                fourthTab.setTextColor(activity.getResources().getColor(R.color.app_text_color_hint));
                inputField.setVisibility(View.GONE);
                // DelayedApplyTask later sends selectedOptionText through sendFlag, so the text
                // has to be written together with the index.
                activity.selectedOptionIndex = 0;
                // The label is copied at click time, so a later change to the tab's text does not
                // change the stored option.
                activity.selectedOptionText = firstTab.getText().toString();
                break;
            case 1:
                firstTab.setTextColor(activity.getResources().getColor(R.color.app_text_color_hint));
                secondTab.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                thirdTab.setTextColor(activity.getResources().getColor(R.color.app_text_color_hint));
                fourthTab.setTextColor(activity.getResources().getColor(R.color.app_text_color_hint));
                inputField.setVisibility(View.GONE);
                activity.selectedOptionIndex = 1;
                activity.selectedOptionText = secondTab.getText().toString();
                break;
            case 2:
                firstTab.setTextColor(activity.getResources().getColor(R.color.app_text_color_hint));
                secondTab.setTextColor(activity.getResources().getColor(R.color.app_text_color_hint));
                thirdTab.setTextColor(activity.getResources().getColor(R.color.app_text_color_hint));
                // In this branch fourthTab is the tab that gets the accent color and supplies the
                // label for index 2.
                fourthTab.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                inputField.setVisibility(View.GONE);
                activity.selectedOptionIndex = 2;
                activity.selectedOptionText = fourthTab.getText().toString();
                break;
            default:
                firstTab.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                secondTab.setTextColor(activity.getResources().getColor(R.color.app_text_color_hint));
                thirdTab.setTextColor(activity.getResources().getColor(R.color.app_text_color_hint));
                fourthTab.setTextColor(activity.getResources().getColor(R.color.app_text_color_hint));
                // selectedOptionText is not written here, so the text from whichever tab was
                // picked before stays in place.
                activity.selectedOptionIndex = 3;
                inputField.setVisibility(View.VISIBLE);
        }

    }
}
