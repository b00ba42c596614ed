/*
 * An EditText that reports a back-key release to an optional OnKeyPreIme listener, before the
 * input method sees the key.
 */
package imagine.ai.art.photo.image.generator.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class SearchEditText extends AppCompatEditText {

    /**
     * Null until set, and the callback is skipped while it stays null.
     */
    private OnKeyPreIme onKeyPre;

    public void setOnKeyPreIme(OnKeyPreIme l) {
        onKeyPre = l;
    }

    public SearchEditText(Context context) {
        super(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the ACTION_UP of BACK notifies the listener. It returns false so the event is not
     * consumed and still reaches normal handling, such as closing the keyboard. Other keys, and
     * the ACTION_DOWN of BACK, go to super.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (onKeyPre != null) {
                onKeyPre.onPressedKey();
            }
            return false;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface OnKeyPreIme {
        void onPressedKey();
    }
}
