/*
 * Draws the seek bar's thumb as a narrow rounded bar centered in a 20-pixel-wide view. The bar is
 * filled with seekBar.d each time it is drawn.
 */
package app.ui.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.faisalkhan.seekbar.bidirectionalseekbar.BiDirectionalSeekBar;

public final class SeekBarThumb extends View {
    public final BiDirectionalSeekBar seekBar;
    public RectF thumbRect;
    public int thumbHeight;
    public final int thumbWidth = 20;
    public final Paint paint = new Paint(5);
    public int thumbX;

    public SeekBarThumb(BiDirectionalSeekBar bidirectionalSeekbar, Context context) {
        super(context);
        this.seekBar = bidirectionalSeekbar;
        // The height is 60 when seekBar.c is 1 and 80 for any other value.
        this.thumbHeight = this.seekBar.c == 1 ? 60 : 80;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.thumbWidth, this.thumbHeight);
        layoutParams.addRule(13, -1);
        setLayoutParams(layoutParams);
        // The bar is 6 pixels wide around the view's center and spans the full height: left = 20 /
        // 2 - 3 = 7 and right = 7 + 6 = 13, stored in thumbX.
        int left = (this.thumbWidth / 2) - 3;
        this.thumbX = left + 6;
        this.thumbRect = new RectF((float) left, 0.0f, (float) this.thumbX, (float) this.thumbHeight);
        this.paint.setStyle(Paint.Style.FILL);
    }

    public final void onDraw(Canvas canvas) {
        // The color is read on every draw, so a change to seekBar.d shows after the next
        // invalidate.
        this.paint.setColor(this.seekBar.d);
        canvas.drawRoundRect(this.thumbRect, 10.0f, 10.0f, this.paint);
        super.onDraw(canvas);
    }
}
