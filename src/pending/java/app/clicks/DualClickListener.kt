/*
 * Picks one of three click actions by _version, reading args1 and baseClass as types that depend
 * on the case. Version 0 finishes the IkmASideC when isBackPress is set and otherwise opens the
 * class held in the y_2 field b. Version 1 opens that class only when isBackPress is set. Other
 * versions hand the flag, args1, baseClass and the view to t6_2.a.
 */
package app.clicks

import android.view.View
import com.meltato.android.sdk.activity.IkmASideC
import com.google.sdk_bmik.t6_2
import java.io.Serializable
import kotlin.jvm.internal.y_2

class DualClickListener(
    @JvmField val isBackPress: Boolean, @JvmField val args1: Any?, @JvmField val baseClass: Serializable?, @JvmField val _version: Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
       when (_version) {
           0 -> closeOrOpenEndpoint()
           1 -> openEndpointIfEnabled()
           else -> onSdkClick(p0)
       }
    }

    private fun closeOrOpenEndpoint() {
        val navigateHome = args1 as IkmASideC
        val intentAsset = baseClass as y_2
        if (isBackPress) {
            navigateHome.finish()
        } else {
            navigateHome.d(intentAsset.b as Class<*>?)
        }
    }

    private fun openEndpointIfEnabled() {
        val navigateHome = args1 as IkmASideC
        val intentAsset = baseClass as y_2
        if (isBackPress) {
            navigateHome.d(intentAsset.b as Class<*>?)
        }
    }

    private fun onSdkClick(p0: View?) {
        // In this case baseClass must be a String or null, otherwise the cast throws
        // ClassCastException.
        val handler = args1 as t6_2?
        val callback = baseClass as String?
        return t6_2.a(isBackPress, handler, callback, p0)
    }
}
