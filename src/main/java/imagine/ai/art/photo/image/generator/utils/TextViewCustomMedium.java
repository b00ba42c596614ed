/*
 * A TextView that sets the medium Inter font from assets/font/inter_medium.ttf in every
 * constructor. Views built in code and views inflated from XML therefore render alike.
 */
package imagine.ai.art.photo.image.generator.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewCustomMedium extends AppCompatTextView {
    /**
     * Typeface.createFromAsset loads the font file again for each new instance.
     */
    public TextViewCustomMedium(Context context) {
        super(context, null);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/inter_medium.ttf"));
    }

    public TextViewCustomMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/inter_medium.ttf"));
    }

    public TextViewCustomMedium(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/inter_medium.ttf"));
    }

    /**
     * Only delegates to super, so drawing is unchanged from AppCompatTextView.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
