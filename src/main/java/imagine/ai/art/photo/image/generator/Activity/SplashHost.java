/*
 * Ad-show callback whose target object and mode decide what happens after an ad, so each caller
 * must pass the target type its mode expects. Dismiss and show-failure run the same actions in
 * each mode. Mode 1 returns the selected prompt record to the caller. Mode 2 restarts MainActivity
 * as a fresh task from the permission screen. Mode 4 runs the consent check from the splash
 * screen. Mode 5 and any other mode open the full-page prompt from a list adapter, and modes 0 and
 * 3 do nothing. Timeout and shown events fall through to the interface defaults, and mode 4 also
 * toasts on timeout.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import app.ui.PhotoGridAdapter;
import app.ui.RecordAdapter;
import app.ads.core.ConsentGate;
import listener.AdsShowCallback;

import java.io.Serializable;

public final class SplashHost implements AdsShowCallback {
    public final Object target;
    public final int mode;
    public SplashHost(Object target, int mode) {
        super();
        this.mode = mode;
        this.target=target;
    }
    @Override
    public void onAdsShowFail(int i) {
        switch (mode){
            case 0:
                break;
            case 1:
                // The target must be the PromptClickListener that started the ad, or this cast
                // throws.
                PromptClickListener promptClickListener= (PromptClickListener) target;
                // The position must be in range for records and the element must be Serializable,
                // or the get or the cast throws before finish runs.
                promptClickListener.activity.setResult(Activity.RESULT_OK, new Intent().putExtra("model", (Serializable) promptClickListener.activity.records.get(promptClickListener.activity.position)));
                promptClickListener.activity.finish();
                break;
            case 2:
                FinishClickListener finishClickListener= (FinishClickListener) target;
                // The FinishClickListener's own target must be an ActivityPermission.
                Intent intent = new Intent(((ActivityPermission) finishClickListener.target), MainActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the existing task before MainActivity
                // starts, so Back cannot return to the permission screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                (((ActivityPermission) finishClickListener.target)).startActivity(intent);
                (((ActivityPermission) finishClickListener.target)).finish();
                (((ActivityPermission) finishClickListener.target)).finishAffinity();

                break;
            case 3:
                break;
            case 4:
                // SplashNextAction gets mode 1 here and mode 0 on dismiss. This is the only place
                // where the two outcomes differ.
                ConsentGate.checkConsent((SplashActivity) target, new SplashNextAction(this, 1));
                break;
            case 5:
                // RecordAdapter exposes openFullPagePrompt as a static method that takes the
                // adapter, while PhotoGridAdapter's version in the default branch is an instance
                // method.
                RecordAdapter.openFullPagePrompt((RecordAdapter) target);

                break;
            default:
                ((PhotoGridAdapter) target).openFullPagePrompt();
        }

    }

    @Override
    public void onAdsDismiss() {
        switch (mode){
            case 0:
                break;
            case 1:
                PromptClickListener promptClickListener= (PromptClickListener) target;
                promptClickListener.activity.setResult(Activity.RESULT_OK, new Intent().putExtra("model", (Serializable) promptClickListener.activity.records.get(promptClickListener.activity.position)));
                promptClickListener.activity.finish();
                break;
            case 2:
                FinishClickListener finishClickListener= (FinishClickListener) target;
                Intent intent = new Intent(((ActivityPermission) finishClickListener.target), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                (((ActivityPermission) finishClickListener.target)).startActivity(intent);
                (((ActivityPermission) finishClickListener.target)).finish();
                (((ActivityPermission) finishClickListener.target)).finishAffinity();

                break;
            case 3:
                break;
            case 4:
                // A normal dismissal continues the splash flow with SplashNextAction mode 0.
                ConsentGate.checkConsent((SplashActivity) target, new SplashNextAction(this, 0));
                break;
            case 5:
                RecordAdapter.openFullPagePrompt((RecordAdapter) target);

                break;
            default:
                ((PhotoGridAdapter) target).openFullPagePrompt();
        }
    }

    @Override
    public void onAdsShowTimeout() {
        switch (mode){
            case 4:
                AdsShowCallback.super.onAdsShowTimeout();
                // The toast appears after the default handling and only for the splash-screen
                // mode.
                Toast.makeText((SplashActivity) target, "timeout show ad", Toast.LENGTH_SHORT).show();
                break;

            default:
                AdsShowCallback.super.onAdsShowTimeout();
        }

    }

    @Override
    public void onAdsShowed(int adsType) {
        switch (mode){
            case 4:
                AdsShowCallback.super.onAdsShowed(adsType);
                break;

            default:
                AdsShowCallback.super.onAdsShowed(adsType);
        }
    }
}
