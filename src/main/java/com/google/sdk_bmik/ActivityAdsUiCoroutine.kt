/*
 * Fills an ad screen inside the given activity: it gathers a data map and an app icon on the
 * Default dispatcher, then writes the icon, title, description, main image and call-to-action text
 * into the activity's views, and stores a class in the shared reference. Each lookup runs off the
 * main thread through withContext, and view writes resume in the caller's context. Image loads are
 * wrapped in runCatching, so a missing image view leaves the rest of the screen still filled.
 */
package com.google.sdk_bmik

import android.widget.ImageView
import android.widget.TextView
import com.meltato.android.sdk.activity.IkmASideC
import com.meltato.android.sdk.core.SDKDataHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.graphics.drawable.Drawable
import imagine.ai.art.photo.image.generator.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ActivityAdsUiCoroutine(
    private val activity: IkmASideC,
    private val activityClass: Ref.ObjectRef<Class<*>?>
) {
    suspend operator fun invoke() {
        val data = withContext(Dispatchers.Default) {
            (IntentMapCoroutine(activity, null) as suspend CoroutineScope.() -> HashMap<*, *>?).invoke(this)
        }
        val appIcon = withContext(Dispatchers.Default) {
            (AppIconLoader(activity, null) as suspend CoroutineScope.() -> Drawable?).invoke(this)
        }
        runCatching {
            val ivAppIcon = activity.findViewById<ImageView>(R.id.ivAppIcon)
            Glide.with(activity)
                .load(appIcon)
                .circleCrop()
                .into(ivAppIcon!!)
        }
        // A missing intent or extra gives an empty name; any name Class.forName cannot load leaves
        // the element as it was, and the next line then falls back to
        // NotificationHelper.handleClass.
        val activityClassName = activity.intent?.getStringExtra(runCatching { SDKDataHolder.FFun.getCActCLNKey() }.getOrNull() ?: "") ?: ""
        runCatching { activityClass.element = Class.forName(activityClassName) }
        if (activityClass.element == null) activityClass.element = NotificationHelper.handleClass
        val tvAdTittle = activity.findViewById<TextView?>(R.id.tvAdTittle)
        tvAdTittle?.let {
            val title = withContext(Dispatchers.Default) { (IkmTitleResolver(data, null) as suspend CoroutineScope.() -> String?).invoke(this) }
            it.text = title ?: ""
        }
        val tvAdDesc = activity.findViewById<TextView?>(R.id.tvAdDesc)
        tvAdDesc?.let {
            val desc = withContext(Dispatchers.Default) { (CbdKeyLookup(data, null) as suspend CoroutineScope.() -> String?).invoke(this) }
            it.text = desc ?: ""
        }
        val ivMain = activity.findViewById<ImageView>(R.id.ivMain)
        val image = withContext(Dispatchers.Default) { (ImageKeyLookupCoroutine(data, null) as suspend CoroutineScope.() -> String?).invoke(this) } ?: ""
        // A blank image string shows the bundled banner drawable, while a non-blank one is loaded
        // with corners rounded by the dp_8 dimension.
        if (image.isBlank()) {
            runCatching {
                Glide.with(activity)
                    .load(R.drawable.banner_img)
                    .into(ivMain!!)
            }
        } else {
            runCatching {
                Glide.with(activity)
                    .load(image)
                    .transform(RoundedCorners(activity.resources.getDimensionPixelSize(R.dimen.dp_8)))
                    .into(ivMain!!)
            }
        }
        val tvCta = activity.findViewById<TextView?>(R.id.tvCta)
        tvCta?.let {
            val cta = withContext(Dispatchers.Default) { (MapKeyLookupCoroutine(data, null) as suspend CoroutineScope.() -> String?).invoke(this) } ?: ""
            // A null or blank call-to-action shows "Open".
            it.text = if (cta.isBlank()) "Open" else cta
        }
    }
}
