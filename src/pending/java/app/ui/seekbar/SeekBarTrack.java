/*
 * Draws one side of the seek bar's track as a thin rounded vertical bar inside a view at least 20
 * pixels wide. Side 0 uses the higher height, a 4-pixel bar and seekBar.k. Any other side uses the
 * lower height, a 3-pixel bar and seekBar.j.
 */
package app.ui.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.LinearLayout;

import com.android.faisalkhan.seekbar.bidirectionalseekbar.BiDirectionalSeekBar;

public final class SeekBarTrack extends View {
    public int highHeight;
    public int lowHeight;
    public final SeekBarTrackGroup owner;
    public final BiDirectionalSeekBar seekBar;
    public final int side;
    public RectF trackRect;
    public final Paint trackPaint = new Paint(5);
    public final int trackWidth;

    public SeekBarTrack(BiDirectionalSeekBar bidirectionalSeekbar, SeekBarTrackGroup trackGroup, Context context, int i) {
        super(context);
        this.seekBar = bidirectionalSeekbar;
        this.owner = trackGroup;
        this.side = i;
        // The width never drops below 20 even if seekBar.b is smaller. The int cast truncates any
        // fraction.
        this.trackWidth = (int) Math.max(20.0f, (float) this.seekBar.b);
        // When seekBar.c is 1 the two heights differ, 30 and 40. Otherwise both are 80, so the two
        // sides match.
        this.lowHeight = this.seekBar.c == 1 ? 30 : 80;
        this.highHeight = this.seekBar.c == 1 ? 40 : 80;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.trackWidth, i == 0 ? this.highHeight : this.lowHeight);
        layoutParams.gravity = 16;
        setLayoutParams(layoutParams);
        setOnClickListener(new androidx.appcompat.app.d_2(this, 2));
        updateTrackRect();
    }

    /**
     * Rebuilds trackRect from the current heights. Call it after changing lowHeight or highHeight,
     * because onDraw only reuses the stored rectangle. Integer division finds the center first: a
     * width of 21 gives a center of 10, so side 0 spans 8 to 12 and other sides span 8.5 to 11.5.
     */
    public final void updateTrackRect() {
        this.trackPaint.setStyle(Paint.Style.FILL);
        if (this.side == 0) {
            float f = (float) (this.trackWidth / 2);
            this.trackRect = new RectF(f - 2.0f, 0.0f, f + 2.0f, (float) this.highHeight);
            return;
        }
        float f2 = (float) (this.trackWidth / 2);
        this.trackRect = new RectF(f2 - 1.5f, 0.0f, f2 + 1.5f, (float) this.lowHeight);
    }

    public final void onDraw(Canvas canvas) {
        this.trackPaint.setColor(this.side == 0 ? this.seekBar.k : this.seekBar.j);
        canvas.drawRoundRect(this.trackRect, 10.0f, 10.0f, this.trackPaint);
        super.onDraw(canvas);
    }
}
