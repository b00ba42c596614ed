/*
 * A TextView that sets the semibold Inter font from assets/font/inter_semibold.ttf in every
 * constructor. Views built in code and views inflated from XML therefore render alike.
 */
package imagine.ai.art.photo.image.generator.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewCustomSemiBold extends AppCompatTextView {
    /**
     * Typeface.createFromAsset reads the asset anew for each instance that is created.
     */
    public TextViewCustomSemiBold(Context context) {
        super(context, null);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/inter_semibold.ttf"));
    }

    public TextViewCustomSemiBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/inter_semibold.ttf"));
    }

    public TextViewCustomSemiBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/inter_semibold.ttf"));
    }

    /**
     * Only delegates to super, so drawing is unchanged from AppCompatTextView.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
