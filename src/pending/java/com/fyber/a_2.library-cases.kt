// Library parts of the R8-merged class com.fyber.a_2, moved here unchanged: AppCompat TwilightManager and
// AlertController, lifecycle ServiceLifecycleDispatcher / ViewModelProvider, WorkManager, Glide header parsers
// and transcoders, Coil, Lottie, ConstraintLayout solver, datatransport, Room, Material ExtendedFAB sizes,
// Fyber FairBid (n/P, used by sdk_bmik/AppKeyInitializer.kt) and maker-SDK parts. Only the RecordAdapter
// native-ad callback (kind with a Package.Records) stays in a_2.kt. Not compiled.
package com.fyber

import android.app.Activity
import android.content.ClipDescription
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.i_2
import androidx.core.widget.NestedScrollView
import androidx.emoji2.text.y_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.m_2
import androidx.lifecycle.s0_2
import androidx.lifecycle.u0_2
import androidx.lifecycle.x0_2
import androidx.lifecycle.z0_2
import androidx.work.impl.model.SystemIdInfo
import androidx.work.t_2

import bh.Checks

import cb.ExtendedFabSize

import coil.request.NullRequestDataException
import coil.target.GenericViewTarget

import com.meltato.android.sdk.widgets.IkmNativeAdView
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.n_2
import com.fyber.fairbid.ads.FairBidListener
import com.fyber.fairbid.internal.FairBidState
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.internal.e_2
import com.fyber.fairbid.jk
import com.fyber.fairbid.mb_2
import com.fyber.fairbid.mediation.adapter.AdapterPool
import com.fyber.fairbid.mk
import com.fyber.fairbid.nk
import com.fyber.fairbid.qf_2
import com.fyber.fairbid.sdk.mediation.FairBidListenerHandler
import com.fyber.fairbid.sdk.testsuite.bus.EventBus
import com.fyber.fairbid.user.UserInfoKotlinWrapper
import com.fyber.fairbid.w7_2
import com.fyber.fairbid.xi_2
import com.fyber.inneractive.sdk.util.IAlog
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import e7.Options

import g7.Resource

import h5.ErrorResult
import h5.ImageLoadRequest
import h5.RequestOptions

import h7.ArrayPool
import h7.BitmapPool

import imagine.ai.art.photo.image.generator.Package.Records

import java.io.IOException
import java.nio.ByteBuffer
import java.util.Collections
import java.util.EnumMap
import java.util.concurrent.ExecutorService
import java.util.function.Function

import l5.ModelAdapter

import org.json.JSONException
import org.json.JSONObject

import app.ui.AdViewHolder
import app.ui.RecordAdapter

import tc.LanguageListAdapter

import u1.Measurement
import u1.WidgetMeasurer

import u3.Database
import u3.InsertAdapter
import u3.SharedStatement
import u3.SqlQuery

/**
 * Holder shared by several small behaviours: [b] selects the behaviour and
 * [c], [d] and [e] hold the values that behaviour works on.
 */
@Suppress("UNCHECKED_CAST")
open class a_2 :
    r2.ScrollViewListener,
    q2.ContentInfoSource,
    w4.TaskExecutor,
    q7.ResourceTranscoder<Drawable, ByteArray>,
    m2.ObjectPool<Any?>,
    ExtendedFabSize,
    ub.InstanceProvider {
    // (and v6.NativeAdLoadListener, kept in a_2.kt as listeners.AdViewListener)

    @JvmField
    var b: Int = 0

    /**
     * First value slot. Its type depends on the kind in b and is set by the matching constructor:
     * the lifecycle registry for kind 8, the view model store for kind 9, the database for kind
     * 12, the frame info for kind 16, and the options object for kind 0. Every method casts it to
     * the type its kind expects.
     */
    @JvmField
    var c: Any? = null

    /**
     * Second value slot, set by the same constructors. Examples are the handler for kind 8, the
     * factory for kind 9, the insert adapter for kind 12 and the state object for kind 0. A method
     * used with another kind's layout fails on its cast.
     */
    @JvmField
    var d: Any? = null

    /**
     * Third value slot. It holds, among others, the default extras for kind 9, the shared
     * statement for kind 12, the hardware policy for kind 14, and the value that z returns by
     * default for kind 16.
     */
    @JvmField
    var e: Any? = null

    companion object {
        /**
         * Set only by n, inside the class lock. Once built, every later call to n returns this
         * same instance.
         */
        @JvmField
        var f: a_2? = null

        @JvmField
        var g: a_2? = null

        /**
         * Reads the started-or-starting flag from the state object that e_2.b holds. M, p, q and R
         * check it so their settings change only before start. j checks it so it can warn first. P
         * sets this state to starting partway through, so from then on those setters do nothing.
         */
        @JvmStatic
        fun B(): Boolean =
            (e_2.b.d.value as FairBidState).isFairBidSdkStartedOrStarting()

        /**
         * D is used by H when a hardware config is requested, together with the policy in e. The
         * answer depends only on the config, on whether the request allows hardware bitmaps, and
         * on the state of the target view.
         */
        @JvmStatic
        fun D(request: ImageLoadRequest, config: Bitmap.Config?): Boolean {
            // A config that is not a hardware config needs no further checks, so it is always
            // allowed here.
            if (!c4.SizeDimension.isHardware(config)) {
                return true
            }
            // A hardware config is refused outright when the request does not allow hardware
            // bitmaps.
            if (!request.allowHardware) {
                return false
            }
            val target = request.target
            // Only view targets are checked further: a hardware bitmap cannot be drawn into a view
            // that is attached but not hardware accelerated. A detached view is still allowed,
            // since its acceleration state is not known yet.
            if (target is GenericViewTarget<*>) {
                val view = target.j()
                if (view.isAttachedToWindow && !view.isHardwareAccelerated) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun N(activity: Activity) {
            val mediationLauncher = e_2.b.C.value as nk
            nk.a(activity, jk.API)
        }

        /**
         * Returns the same started-or-starting flag as B. When that flag is false, it logs a
         * warning first.
         */
        @JvmStatic
        fun j(): Boolean {
            // B is read a second time, so a state change between the warning and the return is
            // seen.
            if (!B()) {
                Logger.warn("FairBid needs to be started. Call FairBid.start('<publisher_id>', activity) from either the onCreate or onResume methods in your Activity.")
            }

            return B()
        }

        /**
         * Synchronized on the class, so only one instance is ever built. The key is applied to the
         * configuration only on that first call; later keys are ignored.
         */
        @JvmStatic
        fun n(apiKey: String?): a_2? = synchronized(a_2::class.java) {
            // The null check runs inside the lock. A second caller that waited on the lock
            // therefore sees the instance the first caller built and does not build another.
            if (f == null) {
                val fairBid = e_2.b
                val sdkConfiguration = fairBid.h()
                sdkConfiguration.d = apiKey
                val sdkStateWrapper = fairBid.d.value as FairBidState
                val autoRequestingConfiguration = fairBid.h.value as qf_2

                // Built as kind 0 through the four-argument constructor. The auto-requesting
                // configuration goes to e, the SDK configuration to c and the state to d. This is
                // the layout that P, M, p and q rely on when they cast c to w7_2 and d to
                // FairBidState.
                f = a_2(autoRequestingConfiguration, sdkConfiguration, sdkStateWrapper, 0)
            }

            f
        }

        /**
         * Builds the error result for a failed request. For a NullRequestDataException the
         * fallback drawable is tried first, and the error drawable only when the fallback resolves
         * to null. Any other throwable goes straight to the error drawable. The drawable passed on
         * may still be null when neither resolves.
         */
        @JvmStatic
        fun r(request: ImageLoadRequest, throwable: Throwable): ErrorResult {
            val drawable: Drawable?
            if (throwable is NullRequestDataException) {
                val fallback = request.defaults.fallback
                var resolved = l5.RequestUtils.resolveDrawable(request, request.fallbackDrawable, request.fallbackResId, fallback)
                if (resolved == null) {
                    val error = request.defaults.error
                    resolved = l5.RequestUtils.resolveDrawable(request, request.errorDrawable, request.errorResId, error)
                }
                drawable = resolved
            } else {
                val error = request.defaults.error
                drawable = l5.RequestUtils.resolveDrawable(request, request.errorDrawable, request.errorResId, error)
            }
            return ErrorResult(drawable, request, throwable)
        }

        /**
         * Returns the value that xi_2.a gives for the two strings, cast to String. P treats a null
         * or empty result as a missing plugin.
         */
        @JvmStatic
        fun x(): String? = xi_2.a("com.fyber.fairbid.InjectionStatus", "pluginVersion") as String?
    }

    constructor(provider: LifecycleOwner) {
        b = 8
        c = LifecycleRegistry(provider)
        d = Handler()
    }

    /** Creates a provider that keeps its view models in [store] and builds new ones with [factory]. */
    constructor(store: ViewModelStore, factory: x0_2) : this(store, factory, 0)

    /** Creates a provider that also passes [defaultCreationExtras] to [factory]. */
    constructor(store: ViewModelStore, factory: x0_2, defaultCreationExtras: h3.Extras) {
        // Kind 9 layout, used by t and u. c is the store that keeps models by key, d is the
        // factory that builds missing models, and e holds the default extras that u copies for
        // each new model.
        b = 9
        c = store
        d = factory
        e = defaultCreationExtras
    }

    /**
     * Uses the owner's store and default extras. The factory is the owner's default when the owner
     * offers one, and t_2.q() otherwise.
     */
    constructor(owner: ViewModelStoreOwner) : this(
        owner.viewModelStore,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else t_2.q(),
        zj.ConnectionUtils.getDefaultCreationExtras(owner)
    )

    /**
     * Same as the owner constructor above, except that the given initializer factory replaces the
     * owner's default factory. The owner's default extras are still used.
     */
    constructor(owner: ViewModelStoreOwner, factory: h3.InitializerFactory) : this(
        owner.viewModelStore,
        factory,
        zj.ConnectionUtils.getDefaultCreationExtras(owner)
    )

    /**
     * Kind 4 layout, the one that E walks. d links to the next holder in the chain, or is null at
     * the end. e snapshots the resolved value now, so E can later tell whether the value in c has
     * changed since. The cast throws unless resolveResult is a j1.ResolvedValue.
     */
    constructor(resolveResult: j1.ResolveResult, next: a_2?) {
        b = 4
        c = resolveResult
        d = next
        e = (resolveResult as j1.ResolvedValue).value
    }

    /**
     * General constructor, used by n for kind 0. Note the order: the first argument goes to e, the
     * second to c and the third to d. The kind comes last.
     */
    constructor(tertiary: Any?, primary: Any?, secondary: Any?, kind: Int) {
        b = kind
        e = tertiary
        c = primary
        d = secondary
    }

    /**
     * Kind 23 layout. When json has no "ad" object, getJSONObject throws and the error is only
     * logged, so c stays null. d and e are stored either way.
     */
    constructor(json: JSONObject, response: com.fyber.inneractive.sdk.response.a_2?, extras: HashMap<*, *>?) {
        b = 23
        try {
            c = json.getJSONObject("ad").optString("markup")
        } catch (exception: JSONException) {
            IAlog.a("Failed extracting markup", exception)
        }
        d = response
        e = extras
    }

    /**
     * Kind 15 layout. e keeps the masks, and c and d start as lists sized for one entry per mask.
     * For example, three masks give three shape animations in c and three opacity animations in d.
     */
    constructor(masks: List<*>) {
        b = 15
        e = masks
        c = ArrayList<Any?>(masks.size)
        d = ArrayList<Any?>(masks.size)
        for (i in masks.indices) {
            val animations = c as MutableList<Any?>
            val path = (masks[i] as t5.Mask).path
            // c and d grow in step, one shape animation and one opacity animation per mask, so the
            // same index refers to the same mask.
            animations.add(app.animation.ShapeAnimation(path.keyframes as List<Nothing>))
            val opacity = (masks[i] as t5.Mask).opacity
            (d as MutableList<Any?>).add(opacity.createAnimation())
        }
    }

    /**
     * Kind 14 layout, used by H. c holds the image loader, d is read for the online check, and e
     * holds the hardware bitmap policy chosen below from the API level.
     */
    constructor(imageLoader: x4.ImageLoaderImpl, systemCallbacks: ModelAdapter) {
        b = 14
        c = imageLoader
        d = systemCallbacks
        val sdk = Build.VERSION.SDK_INT
        // On API 26 and above, unless the device is blocked, hardware bitmaps follow a fixed allow
        // policy. API 26 and 27 get the other policy object instead. Below 26, and on blocked
        // devices, a fixed deny policy is stored in e.
        if (sdk >= 26) {
            if (!l5.HardwareBitmapDevices.isBlocked) {
                e = if (sdk != 26 && sdk != 27) l5.FixedHardwareBitmapPolicy(true) else kotlin.jvm.internal.b0_2()
                return
            }
        } else {
            // This read has no effect on the result; below API 26 the deny policy is chosen either
            // way.
            l5.HardwareBitmapDevices.isBlocked
        }
        e = l5.FixedHardwareBitmapPolicy(false)
    }

    /**
     * Kind 12 layout. C inserts through the adapter in d, J runs the shared statement in e, and y
     * queries the database in c directly. Both helpers are built with this holder and the same
     * database.
     */
    constructor(database: Database) {
        b = 12
        c = database
        d = t4.DaoInsertAdapter(this, database, 2)
        e = t4.DaoStatement(this, database, 2)
    }

    /**
     * Kind 28 layout. d and e are two separate per-key caches, either of which can be passed to G.
     * c is the source that G hands to every compute function.
     */
    constructor(source: tc.ValueSource) {
        b = 28
        d = EnumMap<LanguageListAdapter, Int>(LanguageListAdapter::class.java)
        e = EnumMap<LanguageListAdapter, Int>(LanguageListAdapter::class.java)
        c = source
    }

    /**
     * Tasks run in order through the serial wrapper. Main-thread work is posted with the main
     * looper handler.
     */
    constructor(executor: ExecutorService) {
        // Kind 13 layout. s submits work to the serial wrapper in c. d is a handler on the main
        // looper, and e is a main-thread executor built with this holder.
        b = 13
        d = Handler(Looper.getMainLooper())
        e = w4.MainThreadExecutor(this, 0)
        c = u4.SerialExecutor(executor)
    }

    /**
     * Kind 16 layout. c holds one FrameInfo that A reuses for every frame. e is the value that the
     * default z returns.
     */
    constructor(value: m5.CallbackValue?) {
        b = 16
        c = z5.FrameInfo()
        e = value
    }

    /**
     * Kind 5 sets only e and d and leaves c null. For that reason toString prints empty brackets
     * unless c is set later.
     */
    constructor(ownerRow: r1.GoalRow, row: r1.GoalRow) {
        b = 5
        e = ownerRow
        d = row
    }

    /**
     * The mask argument is not used. The provider is built with the empty extras instance as its
     * defaults.
     */
    constructor(store: ViewModelStore, factory: x0_2, mask: Int) : this(store, factory, h3.EmptyExtras.instance)

    /**
     * Kind 2 layout. w reads d as the LocationManager, c keeps the context, and e holds a new
     * androidx.appcompat.app.x0_2.
     */
    constructor(context: Context, locationManager: LocationManager) {
        b = 2
        e = androidx.appcompat.app.x0_2()
        c = context
        d = locationManager
    }

    /**
     * Kind 6 layout. Q fills the list in c with widgets to solve, F reuses the single Measurement
     * in d, and O lays out the container kept in e.
     */
    constructor(container: t1.LayoutContainer) {
        b = 6
        c = ArrayList<Any?>()
        d = Measurement()
        e = container
    }

    /**
     * Kind 19 layout, used by o and v. c is the rewinder built over stream and the pool, d is the
     * array pool and e is the parser list.
     */
    constructor(arrayPool: ArrayPool?, stream: w7.PassthroughInputStream?, parsers: List<*>?) {
        b = 19
        // Both the pool and the parsers are checked for null before any are stored.
        Checks.checkNotNull(arrayPool)
        d = arrayPool
        Checks.checkNotNull(parsers)
        e = parsers
        c = n_2(stream, arrayPool)
    }

    constructor(kind: Int) {
        b = kind
        // Kinds 24 and 25 keep all fields null. Kind 16 gets a fresh frame info. Every other kind
        // gets empty lists in c and d.
        if (kind != 16) {
            if (kind != 24) {
                if (kind != 25) {
                    c = Collections.emptyList<Any?>()
                    d = Collections.emptyList<Any?>()
                    return
                }
                return
            }
            return
        }
        // Same start as the kind 16 constructor that takes a value. Here e is left null, so the
        // default z returns null.
        c = z5.FrameInfo()
        e = null
    }

    /**
     * Kind 20 layout. It differs from kind 19: c is the pool, d the parsers and e the rewinder
     * over the descriptor. For this kind, o and v take their else branches, which read these
     * fields.
     */
    constructor(descriptor: ParcelFileDescriptor?, parsers: List<*>?, arrayPool: ArrayPool?) {
        b = 20
        Checks.checkNotNull(arrayPool)
        c = arrayPool
        Checks.checkNotNull(parsers)
        d = parsers
        e = n_2(descriptor)
    }

    /**
     * Fills the shared FrameInfo in c and passes it to z. The default z ignores the frame and
     * returns e, so for kind 16 the result is the stored value unless a subclass overrides z.
     */
    fun A(widthMeasureSpec: Float, heightMeasureSpec: Float, baseline: Any?, widget: Any?, container: Float, widthUnit: Float, heightUnit: Float): Any? {
        with(c as z5.FrameInfo) {
            this.frameStart = widthMeasureSpec
            this.frameEnd = heightMeasureSpec
            this.startValue = baseline
            // The fields are reused for each frame, so every one is overwritten before z reads it.
            this.endValue = widget
            this.linearProgress = container
            this.interpolatedProgress = widthUnit
            this.overallProgress = heightUnit
        }
        return z(c as z5.FrameInfo)
    }

    /**
     * The insert and the success mark both happen inside one transaction; endTransaction in
     * finally rolls it back if the insert throws.
     */
    fun C(systemIdInfo: SystemIdInfo) {
        (c as Database).assertNotSuspendingTransaction()
        (c as Database).beginTransaction()
        try {
            (d as InsertAdapter<SystemIdInfo>).insert(systemIdInfo)
            (c as Database).setTransactionSuccessful()
        } finally {
            (c as Database).endTransaction()
        }
    }

    /** True when the current value is no longer [e], or when the holder chained in [d] reports the same. */
    fun E(): Boolean {
        // The check passes while the current value is still the same object as e. It then fails
        // unless a chained holder exists and reports true, so a null chain ends the walk with
        // false.
        if ((c as y.ValueState<*>).value === e) {
            // For example, in a chain a to b where a's value is unchanged but b's has changed, a
            // returns true through b. If b were also unchanged and had no next holder, a would
            // return false.
            val next = d as a_2?
            if (next == null || !next.E()) {
                return false
            }
        }
        return true
    }

    /** Measures [widget] with [measurer] and tells whether another solver pass is needed. */
    fun F(strategy: Int, widget: t1.LayoutWidget, measurer: WidgetMeasurer): Boolean {
        // d is one Measurement object reused for each call, so every field it shares is reset here
        // before measuring.
        val measure = d as Measurement
        val behaviours = widget.dimensionBehaviours
        measure.horizontalBehaviour = behaviours[0]
        measure.verticalBehaviour = behaviours[1]
        measure.horizontalDimension = widget.getWidth()
        (d as Measurement).verticalDimension = widget.getHeight()
        val current = d as Measurement
        current.measuredNeedsSolverPass = false
        current.measureStrategy = strategy
        val matchConstraint = t1.DimensionBehaviour.MATCH_CONSTRAINT
        val horizontalMatch = current.horizontalBehaviour == matchConstraint
        val verticalMatch = current.verticalBehaviour == matchConstraint
        // A ratio can only drive a dimension that is a match constraint and has a ratio above
        // zero.
        val horizontalUseRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        // For example, a widget with ratio 1.5 and behaviours MATCH_CONSTRAINT and FIXED gets
        // horizontalUseRatio true and verticalUseRatio false. With a ratio of 0, both are false
        // whatever the behaviours are.
        val verticalUseRatio = verticalMatch && widget.dimensionRatio > 0.0f
        val fixed = t1.DimensionBehaviour.FIXED
        val matchConstraintDefaults = widget.matchConstraintDefaults
        // A match-constraint default of 4 together with a ratio is measured as fixed, so the
        // measurer gets a concrete size on that axis.
        if (horizontalUseRatio && matchConstraintDefaults[0] == 4) {
            current.horizontalBehaviour = fixed
        }
        if (verticalUseRatio && matchConstraintDefaults[1] == 4) {
            current.verticalBehaviour = fixed
        }
        // The measurer writes its results into the same shared Measurement. The widget's size and
        // baseline are then copied back from it.
        measurer.measure(widget, current)
        widget.setWidth((d as Measurement).measuredWidth)
        widget.setHeight((d as Measurement).measuredHeight)
        val result = d as Measurement
        widget.hasBaseline = result.measuredHasBaseline
        widget.baselineDistance = result.measuredBaseline
        // A baseline counts only when its distance is above zero, whatever the measurer reported.
        widget.hasBaseline = widget.baselineDistance > 0
        // The strategy is reset to 0 so a later use of the shared measurement does not inherit it.
        result.measureStrategy = 0
        // The flag was cleared before measuring, so true here means this call's measurer asked for
        // another solver pass.
        return result.measuredNeedsSolverPass
    }

    /** Computes a value for [key], keeping it in [cache] when the key allows caching. */
    fun G(key: LanguageListAdapter, cache: EnumMap<LanguageListAdapter, Int>, compute: Function<tc.ValueSource?, Int>): Int? {
        // Keys that do not use the cache are computed again on every call.
        if (!key.usesCache()) {
            return compute.apply(c as tc.ValueSource?)
        }
        var value = cache[key]
        // A missing entry is computed once and stored, so later calls with the same key reuse it.
        if (value == null) {
            value = compute.apply(c as tc.ValueSource?)
            // A null result from compute is stored too. Because cache[key] then reads null again,
            // that key is computed again on the next call.
            cache[key] = value
        }
        return value
    }

    /**
     * Builds the RequestOptions for request at size sample. The bitmap config comes from D and the
     * policy in e, the network policy depends on the online state in d, and the scale depends on
     * whether both sizes are known.
     */
    fun H(request: ImageLoadRequest, sample: i5.TargetSize): RequestOptions {
        // The requested config is kept only when no transformation rules it out (either there are
        // no transformations or the config is one of the transformation configs) and, for a
        // hardware config, both the target check in D and the hardware policy in e accept this
        // size. Every other case falls back to ARGB_8888.
        val config = if ((request.transformations.isEmpty() || ej.ArrayUtils.contains(l5.BitmapConfigs.transformationConfigs, request.bitmapConfig))
            && (!c4.SizeDimension.isHardware(request.bitmapConfig)
                    || D(request, request.bitmapConfig) && (e as l5.HardwareBitmapPolicy).allowsHardware(sample))
        ) {
            request.bitmapConfig
        } else {
            // For example, a HARDWARE config on a request that disallows hardware fails D, so
            // ARGB_8888 is used. The same happens to a config outside the transformation configs
            // when there are transformations.
            Bitmap.Config.ARGB_8888
        }
        // While offline the network policy is replaced by the constant 4 instead of the request's
        // own policy.
        val allowHardware = if ((d as ModelAdapter).isOnline) request.networkCachePolicy else 4
        val undefined = i5.UndefinedDimension.instance
        // The request's scale is used only when both width and height are known; if either is the
        // undefined dimension, the constant 2 is used instead.
        val memoryPolicy = if (sample.width != undefined && sample.height != undefined) request.scale else 2
        // RGB 565 stays possible only without transformations and never for an ALPHA_8 config.
        val disallowAnimatedImage = request.allowRgb565 &&
                request.transformations.isEmpty() &&
                config != Bitmap.Config.ALPHA_8
        // Arguments are matched by position. The fifth is the scale or 2 chosen above, and the
        // last is the network policy or 4 chosen from the online state.
        return RequestOptions(
            request.context, config, request.colorSpace, sample, memoryPolicy, l5.RequestUtils.allowInexactSize(request),
            disallowAnimatedImage, request.premultipliedAlpha, request.diskCacheKey, request.headers, request.tags,
            request.parameters, request.memoryCachePolicy, request.diskCachePolicy, allowHardware
        )
    }

    /** Runs the pending runnable, if any, and posts a new one for [event] at the front of the queue. */
    fun I(event: m_2) {
        (e as u0_2?)?.run()
        val runnable = u0_2(c as LifecycleRegistry, event)
        // e keeps the latest runnable, so the next call can run it before it queues a newer one.
        e = runnable
        (d as Handler).postAtFrontOfQueue(runnable)
    }

    /**
     * Runs the shared statement from e inside one transaction, with workSpecId bound to its first
     * parameter.
     */
    fun J(workSpecId: String?) {
        (c as Database).assertNotSuspendingTransaction()
        // The shared statement is borrowed, and it is released in finally even when the update
        // fails.
        val statement: z3.SqlStatement = (e as SharedStatement).acquire()
        // A null id is bound as SQL NULL rather than as a string.
        if (workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, workSpecId)
        }
        (c as Database).beginTransaction()
        try {
            statement.executeUpdateDelete()
            (c as Database).setTransactionSuccessful()
        } finally {
            (c as Database).endTransaction()
            (e as SharedStatement).release(statement)
        }
    }

    /**
     * Builder setter. A null name throws at once instead of only when k is called, and the name
     * goes to c, where k reads it.
     */
    fun K(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        c = backendName
    }

    /**
     * A null priority throws here. e holds the priority that k requires.
     */
    fun L(priority: z9.TransportPriority?) {
        if (priority == null) {
            throw NullPointerException("Null priority")
        }
        e = priority
    }

    /**
     * Each setting below takes effect only before the SDK starts. It also appends a line to the
     * start options text in c, which is logged at start.
     */
    fun M() {
        if (!B()) {
            val configuration = c as w7_2
            configuration.f = "${configuration.f}\n user is a child: explicitly set as true"
            UserInfoKotlinWrapper.setIsChild(true)
        }
    }

    /**
     * Resizes widget to the new width and height with its minimums lifted, then lays out the
     * container in e with control as the pass. For example, a stored minimum of -5 comes back as
     * 0, and one of 40 comes back unchanged.
     */
    fun O(widget: t1.LayoutContainer, control: Int, newWidth: Int, newHeight: Int) {
        // Store the minimum dimensions before resolving
        val left = widget.minWidth
        val top = widget.minHeight
        // Reset them, so the layout can be resolved into the new size
        widget.minWidth = 0
        widget.minHeight = 0
        widget.setWidth(newWidth)
        widget.setHeight(newHeight)
        // Put the minimum dimensions back, never below zero
        widget.minWidth = if (left < 0) { 0 } else { left }
        widget.minHeight = if (top < 0) { 0 } else { top }
        val target = e as t1.LayoutContainer
        // The pass value is stored on the container in e before it lays out.
        target.pass = control
        target.layout()
    }

    /**
     * Synchronized so two starts cannot both see the never-started state. The start runs only
     * once, and never while the SDK is disabled.
     */
    @Synchronized
    fun P(activity: Activity) {
        // Both checks read the state object in d, the same one that B reads through e_2.b. So this
        // also decides what the setters see.
        if ((d as FairBidState).hasNeverBeenStarted() && !(d as FairBidState).isFairBidDisabled()) {
            try {
                Logger.debug("Start options: " + (c as w7_2).f)
                val internals = e_2.a
                val fairBid = e_2.b
                // This call runs before the startability check, so it happens even when the SDK is
                // then disabled.
                fairBid.d().a(activity)
                // An activity that cannot start the SDK disables it instead of throwing.
                if (!(d as FairBidState).canSDKBeStarted(activity)) {
                    (d as FairBidState).disableSDK()
                } else {
                    val storage = (fairBid.B.value as mb_2).a
                    storage.b()
                    storage.a()
                    storage.c()
                    Logger.init(activity)
                    fairBid.b().j.a()
                    val reporter = internals.n()
                    reporter.a(activity)
                    (d as FairBidState).setFairBidStarting()
                    val configuration = c as w7_2
                    reporter.a(configuration.e.getValue(configuration, w7_2.g[0]) as Boolean)
                    val mediationLauncher = fairBid.C.value as nk
                    val config = fairBid.l()
                    EventBus.registerReceiver(1, mk(mediationLauncher, activity, config))
                    Logger.debug("SDK has been started: auto-requesting = " + (c as w7_2).b.get())
                    // An empty plugin version counts as a missing plugin, and only a warning is
                    // logged.
                    if (TextUtils.isEmpty(x())) {
                        Logger.warn("FairBid - You are missing the FairBid SDK Plugin in your integration.")
                        Logger.warn("FairBid - Please, follow the integration guide under https://developer.digitalturbine.com/hc/en-us/articles/360010079657-Android-SDK-Integration")
                    }
                }
            } catch (exception: RuntimeException) {
                // Any RuntimeException is logged and reported, and the adapter pool is included
                // only when the state had already reached starting. The exception is then rethrown
                // to the caller, so callers see the failure.
                Logger.error(String.format("FairBid encountered a runtime exception and is now disabled. Error: %s",
                    exception.message))
                val pool: AdapterPool? = if ((d as FairBidState).isFairBidSdkStartedOrStarting()) e_2.b.a() else null
                e_2.b.e().a(exception, pool)
                throw exception
            }
        }
    }

    fun Q(container: t1.LayoutContainer) {
        // The list is rebuilt on each call. It holds only children that are match constraint on at
        // least one axis, and the dependency graph is marked dirty so it gets rebuilt.
        val widgetsToSolve = c as ArrayList<t1.LayoutWidget>
        widgetsToSolve.clear()
        val count: Int = container.children.size
        for (i: Int in 0 until count) {
            val widget = container.children.get(i) as t1.LayoutWidget
            val vs = widget.dimensionBehaviours
            // For example, a child that is FIXED horizontally and MATCH_CONSTRAINT vertically is
            // added, while a child that is FIXED on both axes is skipped.
            if (vs[0] == t1.DimensionBehaviour.MATCH_CONSTRAINT || vs[1] == t1.DimensionBehaviour.MATCH_CONSTRAINT) {
                widgetsToSolve.add(widget)
            }
        }
        container.dependencyGraph.dirty = true
    }

    /**
     * The listener is replaced only before the SDK starts.
     */
    fun R(listener: FairBidListener?) {
        if (!B()) {
            (e_2.b.r_3.value as FairBidListenerHandler).setFairBidListener(listener)
        }
    }

    /**
     * The item is marked released before it goes back to the pool so later use can be detected.
     * The list is cleared unless the reset kind in d is 5.
     */
    final override fun release2(instance: Any?): Boolean {
        if (instance is x7.PoolableItem) {
            instance.getStateVerifier().isReleased = true
        }
        when ((d as t_2).b) {
            5 -> {}
            else -> { (instance as MutableList<*>).clear() }
        }
        // The answer tells whether the backing pool in e accepted the instance.
        return (e as m2.ObjectPool<Any?>).release2(instance)
    }

    final override fun acquire(): Any {
        // A pooled instance is preferred; the factory in c is used only when the pool is empty.
        val acquired = (e as m2.ObjectPool<Any?>).acquire()
            ?: (c as x7.ObjectFactory<Any>).create().also { newInstance ->
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) Log.v("FactoryPools", "Created new " + newInstance.javaClass)
            }
        // An item handed out is marked not released again, which mirrors the flag set in release2.
        if (acquired is x7.PoolableItem) {
            acquired.getStateVerifier().isReleased = false
        }
        return acquired
    }

    final override fun getCollapsedWidth() = (e as ExtendedFloatingActionButton).B

    /**
     * Bitmap drawables are wrapped in a pooled resource using the pool in c and passed to the
     * bitmap transcoder in d. GIF drawables go whole to the transcoder in e. Any other drawable
     * gives null.
     */
    final override fun transcode(toTranscode: Resource<Drawable>, options: Options): Resource<ByteArray>? {
        val drawable = toTranscode.get()
        return when (drawable) {
            is BitmapDrawable -> (d as q7.ResourceTranscoder<Bitmap, ByteArray>).transcode(
                n7.PooledBitmapResource.obtain(drawable.bitmap, c as BitmapPool?), options)
            is p7.GifDrawable -> (e as q7.ResourceTranscoder<Drawable, ByteArray>).transcode(toTranscode, options)
            else -> null
        }
    }

    final override fun setupScrollView(view: NestedScrollView) {
        i_2.c(view, c as View?, d as View?)
    }

    final override fun getFallback(): Any? = null

    /**
     * For this content source, c holds the uri, d the description and e the fallback uri.
     * getFallback always returns null.
     */
    final override fun getUri(): Uri? = c as Uri?

    final override fun getDescription(): ClipDescription? = d as ClipDescription?

    final override fun getHeight(): Int {
        // A height of -1 takes the size from c. A height of 0 or -2 takes the size from d. Any
        // other value is used as it is.
        return if ((e as ExtendedFloatingActionButton).I == -1) {
            (c as ExtendedFabSize).getHeight()
        } else {
            if ((e as ExtendedFloatingActionButton).I == 0 || (e as ExtendedFloatingActionButton).I == -2) {
                (d as ExtendedFabSize).getHeight()
            } else {
                (e as ExtendedFloatingActionButton).I
            }
        }
    }

    /**
     * A width of 0 means wrap content (-2). A height of 0 also means wrap content.
     */
    final override fun getLayoutParams(): ViewGroup.LayoutParams = ViewGroup.LayoutParams(
        if ((e as ExtendedFloatingActionButton).H == 0) { -2 } else {
            (e as ExtendedFloatingActionButton).H
        },
        if ((e as ExtendedFloatingActionButton).I != 0) { (e as ExtendedFloatingActionButton).I }
        else { ViewGroup.LayoutParams.WRAP_CONTENT }
    )

    /**
     * The width follows the same rules as the height: -1 uses c, 0 or -2 uses d, and any other
     * value is used as it is.
     */
    final override fun getWidth() = if ((e as ExtendedFloatingActionButton).H != -1) {
        if ((e as ExtendedFloatingActionButton).H != 0 && (e as ExtendedFloatingActionButton).H != -2) {
            (e as ExtendedFloatingActionButton).H
        } else {
            (d as ExtendedFabSize).getWidth()
        }
    } else {
        (c as ExtendedFabSize).getWidth()
    }

    final override fun clear2() {}

    final override fun getFallbackUri(): Uri? = e as Uri?

    fun k(): ca.TransportContextImpl {
        // Every missing property is appended before the check. A builder with neither set
        // therefore reports both names in one exception.
        var missingProps = if ((c as String?) == null) " backendName" else ""
        if ((e as z9.TransportPriority?) == null) missingProps += " priority"
        if (missingProps.isNotEmpty()) { throw IllegalStateException("Missing required properties:$missingProps") }
        // d is passed on as it is and may be null. Only the name and the priority are required.
        return ca.TransportContextImpl(
            c as String,
            d as ByteArray?,
            e as z9.TransportPriority
        )
    }

    fun l(): ha.SchedulingConfigValue {
        // Like k, every missing field is listed before the exception is thrown.
        var missingProps = if ((c as Long?) == null) " delta" else ""
        if ((d as Long?) == null) missingProps += " maxAllowedDelay"
        if ((e as Set<*>?) == null) missingProps += " flags"
        if (missingProps.isNotEmpty()) { throw IllegalStateException("Missing required properties:$missingProps") }
        return ha.SchedulingConfigValue(c as Long, d as Long, e as Set<Nothing>)
    }

    final override fun getCollapsedHeight() = (e as ExtendedFloatingActionButton).A

    fun o(opts: BitmapFactory.Options?): Bitmap? {
        // The source depends on the kind: 18 decodes the rewound byte buffer, 19 resets the
        // recyclable stream first, and the rest decode from the file descriptor.
        return when (b) {
            18 -> {
                val data = w7.ByteBufferUtils.rewind(c as ByteBuffer)
                val stream = z4.ByteBufferInputStream(data)
                BitmapFactory.decodeStream(stream, null, opts)
            }
            19 -> {
                val bitmapFactory = (c as n_2).c as n7.RecyclableInputStream
                // v resets this same stream before reading the header. Because both calls rewind
                // first, either can run before the other.
                bitmapFactory.reset()
                BitmapFactory.decodeStream(bitmapFactory, null, opts)
            }
            else -> {
                val parcelFileDescriptor = (e as n_2).c()
                val fileDescriptor = parcelFileDescriptor.fileDescriptor
                BitmapFactory.decodeFileDescriptor(fileDescriptor, null, opts)
            }
        }
    }


    /**
     * Like M, this changes nothing once the SDK is started or starting. Otherwise it records the
     * setting in the start options text and writes false to the configuration's c.
     */
    fun p() {
        if (!B()) {
            val configuration = c as w7_2
            configuration.f = "${configuration.f}\n advertising ID: explicitly disabled"
            configuration.c = false
        }
    }

    /**
     * Follows the same rule as M and p. Before start, it records the setting and sets the
     * configuration's auto-request flag b to false, which P later logs.
     */
    fun q() {
        if (!B()) {
            val configuration = c as w7_2
            configuration.f = "${configuration.f}\n auto request: explicitly disabled"
            configuration.b.set(false)
        }
    }

    fun s(runnable: Runnable) {
        (c as u4.SerialExecutor).execute(runnable)
    }

    fun <T : ViewModel> t(modelClass: Class<T>): T {
        // Local and anonymous classes have no canonical name, so no stable key can be built for
        // them.
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key is the fixed prefix plus the canonical name, so every caller asking for the same
        // class gets the same stored instance.
        return u(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName")
    }

    final override fun toString(): String {
        when (b) {
            5 -> {
                val variable = c as r1.Variable?
                var s = "[ "
                if (variable != null) {
                    // Exactly nine strength values are printed. A null variable prints empty
                    // brackets.
                    for (i in 0 until 9) {
                        // The strength vector must hold at least nine entries, or indexing here
                        // throws.
                        s = StringBuilder(s).append((c as r1.Variable).strengthVector[i]).append(" ").toString()
                    }
                }
                return StringBuilder(s).append("] ").append(c as r1.Variable?).toString()
            }
            else -> return super.toString()
        }
    }

    fun <T : ViewModel> u(modelClass: Class<T>, key: String): T {
        val store = c as ViewModelStore
        // An instance already kept under this key is reused only when it has the requested class.
        // A saved-state factory that has a lifecycle first gets its handle attached to that
        // instance.
        val existing = store.a.get(key) as ViewModel?
        if (modelClass.isInstance(existing)) {
            // Only the factory in d is checked. The saved-state handle is attached only when that
            // factory is a z0_2.
            val factory = d as x0_2?
            val requeryFactory: z0_2? = if (factory is z0_2) factory else null
            if (requeryFactory != null) {
                val savedStateFactory = requeryFactory as s0_2
                val lifecycle = savedStateFactory.e
                if (lifecycle != null) {
                    // The non-null assertion on f means that a factory with a lifecycle must also
                    // have f set, or this throws.
                    j6.SavedStateAttacher.attachHandleIfNeeded(existing!!, savedStateFactory.f!!, lifecycle)
                }
            }
            return existing as T
        }
        // The default extras are copied so the view model key can be added without changing the
        // shared extras in e.
        val creationExtras = h3.MutableExtras(e as h3.Extras)
        creationExtras.map.put(a1.ExtrasKeys.viewModelKey, key)
        // The extras-aware create method is tried first. Factories that do not implement it throw
        // AbstractMethodError, and then the class-only create method is used.
        val viewModel: T = try {
            (d as x0_2).h(modelClass, creationExtras)
        } catch (error: AbstractMethodError) {
            (d as x0_2).j(modelClass)
        }
        // Storing the new model replaces any entry with the same key, and that older model is
        // cleared so it releases its resources.
        val previous = (c as ViewModelStore).a.put(key, viewModel) as ViewModel?
        previous?.onCleared()
        return viewModel
    }

    @Throws(IOException::class)
    fun v(): ImageHeaderParser.ImageType {
        // Each kind keeps its parsers and source in different fields, set by the matching
        // constructor, so the casts here must follow those layouts.
        when (b) {
            18 -> {
                val parsers = d as List<ImageHeaderParser>
                val buffer = w7.ByteBufferUtils.rewind(c as ByteBuffer)
                // A buffer that cannot be rewound gives UNKNOWN.
                return if (buffer == null) ImageHeaderParser.ImageType.UNKNOWN else jh.HeaderParsers.getType(parsers, y_2(1, buffer))
            }
            19 -> {
                val parsers = e as List<ImageHeaderParser>
                val stream = (c as n_2).c as n7.RecyclableInputStream
                stream.reset()
                // For kind 19, d holds the array pool that the stream parser may use while it
                // reads the header.
                return jh.HeaderParsers.getStreamType(d as ArrayPool, stream, parsers)
            }
            else -> {
                val parsers = d as List<ImageHeaderParser>
                val rewinder = e as n_2
                val arrayPool = c as ArrayPool
                // The else branch covers kind 20 and any other kind. It reads through the rewinder
                // in e with the pool in c.
                return jh.HeaderParsers.getType(parsers, e7.RewinderTypeReader(rewinder, arrayPool))
            }
        }
    }

    /**
     * Used with the kind 2 layout, where d is the LocationManager.
     */
    fun w(provider: String?): Location? {
        try {
            // A disabled provider gives null. Any failure is logged and also gives null.
            return if ((d as LocationManager).isProviderEnabled(provider))
                { (d as LocationManager).getLastKnownLocation(provider) } else { null }
        } catch (exception: java.lang.Exception) {
            Log.d("TwilightManager", "Failed to get last known location", exception)
        }
        return null
    }

    fun y(workSpecId: String?): SystemIdInfo? {
        val query = SqlQuery.acquire(1,
            "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?")
        // A null id binds SQL NULL. Since work_spec_id = NULL matches no row, a null id always
        // gives null.
        if (workSpecId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, workSpecId)
        }
        (c as Database).assertNotSuspendingTransaction()
        // The transaction check runs after binding and before the query, so a misuse fails before
        // any cursor is opened.
        val cursor = zj.ConnectionUtils.query(c as Database, query)
        // The cursor and query are closed and released in finally even when the column lookup
        // throws. Only the first row is read; no row gives null.
        val info = try {
            val workSpecIdColumn = eh.CheckUtils.getColumnIndexOrThrow(cursor, "work_spec_id")
            val systemIdColumn = eh.CheckUtils.getColumnIndexOrThrow(cursor, "system_id")
            if (cursor.moveToFirst()) {
                val id = cursor.getString(workSpecIdColumn)
                val systemId = cursor.getInt(systemIdColumn)
                SystemIdInfo(id, systemId)
            } else {
                null
            }
        } finally {
            cursor.close()
            query.release()
        }
        return info
    }

    /**
     * Open so that subclasses can compute a value from the frame. This default ignores frameInfo
     * and returns e.
     */
    open fun z(frameInfo: z5.FrameInfo?): Any? = e

    /**
     * Builds a bundle from the config provided by c, the state provided by d and the context taken
     * from e's source. A null context throws instead of producing a bundle.
     */
    final override fun provide(): Any {
        val config = (c as ub.InstanceProvider).provide()
        val state = (d as ub.InstanceProvider).provide() as tb.ClientState?
        val context = (e as tb.ContextProvider).source.context
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return tb.ClientBundle(config as tb.ClientConfig?, state, context)
    }
}
