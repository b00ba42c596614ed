// Library cases of imagine.ai.art.photo.image.generator.Activity.BackgroundTask (an R8-merged Runnable).
// Cases 2-15 are BidMachine (io.bidmachine, its repackaged media3) lambdas and case 16/default are
// RxJava-style disposable-task internals (controllers.*, tasks.TaskState); none of these libraries is
// served and no built code constructs BackgroundTask with these codes, so the code waits here unchanged.
// The app's cases 0 and 1 stay in BackgroundTask.java.

import tasks.TaskState;

import controllers.ControllerHolder;
import controllers.ControllerSink;
import controllers.ControllerState;
import controllers.TaskHolder;
import controllers.TaskRunnable;

import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper$Callback;
import io.bidmachine.media3.exoplayer.offline.DownloadHelper;
import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import io.bidmachine.media3.ui.DefaultTimeBar;
import io.bidmachine.media3.ui.PlayerControlView;

        /**
         * The switch dispatches on i and casts obj to the type each case expects, so obj must
         * match that type or the cast throws ClassCastException. Cases 2 to 15 each pass obj to a
         * single call and return.
         */
        switch (i) {
            case 2:
                io.bidmachine.m_2.a((io.bidmachine.m_2) obj);
                return;
            case 3:
                io.bidmachine.ads.networks.gam.x_2.b((io.bidmachine.ads.networks.gam.x_2) obj);
                return;
            case 4:
                io.bidmachine.media3.exoplayer.f1_2.a((io.bidmachine.media3.exoplayer.g1_2) obj);
                return;
            case 5:
                DefaultAnalyticsCollector.b((DefaultAnalyticsCollector) obj);
                return;
            case 6:
                io.bidmachine.media3.exoplayer.drm.i_2.a((io.bidmachine.media3.exoplayer.drm.i_2) obj);
                return;
            case 7:
                io.bidmachine.media3.exoplayer.drm.k_2.a((io.bidmachine.media3.exoplayer.drm.e_2) obj);
                return;
            case 8:
                ((HlsSampleStreamWrapper$Callback) obj).onPrepared();
                return;
            case 9:
                io.bidmachine.media3.exoplayer.mediacodec.g_2.a((io.bidmachine.media3.exoplayer.mediacodec.g_2) obj);
                return;
            case 10:
                DownloadHelper.d((DownloadHelper) obj);
                return;
            case 11:
                io.bidmachine.media3.exoplayer.offline.u_2.a((io.bidmachine.media3.exoplayer.offline.u_2) obj);
                return;
            case 12:
                SphericalGLSurfaceView.a((SphericalGLSurfaceView) obj);
                return;
            case 13:
                DefaultTimeBar.a((DefaultTimeBar) obj);
                return;
            case 14:
                PlayerControlView.c((PlayerControlView) obj);
                return;
            case 15:
                io.bidmachine.rendering.internal.controller.q_2.a((io.bidmachine.rendering.internal.controller.q_2) obj);
                return;
            case 16:
                // In case 16, the holder's callback must have a TaskState in c, which f() requires
                // too, and a ScheduledFuture in d.
                TaskHolder taskHolder = (TaskHolder) obj;
                com.smaato.sdk.core.remoteconfig.global.a_2 callback = taskHolder.callback;
                // A null callback goes straight to clearing pendingTask.
                if (callback != null) {
                    TaskState taskState = (TaskState) callback.c;
                    // Only fire while the task is neither disposed nor completed
                    if (!(taskState.isDisposed || taskState.isCompleted)) {
                        // f() marks the TaskState cancelled and cancels its future; a task that is
                        // already disposed or completed is left alone.
                        callback.f();
                    }
                }
                // pendingTask is cleared whether or not the callback fired, so this holder can
                // take a new task afterwards.
                taskHolder.pendingTask = null;
                return;
            default:
                // Any i not listed above is treated as a ControllerHolder, and its sink is reached
                // through the holder's state.
                ControllerHolder controllerHolder = (ControllerHolder) obj;
                ControllerState controllerState = controllerHolder.state;
                ControllerSink sink = controllerState.sink;
                // Posts a follow-up with code 13 through the sink, which is assumed to be a
                // TaskHolder.
                TaskRunnable taskRunnable = new TaskRunnable(controllerState, 13);
                ((TaskHolder) sink).post(taskRunnable);
                return;
        }
