/*
 * Runnable that reports one event to a video EventDispatcher. The constructor overload picks the
 * event: (dispatcher, long, int) later runs j and (dispatcher, int, long) runs f, each with the
 * stored count and time.
 */
package com.google.android.exoplayer2.video;

public final class c_2 implements Runnable {
    // Selects which dispatcher event run() reports.
    public final int b;
    public final VideoRendererEventListener.EventDispatcher c;
    public final int d;
    public final long e;

    /**
     * Only the parameter order tells the overloads apart. A call passing two int values matches
     * both through widening and does not compile, so one argument must be typed long.
     */
    public c_2(VideoRendererEventListener.EventDispatcher dispatcher, long time, int count) {
        this.b = 0;
        this.c = dispatcher;
        this.e = time;
        this.d = count;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.b;
        VideoRendererEventListener.EventDispatcher dispatcher = this.c;
        int count = this.d;
        long time = this.e;
        switch (i) {
            case 0:
                VideoRendererEventListener.EventDispatcher.j(dispatcher, count, time);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.f(dispatcher, count, time);
                return;
        }
    }

    public c_2(VideoRendererEventListener.EventDispatcher dispatcher, int count, long time) {
        this.b = 1;
        this.c = dispatcher;
        this.d = count;
        this.e = time;
    }
}
