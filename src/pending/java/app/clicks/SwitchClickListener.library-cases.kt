// Library cases of the R8-merged class app.clicks.SwitchClickListener, moved here unchanged:
// Material's snackbar action (1), InMobi (2), ironSource (3) and Smaato's image ad view (4). No
// built code reaches them; they stay out of the build.
package app.clicks

import android.view.View
import bar.MessageBar
import com.inmobi.media.c8_2
import com.inmobi.media.o8_2
import com.ironsource.sdk.k.e_2
import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView

/**
 * target and args carry the two values each private handler casts to its own types; a value of the
 * wrong type throws ClassCastException at the cast.
 */
class SwitchClickListener(
    @JvmField val _version: Int, @JvmField val target: Any?, @JvmField val args: Any?
) : View.OnClickListener {
    /**
     * The casts here are to non-null types, so a null target or args throws before the callback or
     * the dismissal runs.
     */
    private fun onActionClick(p0: View?) {
        val bar = target as MessageBar
        val callback = args as View.OnClickListener
        // The caller's callback runs first, and the bar is dismissed only after it returns.
        callback.onClick(p0)
        // Dismisses the bar with event code 1 after the action ran
        bar.dismissWithEvent(1)
    }

    /**
     * Nullable casts let a null owner or callback reach o8_2.a unchanged, and its result is
     * returned as this method's.
     */
    private fun onInMobiClick(p0: View?) {
        val owner = target as o8_2?
        val callback = args as c8_2?
        return o8_2.a(owner, callback, p0)
    }

    private fun onIronSourceClick(p0: View?) {
        val owner = target as e_2?
        val callback = args as e_2.b_2?
        return e_2.b(owner, callback, p0)
    }

    /**
     * As in the other library cases, null values pass through and ImageAdContentView.b does the
     * work.
     */
    private fun onImageAdClick(p0: View?) {
        val contentView = target as ImageAdContentView?
        val callback = args as View.OnClickListener?
        return ImageAdContentView.b(contentView, callback, p0)
    }

}
