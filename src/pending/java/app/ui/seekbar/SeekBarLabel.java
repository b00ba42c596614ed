/*
 * Builds a label view for a BiDirectionalSeekBar: a RelativeLayout with a tinted background that
 * holds one centered, padded text view. Colors are read from the seek bar once, at construction:
 * the tint from seekBar.d and the text color from seekBar.h. Later changes to those fields are not
 * picked up; only setLabelColor can change the text color afterwards.
 */
package app.ui.seekbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.android.faisalkhan.seekbar.bidirectionalseekbar.BiDirectionalSeekBar;

public final class SeekBarLabel extends RelativeLayout {
    public final Drawable labelBackground;
    public final AppCompatTextView labelView;
    public final BiDirectionalSeekBar seekBar;

    public SeekBarLabel(BiDirectionalSeekBar bidirectionalSeekbar, Context context) {
        super(context);
        this.seekBar = bidirectionalSeekbar;
        this.labelView = new AppCompatTextView(context, null);
        // label background drawable resource
        this.labelBackground = ContextCompat.getDrawable(getContext(), 2131231068);
        Drawable background = this.labelBackground;
        // getDrawable may return null. Tinting is then skipped, and setBackground receives null,
        // so the label has no background.
        if (background != null) {
            DrawableCompat.setTint(background, this.seekBar.d);
        }
        setBackground(this.labelBackground);
        // Both layouts wrap their content (-2). The 10-pixel top margin is in raw pixels, not dp.
        LayoutParams layoutParams = new LayoutParams(-2, -2);
        layoutParams.addRule(14, -1);
        layoutParams.topMargin = 10;
        setLayoutParams(layoutParams);
        setGravity(17);
        this.labelView.setTextColor(bidirectionalSeekbar.h);
        // Unit 2 is scaled pixels, so the text follows the user's font scale. The padding values
        // are raw pixels.
        this.labelView.setTextSize(2, 12.0f);
        LayoutParams layoutParams2 = new LayoutParams(-2, -2);
        layoutParams2.addRule(13, -1);
        this.labelView.setLayoutParams(layoutParams2);
        this.labelView.setGravity(17);
        this.labelView.setPadding(15, 10, 15, 10);
        addView(this.labelView);
    }

    public void setLabelColor(int i) {
        this.labelView.setTextColor(i);
        // invalidate requests a redraw of this layout. setText needs no such call because the text
        // view redraws itself.
        invalidate();
    }

    public void setText(String str) {
        this.labelView.setText(str);
    }
}
