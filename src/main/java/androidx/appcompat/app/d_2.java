/*
 * A click listener that switches on b to pick its action, with c as the object it acts on; the
 * constructor takes the target first and the kind second. Only kind 11 is handled, so any other
 * kind makes the click do nothing. For kind 11, c must be a MyCreationsFragment or the cast
 * throws.
 */
package androidx.appcompat.app;

import android.view.View;

import imagine.ai.art.photo.image.generator.Fragment.MyCreationsFragment;
import imagine.ai.art.photo.image.generator.MyApp;

/**
 * Click listener of the creations tab's permission button (kind 11, c the MyCreationsFragment):
 * asks for the storage/media permissions with request code 1, so the fragment's
 * onRequestPermissionsResult loads the files once they are granted. Kind 2 (the bidirectional
 * seek bar's track, app/ui/seekbar, which is not built) is not kept.
 */
public final class d_2 implements View.OnClickListener {
    public final int b;
    public final Object c;

    public d_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.b) {
            case 11:
                ((MyCreationsFragment) this.c).requestPermissions(MyApp.getPermissionList(), 1);
        }
    }
}
