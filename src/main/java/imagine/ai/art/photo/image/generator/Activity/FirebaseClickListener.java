/*
 * Click handler for the Firebase result screen: action 0 saves the result through the activity,
 * and any other action starts MainActivity with flags set on the intent.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.content.Intent;
import android.view.View;

public final class FirebaseClickListener implements View.OnClickListener {
    public final int action;
    public final SteadyAIFirebaseActivity activity;

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                int count = SteadyAIFirebaseActivity.DEFAULT_VALUE;
                activity.saveResult();
                return;
            }
            default: {
                int count = SteadyAIFirebaseActivity.DEFAULT_VALUE;
                // setFlags replaces any earlier flags before addFlags adds one more, so the intent
                // carries exactly these two values.
                activity.startActivity(new Intent(activity, MainActivity.class).setFlags(67108864).addFlags(536870912));
                return;
            }
        }
    }

    public FirebaseClickListener(SteadyAIFirebaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
