/*
 * A Runnable that switches on a and casts b and c to the objects that kind needs. Kind 24 sets up
 * views, so it has to run on the main thread; kind 25 blocks and has to run off it. Kind 26 takes
 * the activity from the task object and either starts polling with the token's batch URL or shows
 * an error. Any other kind returns without doing anything.
 */
package androidx.appcompat.widget;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.PhotoStyleAdapter;

import imagine.ai.art.photo.image.generator.Activity.EnhancementTaskHolder;
import imagine.ai.art.photo.image.generator.Activity.SteadyAIFirebaseActivity;
import imagine.ai.art.photo.image.generator.Activity.SteadyAIPhotoEditActivity;
import imagine.ai.art.photo.image.generator.Activity.SteadyAIPhotoEditTask;
import imagine.ai.art.photo.image.generator.Package.modelBitmap;
import imagine.ai.art.photo.image.generator.utils.Token;

/**
 * Runnable whose kind picks the job; b and c hold that kind's objects:
 * 24 shows the results SteadyAIFirebaseActivity downloaded (b the activity, c its
 * EnhancementTaskHolder), 25 submits the text-to-image task with a saved token off the main thread
 * (b the SteadyAIPhotoEditActivity, c the Token), 26 starts polling the batch API for the task
 * that was just submitted with a fresh token (b the SteadyAIPhotoEditTask, c the Token). Kind 27
 * (the gRPC-okhttp backoff of app/transport, which is not built) is not kept.
 */
public final class j_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The slot layout matches c_2: the kind comes first, then the target goes into b and the
     * payload into c.
     */
    public j_2(int kind, Object target, Object payload) {
        this.a = kind;
        this.b = target;
        this.c = payload;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 24: {
                SteadyAIFirebaseActivity activity = (SteadyAIFirebaseActivity) this.b;
                EnhancementTaskHolder holder = (EnhancementTaskHolder) this.c;
                // The results run sideways; a tap hands that result to holder, which watermarks
                // and shows it.
                activity.recyclerView.setAdapter(new PhotoStyleAdapter(activity, activity.generatedBitmaps, holder));
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the items in
                // their normal, unreversed order.
                activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity, 0, false));
                // The first result is shown right away; an empty list leaves the loading view.
                if (activity.generatedBitmaps.size() > 0) {
                    // selectedIndex is a static field of SteadyAIPhotoEditActivity, so it is
                    // shared by every instance; it is set to 0 to match the first result shown on
                    // the next line.
                    SteadyAIPhotoEditActivity.selectedIndex = 0;
                    holder.onBitmapResult(((modelBitmap) activity.generatedBitmaps.get(0)).getBitmap(), false);
                }
                return;
            }
            case 25:
                // Blocking network call: this kind runs on its own thread.
                SteadyAIPhotoEditActivity.startTaskRequest((SteadyAIPhotoEditActivity) this.b, (Token) this.c);
                return;
            case 26: {
                // The activity comes from the task object, not from b directly, so b must be a
                // SteadyAIPhotoEditTask.
                SteadyAIPhotoEditActivity activity = ((SteadyAIPhotoEditTask) this.b).activity;
                Token token = (Token) this.c;
                // A token that did not parse gives no batch URL to poll, so the task is reported
                // as failed.
                if (token != null) {
                    activity.startPollingCountdown(token.getTasksBatchApi());
                } else {
                    activity.showError();
                }
                return;
            }
        }
    }
}
