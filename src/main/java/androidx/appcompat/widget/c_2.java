/*
 * A click listener that switches on a, with b and c as the target and payload of each kind; the
 * constructor takes the kind first. Kind 5 forwards the click through c.performClick, so c's own
 * listener does the work. Kind 6 hands c to the notice dialog in b. Any other kind does nothing.
 */
package androidx.appcompat.widget;

import android.view.View;

/**
 * Click listener of the regenerate dialog (kind 5, b the SteadyAIPhotoEditActivity, c the
 * dialog's first option): the pro users' option, shown in place of the first option, starts the
 * same generation by clicking that (hidden) option. Kind 6: the splash notice's click (b the
 * AppNoticeDialog, c its PreferenceHelper).
 */
public final class c_2 implements View.OnClickListener {
    public final int a;
    public final Object b;
    public final Object c;

    public c_2(int kind, Object target, Object payload) {
        this.a = kind;
        this.b = target;
        this.c = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 5:
                ((View) this.c).performClick();
                break;
            case 6:
                ((imagine.ai.art.photo.image.generator.AppNoticeDialog) this.b)
                        .onNoticeClick((imagine.ai.art.photo.image.generator.PreferenceHelper) this.c);
        }
    }
}
