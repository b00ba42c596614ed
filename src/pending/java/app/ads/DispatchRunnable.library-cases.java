// Cases of the R8-merged class app.ads.DispatchRunnable moved here unchanged, with the constructor
// only case 0 uses. Library cases: Fyber's user-agent poll (0), an executor's logged run (1),
// Material's bottom-sheet settle (2, package-private BottomSheetBehavior members), Smaato's
// repeatable action (3) and a task queue's drain (default). App cases that nothing in the tree
// reaches: their payload classes (androidx.appcompat.app.d_2 and androidx.recyclerview.widget.l_2,
// R8-merged, for RecordsFragment's reloads 6 and 7; AnimationTask for the old GenerateDialog's
// progress view, 11) are not in the tree and no caller builds these kinds. They stay out of the build.
// Case 12 is gRPC-okhttp's AsyncSink close (app.transport copy of io.grpc.okhttp, left out).
package app.ads;

import android.view.View;

import com.fyber.fairbid.http.requests.DefaultUserAgentProvider;
import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.util.IAlog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.richmedia.mraid.RepeatableActionScheduler;

import transport.TaskQueue;

import app.transport.AsyncSink;

import java.io.IOException;

import animation.AnimationTask;

import androidx.customview.widget.ViewDragHelper;

import imagine.ai.art.photo.image.generator.Fragment.GenerateDialog;
import imagine.ai.art.photo.image.generator.Fragment.RecordsFragment;

import com.google.sdk_bmik.DebugLog;

import com.google.android.material.bottomsheet.BottomSheetBehavior.StateSettlingTracker;

import useragent.UserAgentHolder;

/**
 * One Runnable type covers several unrelated tasks: type picks the branch in run and payload is
 * cast to that branch's object, so the two must match or run fails with a ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object payload;

    /**
     * The only constructor fixes type 0, so as written only the user-agent poll is reachable
     * through it.
     */
    public DispatchRunnable(UserAgentHolder userAgentHolder) {
        this.type = 0;
        this.payload = userAgentHolder;
    }

    @Override
    public final void run() {
        // Types 4, 5, 8, 9, 10 and any other value without a case fall to the default drain.
        switch (type) {
            case 0:
                IAConfigManager iAConfigManager;
                int attempts = 0;
                // Polls for the user agent up to 100 times, 100 ms apart.
                while (true) {
                    // IAConfigManager.M is read again on every pass, not cached before the loop.
                    iAConfigManager = IAConfigManager.M;
                    // After 100 attempts (about 10 seconds) the user agent is read even if it is
                    // not ready, and an empty value is ignored.
                    if (iAConfigManager.y.c.compareAndSet(true, true) || attempts >= 100) {
                        String userAgent = iAConfigManager.y.a();
                        // Only a non-empty user agent is logged and handed to the provider held by
                        // the UserAgentHolder payload.
                        if (!userAgent.isEmpty()) {
                            IAlog.a("UserAgentAvailable", new Object[0]);
                            DefaultUserAgentProvider.a((DefaultUserAgentProvider) ((UserAgentHolder) this.payload).provider, userAgent);
                            return;
                        }
                        return;
                    }
                    IAlog.a("UserAgentProvider | waiting on user agent", new Object[0]);
                    // An interrupted sleep still counts as an attempt, so the 100-attempt limit
                    // holds either way.
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException unused) {}
                    attempts++;
                }
            case 1:
                // Failures of the wrapped task are logged, not rethrown, so the executing thread
                // survives.
                try {
                    ((Runnable) this.payload).run();
                    return;
                } catch (Exception e) {
                    // Only Exception subclasses are caught; an Error from the task still
                    // propagates to the thread.
                    DebugLog.error("Executor", "Background execution failure.", e);
                    return;
                }
            case 2:
                // The payload is the settle tracker, and its sheet is cast to BottomSheetBehavior
                // to read the drag helper M.
                StateSettlingTracker bottomSheetTask = (StateSettlingTracker) this.payload;
                // Clearing pending first lets a new settle task be scheduled.
                bottomSheetTask.pending = false;
                // A null drag helper is treated the same as settling having finished.
                ViewDragHelper dragHelper = ((BottomSheetBehavior) bottomSheetTask.sheet).M;
                // Once settling has finished, state L of 2 is resolved by setting the target
                // state; otherwise settling continues.
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) bottomSheetTask.sheet;
                    if (bottomSheetBehavior.L == 2) {
                        bottomSheetBehavior.G(bottomSheetTask.state);
                        return;
                    }
                    return;
                }
                // While the drag helper still reports settling, the tracker's applyState runs
                // again with the same target state.
                bottomSheetTask.applyState(bottomSheetTask.state);
                return;
            case 3:
                Objects.onNotNull(((RepeatableActionScheduler) this.payload).actionRef.get(), new id.ActionConsumer(this, 10));
                return;
            case 6:
                RecordsFragment recordsFragment2 = (RecordsFragment) ((androidx.appcompat.app.d_2) this.payload).c;
                // Case 6 reloads with FALSE and case 7 with TRUE; they differ only in that flag.
                recordsFragment2.loadRecords(recordsFragment2.recordId, Boolean.FALSE);
                return;
            case 7:
                // Case 7 reads the fragment from field b of an l_2 payload, where case 6 reads
                // field c of a d_2 payload.
                RecordsFragment recordsFragment3 = (RecordsFragment) ((androidx.recyclerview.widget.l_2) this.payload).b;
                recordsFragment3.loadRecords(recordsFragment3.recordId, Boolean.TRUE);
                return;
            case 11:
                // Case 11 only ever shows the progress view; it never hides it.
                GenerateDialog generateDialog2 = (GenerateDialog) ((AnimationTask) this.payload).owner;
                generateDialog2.progressView.setVisibility(View.VISIBLE);
                return;
            case 12:
                // Flushes pending bytes, then closes the sink and the source.
                try {
                    AsyncSink asyncSink = (AsyncSink) this.payload;
                    // Writes only when a sink exists and the buffer holds bytes.
                    if (asyncSink.delegateSink != null && asyncSink.buffer.size() > 0) {
                        ((AsyncSink) this.payload).delegateSink.write(((AsyncSink) this.payload).buffer, ((AsyncSink) this.payload).buffer.size());
                    }
                } catch (IOException e) {
                    ((AsyncSink) this.payload).exceptionHandler.onException(e);
                }
                ((AsyncSink) this.payload).buffer.getClass();
                // Each close is in its own try, so a failure in one still lets the next run; every
                // IOException goes to the sink's exception handler.
                try {
                    AsyncSink asyncSink = (AsyncSink) this.payload;
                    if (asyncSink.delegateSink != null) {
                        // A null delegateSink skips both the write and this close, but the socket
                        // close below still runs.
                        asyncSink.delegateSink.close();
                    }
                } catch (IOException e) {
                    ((AsyncSink) this.payload).exceptionHandler.onException(e);
                }
                try {
                    // The socket is closed last, after the delegate sink, even when closing the
                    // sink failed.
                    if (((AsyncSink) this.payload).socket != null) {
                        ((AsyncSink) this.payload).socket.close();
                    }
                } catch (IOException e) {
                    ((AsyncSink) this.payload).exceptionHandler.onException(e);
                }
                return;
            default:
                // Every type without its own case is treated as a task-queue drain.
                TaskQueue disk = (TaskQueue) this.payload;
                disk.getClass();
                // The drain task is submitted before idleLimit is raised to Integer.MAX_VALUE and
                // waiters are woken under the lock.
                disk.executor.execute(disk.drainTask);
                // The write and notifyWaiters happen under the queue's lock, so a thread that
                // reads idleLimit under that same lock afterward sees Integer.MAX_VALUE.
                synchronized (((TaskQueue) this.payload).lock) {
                    ((TaskQueue) this.payload).idleLimit = Integer.MAX_VALUE;
                    ((TaskQueue) this.payload).notifyWaiters();
                }
                ((TaskQueue) this.payload).getClass();
        }
    }
}
