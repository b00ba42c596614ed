/*
 * Click handler for the intro screen whose action code picks the behaviour: action 0 sends the
 * user onward, and any other action forwards the click to the activity's nextCard view. Where
 * action 0 goes depends on a stored preference flag and the activity's currentPage.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.content.Intent;
import android.view.View;

import imagine.ai.art.photo.image.generator.PreferenceHelper;

public final class AppIntroClickListener implements View.OnClickListener {
    public final int action;
    public final AppIntroActivity activity;

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // A zero value, which is also the default when the key is absent, sends the user
                // to the permission screen whatever the page; only a nonzero value lets the
                // current page decide.
                if (PreferenceHelper.getInstance(activity).prefs.getInt("start_flow_skip_permisson", 0) == 0) {
                    Intent intent = (new Intent(activity, ActivityPermission.class)).setFlags(131072);
                    activity.startActivity(intent);
                } else {
                    int code = activity.currentPage;
                    // The page listener stores currentPage only for positions 2 and above, and
                    // position 2 is the slide whose button reads Get Started, so reaching it
                    // leaves the intro for the main screen.
                    if (code == 2) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.setFlags(268468224);
                        activity.startActivity(intent);
                        activity.finish();
                        // finish and then finishAffinity close the intro and the activities below
                        // it that share its affinity, so back does not return to them.
                        activity.finishAffinity();
                    } else {
                        Intent intent = (new Intent(activity, ActivityPermission.class)).setFlags(131072);
                        activity.startActivity(intent);
                    }
                }
                return;
            default:
                // Runs whatever click listener nextCard has, so this button behaves exactly like
                // tapping that view.
                activity.nextCard.callOnClick();
                return;
        }
    }

    public AppIntroClickListener(AppIntroActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
