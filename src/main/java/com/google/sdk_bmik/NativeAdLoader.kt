/*
 * Loads AdMob native ads into a shared cache and renders them into ready-made or app-supplied
 * layouts. Every loader builds an AdLoader for one unit with muted video, except the exit loader,
 * which starts with sound. It wraps its success callback in a LoadedHandler, attaches an
 * AdListener object that receives the request start time, and calls loadAd on Dispatchers.IO, so
 * results arrive only through callbacks. Show methods call hasLoadedAd, which prunes and sorts
 * loadedList, then bind the chosen NativeAd into a NativeAdView and place it in the
 * native_ads_layout placeholder or the given container. Most of them then call markShown, notify
 * the listener and call loadMediationOrBannerAds to refill the cache. Paid events from every
 * binder go to trackAdmobRevenue, which converts micros and reports them to Adjust and the SDK's
 * own tracker.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsFloorDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmNativeAdView
import com.meltato.android.sdk.widgets.IkmWALF
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import core.CoreController
import imagine.ai.art.photo.image.generator.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.ScreenAds
import com.google.sdk_bmik.AdsListener
import app.ads2.NativeAdLoadedHandler as LoadedHandler
import app.ads2.NativeAdPaidListener

/**
 * Relies on state not declared here (loadedAds, loadedList, scope, loadScope(),
 * isLoadingMediation, isBannerBidEnabled) and on helpers such as setLoading, isPriorityBlocked and
 * markShown. None of the load methods returns a result; outcomes reach AdLoadListener and
 * AdsListener callbacks after loadAd completes.
 */
class NativeAdLoader : BaseAds2() {
	
	/**
	 * Current exit-screen native ad if available.
	 */
	var exitNativeAd: Pair<Any, NativeAd>? = null
	
	/**
	 * Preloads the backup native ad of the other-ads config, which the SDK's own ad screens show
	 * when the app is not live (open/inter "NCL"); nothing is loaded without a backup unit.
	 */
	fun fetchNativeAdsDetail(context: Context) {
		// Takes the AdMob unit id from the backup native config; any other network's id is not
		// considered here.
		val adId = CoreController.getInstance().backupNative.adUnitId(AdsName.AD_MOB.value)
		// A blank id, whether empty or only whitespace, means no backup unit, so no loader is
		// built and no callback fires.
		if (adId.isBlank()) return
		// The placement is always IN_APP and both listeners are null, so the loaded ad only lands
		// in the cache and nobody is told about the result.
		loadNativeAds(context, ScreenAds.IN_APP.value, AdsDetail(AdsName.AD_MOB.value, adId, AdsType.NATIVE_AD.value, true), null, null)
	}
	
	/**
	 * Loads an AdMob native ad for the placement unless more than one top-priority ad is already loaded.
	 */
	fun loadNativeAds(
		activity: Context, screen: String, adsDetail: AdsDetail, adsListener: AdsListener?, listener: AdLoadListener?
	) {
		// Counts entries that are loaded, hold a non-null ad and have priority 0; lower-priority
		// entries never block a new request.
		val readyPrimaryAds = loadedAds.filter { it.isLoaded && it.loadedAd != null && it.priority == 0 }
		// With two or more ready priority-0 ads the request is skipped and the listener gets
		// false. With exactly one ready, loading goes ahead, so the cache holds at most about two
		// such ads from this path.
		if (readyPrimaryAds.size > 1) {
			listener?.onAdLoaded(false)
			return
		}
		// The two holders are shared by reference: onFail is handed to both the success callback
		// and AdMobNativeListener, so the success and failure sides see the same slot.
		val onDone = Ref.ObjectRef<NativeAd?>()
		val onFail = Ref.ObjectRef<BaseLoadedAdsDto<*>?>()
		
		// Callback invoked once when the native ad is loaded.
		var callbackLoaded: ((NativeAd) -> Unit)? = NativeAdLoadedCallback3(onDone, onFail, adsDetail, listener, this)
		// The unit id is resolved from adsDetail for the AD_MOB network, not read directly from a
		// floor as in the chain loaders.
		val builder = AdLoader.Builder(activity, AdUnitIdResolver.getAdUnitId(AdsName.AD_MOB, adsDetail))
		// The callback sits inside a Ref so the handler reaches it by reference. The first
		// argument is a handler tag; this file uses 0 to 5, one per load path.
		builder.forNativeAd(LoadedHandler(0, Ref.ObjectRef<Any?>().apply { element = callbackLoaded }))
		
		// Configure media options for the request.
		val videoOptions: VideoOptions = VideoOptions.Builder().setStartMuted(true).build()
		val adOptions: NativeAdOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
		// Video starts muted for this request; loadExitNativeAds is the only path that sets the
		// opposite.
		builder.withNativeAdOptions(adOptions)
		// Captured just before the listener is built, so the listener's start time excludes the
		// option setup above but includes the whole network request.
		val startTime = System.currentTimeMillis()
		val adLoader = builder.withAdListener(
			AdMobNativeListener(startTime, adsDetail, listener, this, adsListener, onFail)
		).build()
		// loadAd runs on an IO coroutine in scope, so this method returns before any success or
		// failure callback.
		scope.launch(Dispatchers.IO) {
			adLoader.loadAd(AdRequest.Builder().build())
		}
	}
	
	/**
	 * Check if any ready native ad is available to show.
	 */
	fun getBestAd(): Boolean {
		// Returns true as soon as one loadedAds entry is loaded with a non-null ad; it neither
		// prunes nor sorts, unlike hasLoadedAd.
		return if (loadedAds.isEmpty()) false
		else loadedAds.any { it.isLoaded && it.loadedAd != null }
	}
	
	/**
	 * Drops unloaded items, sorts the rest and returns the best loaded one, preferring the "high" target.
	 */
	fun hasLoadedAd(): BaseLoadedAdsDto<Any>? {
		// Logs the list size before pruning, so the number may include entries about to be
		// removed.
		DebugLog.log("BaseNativeAds NativeAdmob getAdSize :" + loadedList.size)
		// The entries to drop are collected first and then removed as a set, so the list is not
		// changed while it is being filtered.
		loadedList.filter { !it.isLoaded }.let { expired -> loadedList.removeAll(expired.toSet()) }
		// Any exception thrown by the comparator is swallowed and the list keeps whatever order it
		// has at that point.
		kotlin.runCatching {
			// Sorting is skipped for zero or one entry, where order does not matter.
			if (loadedList.size > 1) {
				loadedList.sortWith(BaseLoadedAdsPriorityComparator())
			}
		}
		// A "high" target wins even when it sorts later. Example: sorted list [A normal, B high]
		// returns B, not A.
		val bestLoadedHigh = loadedList.find { it.isLoaded && it.loadedAd != null && it.adsTarget == "high" }
		// Without a "high" entry, the first loaded entry in sorted order is returned. The entry
		// stays in loadedList; show methods pass it to markShown afterwards.
		val bestLoaded = bestLoadedHigh ?: loadedList.find { it.isLoaded && it.loadedAd != null }
		return bestLoaded
	}
	
	/**
	 * Starts mediation loading when needed, then loads AdMob natives directly or through the banner-bid config.
	 */
	fun loadMediationOrBannerAds(
		activity: Context, adsListener: AdsListener, listener: AdLoadListener?, adsDetail: AdsDetail, screen: String, trackingScreen: String
	) {
		// A mediation load starts only when none is already in progress and no loaded "mediation"
		// entry exists; this step runs independently of the native load below.
		if (!isLoadingMediation) {
			if (hasLoadedMediationAd(this)) {
				DebugLog.log("BaseNativeAds NativeAdmob : loadMediationAds is ready")
			} else {
				// The empty holder goes to MediationDtoCallback together with the context and
				// listener, for use once getMediationDto delivers its config.
				val mediationRef = Ref.ObjectRef<com.meltato.android.sdk.model.dto.SdkMediationDetail?>()
				CoreController.getInstance().getMediationDto(MediationDtoCallback(this, mediationRef, activity, adsListener))
			}
		} else {
			DebugLog.log("BaseNativeAds NativeAdmob : loadMediationAds is loading")
		}
		// When isBannerBidEnabled is true, one AdMob native is requested directly for adsDetail
		// and the banner-bid config is not fetched.
		if (isBannerBidEnabled) {
			loadNativeAds(activity, screen, adsDetail, adsListener, listener)
			return
		}
		// Otherwise the banner-bid config is requested, and NativeLoadCallback receives it
		// together with every argument needed to run the load, including trackingScreen.
		CoreController.getInstance().getBannerBidAds(
			NativeLoadCallback(this, activity, screen, adsDetail, adsListener, listener, trackingScreen)
		)
	}
	
	/**
	 * Launch all native ad units in parallel and notify each completion.
	 */
	fun fetAdsParallel(
		context: Context, screen: String, adsListener: AdsListener?, adsFloorDetails: ArrayList<AdsFloorDetail>, listener: AdLoadListener?
	) {
		try {
			// One counter is shared by every per-floor success and failure callback, so
			// completions from all parallel requests can be tallied against itemAdSize.
			val resultCount = Ref.IntRef()
			// The loading flag is raised before any request; in this method it is cleared only in
			// the catch block below.
			setLoading(true)
			// itemAdSize counts every floor, blocked ones included, because blocked floors still
			// report a completion through their failure callback.
			val itemAdSize = adsFloorDetails.size
			DebugLog.log("BaseNativeAds NativeAdmob fetAdsParallel: start load ads $screen, itemAdSize=$itemAdSize")
			// Sorting only sets the order in which requests are launched; none waits for another,
			// so results may arrive in any order.
			for (adsFloorDetail in adsFloorDetails.sortedWith(AdsFloorDetailComparator())) {
				// Each floor supplies its own AdMob unit id instead of going through
				// AdUnitIdResolver.
				val builder = AdLoader.Builder(context, adsFloorDetail.adUnitId(AdsName.AD_MOB.value))
				
				// Success handler for each parallel request.
				var callbackLoaded: ((NativeAd) -> Unit)? =
					NativeAdLoadedCallback(itemAdSize, listener, adsFloorDetail, this, resultCount)
				// Handler tag 1; each floor gets its own callback object holding the shared
				// counter.
				builder.forNativeAd(LoadedHandler(1, Ref.ObjectRef<Any?>().apply { element = callbackLoaded }))
				val videoOptions: VideoOptions = VideoOptions.Builder().setStartMuted(true).build()
				val adOptions: NativeAdOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
				builder.withNativeAdOptions(adOptions)
				
				// Per-item callback to tally completions across parallel loads.
				val failedLoadCallbackFunction = Ref.ObjectRef<Function0<Unit>?>()
				// The failure callback sits in a holder so it can be fired directly for blocked
				// floors or handed to the ad listener for real requests.
				failedLoadCallbackFunction.element =
					ParallelLoadCallback(itemAdSize, listener, adsFloorDetail, this, resultCount)
				// A blocked priority counts as finished at once, so the tally still reaches
				// itemAdSize. Example: with 3 floors and one blocked, one completion is recorded
				// here and two come from requests. The holder is then emptied and no loader is
				// built.
				if (isPriorityBlocked(adsFloorDetail.priority)) {
					failedLoadCallbackFunction.element?.invoke()
					failedLoadCallbackFunction.element = null
					continue
				}
				// Each floor records its own start time just before its loader is built.
				val startLoadAdTime = System.currentTimeMillis()
				val adLoader = builder.withAdListener(
					NativeAdmobListener2(startLoadAdTime, adsFloorDetail, failedLoadCallbackFunction, adsListener, this)
				).build()
				// Parallel requests use loadScope() rather than scope, unlike the single-ad
				// loaders.
				loadScope().launch(Dispatchers.IO) {
					adLoader.loadAd(AdRequest.Builder().build())
				}
			}
		} catch (e: Exception) {
			// Any exception while building loaders ends the loop, clears the loading flag and
			// reports failure; requests already launched in earlier iterations keep running.
			DebugLog.log("BaseNativeAds NativeAdmob fetAdsParallel: Exception")
			setLoading(false)
			if (listener != null) {
				AdsCallbackHelper.notifyFailed(listener)
			}
		}
	}
	
	/**
	 * Binds a loaded native ad to the views of an inflated native layout.
	 */
	fun bindNativeAdView(nativeAd: NativeAd, adView: NativeAdView, id: String) {
		// Registers paid-event kind 0 with the given id so revenue for this ad is reported under
		// that unit.
		nativeAd.setOnPaidEventListener(NativeAdPaidListener(id, nativeAd, 0))
		
		// Assign media and content views.
		adView.setMediaView(adView.findViewById(R.id.media_view))
		adView.setHeadlineView(adView.findViewById(R.id.ad_headline))
		adView.setBodyView(adView.findViewById(R.id.ad_body))
		adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action))
		adView.setIconView(adView.findViewById(R.id.ad_app_icon))
		(adView.getHeadlineView() as? TextView)?.text = nativeAd.headline
		// Visibility is set explicitly both ways, so a missing body is removed from the layout
		// (GONE) and a present one is always shown.
		if ((nativeAd.body) == null) {
			adView.getBodyView()?.visibility = View.GONE
		} else {
			adView.getBodyView()?.visibility = View.VISIBLE
			(adView.getBodyView() as? TextView)?.text = nativeAd.body
		}
		if ((nativeAd.callToAction) == null) {
			adView.getCallToActionView()?.visibility = View.GONE
		} else {
			adView.getCallToActionView()?.visibility = View.VISIBLE
			(adView.getCallToActionView() as? TextView)?.text = nativeAd.callToAction
		}
		// A missing icon is GONE; otherwise the drawable is set before the view is made visible.
		if ((nativeAd.icon) == null) {
			adView.getIconView()?.visibility = View.GONE
		} else {
			(adView.getIconView() as? ImageView)?.setImageDrawable((nativeAd.icon)?.drawable)
			adView.getIconView()?.visibility = View.VISIBLE
		}
		
		// Bind native ad to the view (mandatory for rendering).
		adView.setNativeAd(nativeAd)
		// The call-to-action view is registered as the click-confirming view only when the layout
		// has one.
		if ((adView.getCallToActionView()) != null) {
			adView.setClickConfirmingView(adView.getCallToActionView())
		}
		
		val vc = nativeAd.mediaContent?.videoController
		vc?.hasVideoContent()
	}
	
	/**
	 * Loads one floor of the sequential chain; a blocked priority reports straight back.
	 */
	fun loadAdsNext(context: Context, adsFloorDetail: AdsFloorDetail, listener: AdLoadListener, adsListener: AdsListener?) {
		// This cast, and the one below, require the listener to be a AdsFloorChainCallback; any
		// other AdLoadListener throws ClassCastException.
		if (isPriorityBlocked(adsFloorDetail.priority)) {
			(listener as AdsFloorChainCallback).onAdLoaded(false)
			return
		}
		// The unit id comes from the floor itself, as in fetAdsParallel.
		val builder = AdLoader.Builder(context, adsFloorDetail.adUnitId(AdsName.AD_MOB.value))
		// The same cast is done again to hand the chain callback to the success and failure
		// wrappers.
		val callbackFinish = listener as AdsFloorChainCallback
		var callbackLoaded: ((NativeAd) -> Unit)? = NativeAdLoadedCallback2(this, adsFloorDetail, callbackFinish)
		// Handler tag 2 marks the sequential chain's success callback.
		builder.forNativeAd(LoadedHandler(2, Ref.ObjectRef<Any?>().apply { element = callbackLoaded }))
		
		val videoOptions: VideoOptions = VideoOptions.Builder().setStartMuted(true).build()
		val adOptions: NativeAdOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
		builder.withNativeAdOptions(adOptions)
		// The failure holder carries a FailedLoadNotifier2 around the chain callback and is given
		// to AdMobNativeListener4 together with the floor.
		val callbackFailed = Ref.ObjectRef<Any?>()
		callbackFailed.element = FailedLoadNotifier2(callbackFinish)
		val startLoadAdTime = System.currentTimeMillis()
		val adLoader = builder.withAdListener(
			AdMobNativeListener4(startLoadAdTime, adsFloorDetail, callbackFailed, adsListener, this)
		).build()
		// The request runs on scope, not loadScope(), unlike fetAdsParallel.
		scope.launch(Dispatchers.IO) {
			adLoader.loadAd(AdRequest.Builder().build())
		}
	}
	
	/**
	 * Load eligible native items sequentially using AdsFloorDetail list.
	 */
	fun fetAdsSequent(
		context: Context, screen: String, adsListener: AdsListener?, adsFloorDetails: ArrayList<AdsFloorDetail>, trackingScreen: String, listener: AdLoadListener?
	) {
		try {
			// Loading is flagged before the first floor is requested; within this method only the
			// catch block clears it.
			setLoading(true)
			DebugLog.log("BaseNativeAds NativeAdmob fetAdsSequent: start load ads $screen")
			// The iterator is shared with AdsFloorChainCallback, which advances it after each
			// result; the floors are therefore loaded one at a time in AdsFloorPriorityComparator order.
			val iterator = adsFloorDetails.sortedWith(AdsFloorPriorityComparator()).iterator()
			// This wrapper around the outer listener is the chain's final callback, and it is also
			// called directly below when there are no floors.
			val callbackFailed = DelegatingAdListener2(listener, this)
			// Only the first floor is requested here; later floors are requested by
			// AdsFloorChainCallback through the shared iterator.
			if (iterator.hasNext()) {
				loadAdsNext(
					context,
					iterator.next(),
					AdsFloorChainCallback(this, iterator, context, screen, trackingScreen, callbackFailed, adsListener),
					adsListener
				)
			} else {
				// An empty floor list reports failure at once with false and sends no request.
				callbackFailed.onAdFailedToLoad(false)
			}
		} catch (e: Exception) {
			// An exception while starting the chain clears the loading flag and reports failure
			// when a listener is given.
			setLoading(false)
			if (listener != null) {
				AdsCallbackHelper.notifyFailed(listener)
			}
			e.printStackTrace()
		}
	}
	
	/**
	 * Shows the best loaded ad in one of the standard native layouts and reloads afterwards.
	 */
	fun showNativeAds(
		activity: Context, viewGroup: ViewGroup?, screen: String, trackingScreen: String, layoutType: AdsLayoutType, adsDetail: AdsDetail, adsListener: AdsListener, mAdsListener: AdLoadListener
	): BaseLoadedAdsDto<Any>? {
		// Both wrappers report to mAdsListener; exactly one of them is invoked on each path
		// through this method.
		val onLoadFail = NativeShowFail(mAdsListener)
		val onLoadDone = NativeShowDone(mAdsListener)
		// A null container fails at once and, unlike the empty-cache case, starts no reload.
		if (viewGroup == null) {
			onLoadFail.invoke()
			return null
		}
		// An empty cache fails and immediately starts a reload, so a later call may find an ad.
		if (loadedList.isEmpty()) {
			onLoadFail.invoke()
			loadMediationOrBannerAds(activity, adsListener, null, adsDetail, screen, screen)
			return null
		}
		
		// hasLoadedAd can still return null after pruning entries that are no longer loaded, so
		// this check is separate from the empty check.
		val item: BaseLoadedAdsDto<Any>? = hasLoadedAd()
		if (item == null) {
			onLoadFail.invoke()
			loadMediationOrBannerAds(activity, adsListener, null, adsDetail, screen, screen)
			return null
		}
		// Layout types not listed here fall back to the default layout; the safe cast yields null
		// if the inflated root is not a NativeAdView.
		val adView: NativeAdView? = when (layoutType) {
			AdsLayoutType.NORMAL_LAYOUT ->
				LayoutInflater.from(activity).inflate(R.layout.gmob_ik_native_ad_layout, null, false) as? NativeAdView
			AdsLayoutType.CUSTOM_MINI_LAYOUT ->
				LayoutInflater.from(activity).inflate(R.layout.gmob_ik_native_mini_layout, null, false) as? NativeAdView
			AdsLayoutType.CUSTOM_BOTTOM ->
				LayoutInflater.from(activity).inflate(R.layout.gmob_ik_native_bottom_layout, null, false) as? NativeAdView
			AdsLayoutType.CUSTOM_MEDIUM ->
				LayoutInflater.from(activity).inflate(R.layout.gmob_ik_native_medium_layout, null, false) as? NativeAdView
			else ->
				LayoutInflater.from(activity).inflate(R.layout.gmob_ik_native_default_layout, null, false) as? NativeAdView
		}
		DebugLog.log("BaseNativeAds NativeAdmob showNativeAds,p=" + item.priority)
		// When the inflated root is not a NativeAdView, binding and insertion are skipped, but the
		// item is still marked shown and success is still reported below.
		if (adView != null) {
			// The cached ad is cast to NativeAd?; a non-null object of another type throws
			// ClassCastException here.
			val unifiedNativeAd = item.loadedAd as NativeAd?
			unifiedNativeAd?.let { ad ->
				bindNativeAdView(ad, adView, item.adId ?: "")
			}
			// The ad is placed in the native_ads_layout placeholder inside viewGroup, replacing
			// what was there; without that placeholder nothing is added.
			viewGroup.findViewById<FrameLayout>(R.id.native_ads_layout)?.let { adPlaceholder ->
				adPlaceholder.removeAllViews()
				adPlaceholder.addView(adView)
			}
		}
		// The order is mark, report, then reload, so the reload sees the shown item already
		// handled by markShown.
		markShown(item)
		onLoadDone.invoke()
		loadMediationOrBannerAds(activity, adsListener, null, adsDetail, screen, screen)
		return item
	}
	
	/**
	 * Shows the best loaded ad in one of the custom native layouts and reloads afterwards.
	 */
	fun showCustomNativeAds(
		activity: Context, viewGroup: ViewGroup?, screen: String, trackingScreen: String, layoutType: AdsLayoutType, adsDetail: AdsDetail, adsListener: AdsListener, mAdsListener: AdLoadListener
	): BaseLoadedAdsDto<Any>? {
		// These wrappers report to mAdsListener like those in showNativeAds; each path invokes
		// exactly one of them.
		val onLoadFail = OnLoadFail(mAdsListener)
		val onLoadDone = OnLoadDone(mAdsListener)
		// A null container fails without a reload; an empty cache or no usable item fails and
		// reloads.
		if (viewGroup == null) {
			onLoadFail.invoke()
			return null
		}
		if (loadedList.isEmpty()) {
			onLoadFail.invoke()
			loadMediationOrBannerAds(activity, adsListener, null, adsDetail, screen, screen)
			return null
		}
		
		val item: BaseLoadedAdsDto<Any>? = hasLoadedAd()
		if (item == null) {
			onLoadFail.invoke()
			loadMediationOrBannerAds(activity, adsListener, null, adsDetail, screen, screen)
			return null
		}
		// Only ROUND_ALL_LAYOUT and GRID_LAYOUT have their own layouts; every other type uses the
		// generic custom layout.
		val layoutId: Int = when (layoutType) {
			AdsLayoutType.ROUND_ALL_LAYOUT -> R.layout.gmob_ik_admob_native_small_layout
			AdsLayoutType.GRID_LAYOUT -> R.layout.gmob_ik_native_custom_grid_layout
			else -> R.layout.gmob_ik_native_custom_layout
		}
		val inflater = LayoutInflater.from(activity)
		// This is a hard cast, so a layout whose root is not a NativeAdView throws here instead of
		// being skipped as in showNativeAds.
		val adView: NativeAdView = inflater.inflate(layoutId, null, false) as NativeAdView
		DebugLog.log("BaseNativeAds NativeAdmob showCustomNativeAds,p=" + item.priority)
		val unifiedNativeAd = item.loadedAd as NativeAd?
		unifiedNativeAd?.let { ad ->
			bindNativeAdViewCustom(ad, adView, item.adId ?: "")
		}
		// The whole container is cleared and receives the ad view, rather than a native_ads_layout
		// placeholder inside it.
		viewGroup.removeAllViews()
		viewGroup.addView(adView)
		markShown(item)
		onLoadDone.invoke()
		loadMediationOrBannerAds(activity, adsListener, null, adsDetail, screen, screen)
		return item
	}
	
	/**
	 * Binds a native ad to a custom layout that has no media view.
	 */
	fun bindNativeAdViewCustom(ad: NativeAd, adView: NativeAdView, id: String) {
		// Paid-event kind 1 is used for custom layouts.
		ad.setOnPaidEventListener(NativeAdPaidListener(id, ad, 1))
		
		// The custom layouts use their own "_custom" view ids; no media view is registered, so
		// only text and icon assets are shown.
		adView.setHeadlineView(adView.findViewById(R.id.ad_headline_custom))
		adView.setBodyView(adView.findViewById(R.id.ad_body_custom))
		adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action_custom))
		adView.setIconView(adView.findViewById(R.id.ad_app_icon_custom))
		(adView.getHeadlineView() as? TextView)?.text = ad.headline
		if ((ad.body) == null) {
			adView.getBodyView()?.visibility = View.GONE
		} else {
			adView.getBodyView()?.visibility = View.VISIBLE
			(adView.getBodyView() as? TextView)?.text = ad.body
		}
		if ((ad.callToAction) == null) {
			adView.getCallToActionView()?.visibility = View.GONE
		} else {
			adView.getCallToActionView()?.visibility = View.VISIBLE
			(adView.getCallToActionView() as? TextView)?.text = ad.callToAction
		}
		if ((ad.icon) == null) {
			adView.getIconView()?.visibility = View.GONE
		} else {
			(adView.getIconView() as? ImageView)?.setImageDrawable((ad.icon)?.drawable)
			adView.getIconView()?.visibility = View.VISIBLE
		}
		// The ad is registered without a click-confirming view, unlike bindNativeAdView.
		adView.setNativeAd(ad)
	}
	
	/**
	 * Load custom-layout native ads.
	 */
	fun loadCustomNativeAds(
		activity: Context, screen: String, adsDetail: AdsDetail, adsListener: AdsListener?, listener: AdLoadListener?
	) {
		// Unlike loadNativeAds, this path has no cap on ready priority-0 ads and always sends a
		// request.
		val startLoadAdTime = System.currentTimeMillis()
		val onDone = Ref.ObjectRef<Any?>()
		val onDoneFail = Ref.ObjectRef<BaseLoadedAdsDto<*>?>()
		// onDone and onDoneFail are shared by reference; onDoneFail is also handed to
		// NativeAdmobListener below.
		var callbackLoaded: ((NativeAd) -> Unit)? = AdMobNativeLoadCallback(onDone, onDoneFail, adsDetail, listener, this)
		val builder = AdLoader.Builder(activity, AdUnitIdResolver.getAdUnitId(AdsName.AD_MOB, adsDetail))
		// Handler tag 3 marks the custom-layout loader.
		builder.forNativeAd(LoadedHandler(3, Ref.ObjectRef<Any?>().apply { element = callbackLoaded }))
		
		val videoOptions: VideoOptions = VideoOptions.Builder().setStartMuted(true).build()
		val adOptions: NativeAdOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
		builder.withNativeAdOptions(adOptions)
		
		val adLoader = builder.withAdListener(
			NativeAdmobListener(startLoadAdTime, adsDetail, listener, this, adsListener, onDoneFail)
		).build()
		// Results arrive later through the callbacks; this method returns right after launching.
		scope.launch(Dispatchers.IO) {
			adLoader.loadAd(AdRequest.Builder().build())
		}
	}
	
	/**
	 * Create NativeAdView for small (square) layout from a widget layout.
	 */
	fun buildNativeAdViewSquare(view: Context, unifiedNativeAd: NativeAd, adUnitId: String, layout: IkmWALF): NativeAdView? {
		// The context is read back from the reference at once; the method returns null only when
		// that read gives null.
		val weakReference: WeakReference<Context> = WeakReference<Context>(view)
		val context: Context? = weakReference.get()
		if (context != null) {
			// The NativeAdView is created in code and, at the end, wraps the supplied layout as
			// its child.
			val adView = NativeAdView(context)
			// Paid-event kind 2 is used for the square widget binding.
			unifiedNativeAd.setOnPaidEventListener(NativeAdPaidListener(adUnitId, unifiedNativeAd, 2))
			
			// The layout builds the MediaView for AD_MOB; if it returns another type, the safe
			// cast registers no media view.
			adView.setMediaView(layout.mediaViewSquare?.createMediaView(AdsName.AD_MOB) as? MediaView)
			adView.setHeadlineView(layout.titleViewSquare)
			adView.setBodyView(layout.bodyViewSquare)
			adView.setCallToActionView(layout.callToActionViewSquare)
			adView.setIconView(layout.iconViewSquare)
			(adView.getHeadlineView() as? TextView)?.let { reduceText ->
				reduceText.text = unifiedNativeAd.headline
			}
			if ((unifiedNativeAd.body) == null) {
				adView.getBodyView()?.visibility = View.GONE
			} else {
				adView.getBodyView()?.visibility = View.VISIBLE
				(adView.getBodyView() as? TextView)?.let { reduceText ->
					reduceText.text = unifiedNativeAd.body
				}
			}
			if ((unifiedNativeAd.callToAction) == null) {
				adView.getCallToActionView()?.visibility = View.GONE
			} else {
				adView.getCallToActionView()?.visibility = View.VISIBLE
				(adView.getCallToActionView() as? TextView)?.let { reduceText ->
					reduceText.text = unifiedNativeAd.callToAction
				}
			}
			// A custom action view replaces the registered call to action after the text was
			// written to the original one, so clicks are tracked on the custom view.
			if (layout.customActionViewSquare != null) {
				adView.setCallToActionView(layout.customActionViewSquare)
			}
			if ((unifiedNativeAd.icon) == null) {
				adView.getIconView()?.visibility = View.GONE
			} else {
				// A positive roundIcon loads the icon through Glide with that corner radius; a
				// synchronous failure falls back to setting the drawable directly.
				if (layout.roundIcon > 0) {
					kotlin.runCatching {
						(adView.getIconView() as? ImageView)?.let {
							Glide.with(it).load(unifiedNativeAd.icon?.drawable).transform(RoundedCorners(layout.roundIcon))
								.into(it)
						}
					}.onFailure {
						(adView.getIconView() as? ImageView)?.setImageDrawable((unifiedNativeAd.icon)?.drawable)
					}
				} else {
					(adView.getIconView() as? ImageView)?.setImageDrawable((unifiedNativeAd.icon)?.drawable)
				}
				adView.getIconView()?.visibility = View.VISIBLE
			}
			
			// Map additional asset views to AdMob placeholders when available.
			adView.setStarRatingView(layout.starRatingViewSquare)
			adView.setPriceView(layout.priceViewSquare)
			adView.setStoreView(layout.storeViewSquare)
			adView.setAdvertiserView(layout.advertiserViewSquare)
			
			if ((unifiedNativeAd.price) == null) {
				adView.getPriceView()?.visibility = View.GONE
			} else {
				adView.getPriceView()?.visibility = View.VISIBLE
				(adView.getPriceView() as? TextView)?.let { reduceText ->
					reduceText.text = unifiedNativeAd.price
				}
			}
			if ((unifiedNativeAd.store) == null) {
				adView.getStoreView()?.visibility = View.GONE
			} else {
				adView.getStoreView()?.visibility = View.VISIBLE
				(adView.getStoreView() as? TextView)?.let { reduceText ->
					reduceText.text = unifiedNativeAd.store
				}
			}
			if ((unifiedNativeAd.starRating) == null) {
				adView.getStarRatingView()?.visibility = View.GONE
			} else {
				// The Double rating is shown as a Float string. Example: 4.5 shows "4.5", while
				// 0.0 or a negative value hides the view.
				val starRating = unifiedNativeAd.starRating?.toFloat() ?: 0f
				if (starRating > 0) {
					(adView.getStarRatingView() as? TextView)?.let { reduceText ->
						reduceText.text = starRating.toString()
					}
					adView.getStarRatingView()?.visibility = View.VISIBLE
				} else {
					adView.getStarRatingView()?.visibility = View.GONE
				}
			}
			
			// Bind ad and handle media video features.
			adView.setNativeAd(unifiedNativeAd)
			if ((adView.getCallToActionView()) != null) {
				adView.setClickConfirmingView(adView.getCallToActionView())
			}
			val vc: VideoController? = unifiedNativeAd.mediaContent?.videoController
			// Muting is applied only to video media, with layout.isMute deciding; any exception
			// from mute is swallowed.
			if (vc?.hasVideoContent() == true) {
				kotlin.runCatching {
					vc.mute(layout.isMute)
				}
			}
			// Scaling reads layout.mediaView settings and applies them to whatever media view is
			// registered on adView.
			applyMediaScaling(adView, layout)
			// The layout is added last as the ad view's child; it must have no parent yet, which
			// the show methods ensure by detaching it first.
			adView.addView(layout)
			return adView
		}
		return null
	}
	
	/**
	 * Loads an AdMob native ad for the exit screen, with video sound on.
	 */
	fun loadExitNativeAds(
		activity: Activity, screen: String, adsDetail: AdsDetail, adsListener: AdsListener?, listener: AdLoadListener?
	) {
		// The listener must be an AdLoadListener or null, and adsListener an AdsListener or
		// null; other types throw ClassCastException.
		val exitListener = listener as AdLoadListener?
		var callbackLoaded: ((NativeAd) -> Unit)? = NativeAdLoadedHandler(exitListener, this)
		// The unit id is resolved from adsDetail through AdUnitIdResolver, as in loadNativeAds.
		val builder = AdLoader.Builder(activity, AdUnitIdResolver.getAdUnitId(AdsName.AD_MOB, adsDetail))
		// Handler tag 4 marks the exit-screen loader.
		builder.forNativeAd(LoadedHandler(4, Ref.ObjectRef<Any?>().apply { element = callbackLoaded }))
		// This is the only request here that starts video with sound; every other loader starts
		// muted.
		val videoOptions: VideoOptions = VideoOptions.Builder().setStartMuted(false).build()
		val adOptions: NativeAdOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
		builder.withNativeAdOptions(adOptions)
		val startLoadAdTime = System.currentTimeMillis()
		// The failure listener gets the same exit listener and start time as the other loaders.
		val adLoader = builder.withAdListener(
			AdMobNativeListener2(startLoadAdTime, adsDetail, exitListener, this, adsListener as AdsListener?)
		).build()
		// The request is launched on scope and the method returns at once.
		scope.launch(Dispatchers.IO) {
			adLoader.loadAd(AdRequest.Builder().build())
		}
	}
	
	/**
	 * Shows the exit-screen native ad, falling back to the stored exit ad.
	 */
	fun showNativeExitAd(
		activity: Activity, viewGroup: ViewGroup?, layoutType: AdsLayoutType, mAdsListener: AdLoadListener
	) {
		// This cast requires mAdsListener to be an AdLoadListener.
		val exitListener = mAdsListener as AdLoadListener
		// Both wrappers report to the exit listener; exactly one runs on each path.
		val onLoadFail = FailedLoadCallbackFunction(exitListener)
		val onLoadDone = LoadedCallbackInvoker(exitListener)
		if (viewGroup == null) {
			onLoadFail.invoke()
			return
		}
		// Fails only when both sources are empty: no cached list entry and no stored exitNativeAd.
		if (loadedList.isEmpty() && exitNativeAd == null) {
			onLoadFail.invoke()
			return
		}
		
		// hasLoadedAd also prunes loadedList here, even when the stored exit ad is what ends up
		// shown.
		val item: BaseLoadedAdsDto<Any>? = hasLoadedAd()
		if (item == null && exitNativeAd == null) {
			onLoadFail.invoke()
			return
		}
		// Always inflates the standard layout, whatever layoutType is passed.
		val layoutId: Int = R.layout.gmob_ik_native_ad_layout
		val inflater = LayoutInflater.from(activity)
		val adView: NativeAdView? = inflater.inflate(layoutId, null, false) as? NativeAdView
		// Priority is logged as 0 when only the stored exit ad is available.
		DebugLog.log("BaseNativeAds NativeAdmob showNativeExitAd,p=" + (item?.priority ?: 0))
		
		if (adView != null) {
			// A cached list item takes precedence; exitNativeAd.second is used only when no item
			// was found. Example: item null and exitNativeAd set gives the exit ad.
			val unifiedNativeAd = (item?.loadedAd as NativeAd?) ?: exitNativeAd?.second
			unifiedNativeAd?.let { ad ->
				bindNativeAdView(ad, adView, item?.adId ?: "")
			}
			
			viewGroup.findViewById<FrameLayout>(R.id.native_ads_layout)?.let { adPlaceholder ->
				adPlaceholder.removeAllViews()
				adPlaceholder.addView(adView)
			}
		}
		
		// Only a list item is marked shown; exitNativeAd is not cleared here, so it can be shown
		// again.
		item?.let { markShown(it) }
		// Success is reported without starting a reload, unlike the other show methods.
		onLoadDone.invoke()
	}
	
	/**
	 * Shows the best loaded ad full size inside a widget view, choosing the layout by media aspect ratio.
	 */
	fun showNativeAdsFullView(
		activity: Context, viewGroup: ViewGroup?, screen: String, trackingScreen: String, layout: IkmWidgetAdLayout, widgetView: IkmWidgetAdView, adsDetail: AdsDetail, adsListener: AdsListener, mAdsListener: AdLoadListener
	) {
		// Both wrappers report to mAdsListener; each path invokes one of them.
		val onLoadFail = FullViewShowFail(mAdsListener)
		val onLoadDone = FullViewShowDone(mAdsListener)
		if (viewGroup == null) {
			onLoadFail.invoke()
			return
		}
		// An empty cache fails and starts a reload with the given trackingScreen, unlike
		// showNativeAds, which passes screen twice.
		if (loadedList.isEmpty()) {
			onLoadFail.invoke()
			loadMediationOrBannerAds(activity, adsListener, null, adsDetail, screen, trackingScreen)
			return
		}
		// hasLoadedAd prunes and sorts before choosing, so an ad that is no longer loaded is never
		// picked.
		val item: BaseLoadedAdsDto<Any>? = hasLoadedAd()
		if (item == null) {
			onLoadFail.invoke()
			loadMediationOrBannerAds(activity, adsListener, null, adsDetail, screen, trackingScreen)
			return
		}
		DebugLog.log("BaseNativeAds NativeAdmob showNativeAdsFull,p=" + item.priority)
		try {
			// Detaches the reusable layout from its previous NativeAdView; adding a view that
			// still has a parent would throw IllegalStateException in the builders.
			kotlin.runCatching {
				val parent = layout.parent as? NativeAdView
				parent?.removeView(layout)
			}
			
			// Clears the ad currently held by the enclosing IkmWidgetAdView; errors are ignored.
			kotlin.runCatching {
				(viewGroup.parent as? IkmWidgetAdView)?.clearCurrentAd()
			}
			
			val unifiedNativeAd = item.loadedAd as NativeAd?
			if (unifiedNativeAd != null) {
				// The same layout is passed as both layout arguments, so the aspect-ratio branch
				// and the binder work on one object.
				val adView = buildAdViewByAspectRatio(layout, unifiedNativeAd, layout, activity, adsDetail)
				// A null view reports failure and returns early, which also skips the reload at
				// the end.
				if (adView == null) {
					onLoadFail.invoke()
					DebugLog.log("BaseNativeAds NativeAdmob showNativeAdsFull adViewNull")
					return
				}
				viewGroup.findViewById<FrameLayout>(R.id.native_ads_layout)?.let { adPlaceholder ->
					adPlaceholder.removeAllViews()
					adPlaceholder.addView(adView)
				}
			}
			// The widget records the shown NativeAd, or null when the item held none.
			widgetView.currentAdViewItem = item.loadedAd as NativeAd?
			markShown(item)
			onLoadDone.invoke()
		} catch (ex: Exception) {
			// The item is marked shown on error too, so it is handled the same way as after a
			// success.
			markShown(item)
			onLoadFail.invoke()
			DebugLog.log("BaseNativeAds NativeAdmob showNativeAdsFull error:" + ex.message)
		}
		// After a caught error the reload below still runs.
		loadMediationOrBannerAds(activity, adsListener, null, adsDetail, screen, trackingScreen)
	}
	
	/**
	 * Shows the best loaded ad inside a widget layout and reloads afterwards.
	 */
	fun showAdsWithWidgetLayout(
		activity: Context,
		viewGroup: ViewGroup?,
		screen: String,
		trackingScreen: String,
		layout: IkmWidgetAdLayout,
		adsDetail: AdsDetail,
		adsListener: AdsListener,
		mAdsListener: AdLoadListener
	): BaseLoadedAdsDto<Any>? {
		// Both wrappers report to mAdsListener; each path invokes one of them.
		val onLoadFail = WidgetShowFail(mAdsListener)
		val onLoadDone = WidgetShowDone(mAdsListener)
		if (viewGroup == null) {
			onLoadFail.invoke()
			return null
		}
		// An empty cache fails and starts a reload; a null container fails without one.
		if (loadedList.isEmpty()) {
			onLoadFail.invoke()
			loadMediationOrBannerAds(activity, adsListener, null, adsDetail, screen, trackingScreen)
			return null
		}
		
		// A null result after pruning also fails and starts a reload.
		val item: BaseLoadedAdsDto<Any>? = hasLoadedAd()
		if (item == null) {
			onLoadFail.invoke()
			loadMediationOrBannerAds(activity, adsListener, null, adsDetail, screen, trackingScreen)
			return null
		}
		DebugLog.log("BaseNativeAds NativeAdmob showAds,p=" + item.priority)
		
		// Failures inside this block return null before the reload below, so only the success path
		// refills the cache.
		try {
			// The layout is detached from any earlier NativeAdView so the builder can add it as a
			// child again.
			kotlin.runCatching {
				val parent = layout.parent as? NativeAdView
				parent?.removeView(layout)
			}
			
			// Any ad held by an IkmWidgetAdView parent is cleared before the new one is placed;
			// errors are ignored.
			kotlin.runCatching {
				(viewGroup.parent as? IkmWidgetAdView)?.clearCurrentAd()
			}
			
			val unifiedNativeAd = item.loadedAd as NativeAd?
			if (unifiedNativeAd != null) {
				// The widget binder uses the layout's generic views and item.adId for paid events.
				val adView = buildNativeAdViewWidget(
					activity,
					unifiedNativeAd,
					item.adId ?: "",
					layout
				)
				// A null result happens only when the builder cannot obtain a context; it fails
				// without marking the item shown.
				if (adView == null) {
					onLoadFail.invoke()
					DebugLog.log("BaseNativeAds NativeAdmob showAds adViewNull")
					return null
				}
				viewGroup.findViewById<FrameLayout>(R.id.native_ads_layout)?.let { adPlaceholder ->
					adPlaceholder.removeAllViews()
					adPlaceholder.addView(adView)
				}
			}
			// Marking happens inside the try; success is reported only after the try completes
			// normally.
			markShown(item)
		} catch (ex: Exception) {
			markShown(item)
			onLoadFail.invoke()
			DebugLog.log("BaseNativeAds NativeAdmob showAds error:" + ex.message)
			return null
		}
		// Reporting success comes before the reload request.
		onLoadDone.invoke()
		
		loadMediationOrBannerAds(activity, adsListener, null, adsDetail, screen, trackingScreen)
		return item
	}
	
	/**
	 * Wrap the provided widget into a NativeAdView, attach ad, and manage media.
	 */
	fun buildNativeAdViewWidget(
		view: Context,
		unifiedNativeAd: NativeAd,
		adUnitId: String,
		layout: IkmWidgetAdLayout
	): NativeAdView? {
		
		// The context is read back from the reference at once; null leads to a null result.
		val weakReference: WeakReference<Context> = WeakReference<Context>(view)
		val context: Context? = weakReference.get()
		if (context != null) {
			val adView = NativeAdView(context)
			// Paid-event kind 3 is used for the generic widget binding.
			unifiedNativeAd.setOnPaidEventListener(NativeAdPaidListener(adUnitId, unifiedNativeAd, 3))
			
			// The layout's mediaView builds an AdMob MediaView; any other returned type is dropped
			// by the safe cast.
			adView.setMediaView(layout.mediaView?.createMediaView(AdsName.AD_MOB) as? MediaView)
			adView.setHeadlineView(layout.titleView)
			adView.setBodyView(layout.bodyView)
			adView.setCallToActionView(layout.callToActionView)
			adView.setIconView(layout.iconView)
			(adView.getHeadlineView() as? TextView)?.let { reduceText ->
				reduceText.text = unifiedNativeAd.headline
			}
			if ((unifiedNativeAd.body) == null) {
				adView.getBodyView()?.visibility = View.GONE
			} else {
				adView.getBodyView()?.visibility = View.VISIBLE
				(adView.getBodyView() as? TextView)?.let { reduceText ->
					reduceText.text = unifiedNativeAd.body
				}
			}
			if ((unifiedNativeAd.callToAction) == null) {
				adView.getCallToActionView()?.visibility = View.GONE
			} else {
				adView.getCallToActionView()?.visibility = View.VISIBLE
				(adView.getCallToActionView() as? TextView)?.let { reduceText ->
					reduceText.text = unifiedNativeAd.callToAction
				}
			}
			// A custom action view, when present, becomes the registered call to action after the
			// text was set on the default one.
			if (layout.customActionView != null) {
				adView.setCallToActionView(layout.customActionView)
			}
			if ((unifiedNativeAd.icon) == null) {
				// A missing icon is INVISIBLE, so it keeps its space, while the square and
				// portrait binders use GONE.
				adView.getIconView()?.visibility = View.INVISIBLE
			} else {
				// A positive roundIcon rounds the icon through Glide; a synchronous failure falls
				// back to the plain drawable.
				if (layout.roundIcon > 0) {
					kotlin.runCatching {
						(adView.getIconView() as? ImageView)?.let {
							Glide.with(it).load(unifiedNativeAd.icon?.drawable).transform(RoundedCorners(layout.roundIcon))
								.into(it)
						}
					}.onFailure {
						(adView.getIconView() as? ImageView)?.setImageDrawable((unifiedNativeAd.icon)?.drawable)
					}
				} else {
					(adView.getIconView() as? ImageView)?.setImageDrawable((unifiedNativeAd.icon)?.drawable)
				}
				adView.getIconView()?.visibility = View.VISIBLE
			}
			
			// Map additional asset views to AdMob placeholders when available.
			adView.setStarRatingView(layout.starRatingView)
			adView.setPriceView(layout.priceView)
			adView.setStoreView(layout.storeView)
			adView.setAdvertiserView(layout.advertiserView)
			
			if ((unifiedNativeAd.price) == null) {
				adView.getPriceView()?.visibility = View.GONE
			} else {
				adView.getPriceView()?.visibility = View.VISIBLE
				(adView.getPriceView() as? TextView)?.let { reduceText ->
					reduceText.text = unifiedNativeAd.price
				}
			}
			if ((unifiedNativeAd.store) == null) {
				adView.getStoreView()?.visibility = View.GONE
			} else {
				adView.getStoreView()?.visibility = View.VISIBLE
				(adView.getStoreView() as? TextView)?.let { reduceText ->
					reduceText.text = unifiedNativeAd.store
				}
			}
			if ((unifiedNativeAd.starRating) == null) {
				adView.getStarRatingView()?.visibility = View.GONE
			} else {
				// Example: a rating of 4.0 displays "4.0"; a value of 0 or below hides the view,
				// as in the other binders.
				val starRating = unifiedNativeAd.starRating?.toFloat() ?: 0f
				if (starRating > 0) {
					(adView.getStarRatingView() as? TextView)?.let { reduceText ->
						reduceText.text = starRating.toString()
					}
					adView.getStarRatingView()?.visibility = View.VISIBLE
				} else {
					adView.getStarRatingView()?.visibility = View.GONE
				}
			}
			
			// Bind ad and handle media video features.
			adView.setNativeAd(unifiedNativeAd)
			// The registered call to action, possibly the custom action view, is also used as the
			// click-confirming view.
			if ((adView.getCallToActionView()) != null) {
				adView.setClickConfirmingView(adView.getCallToActionView())
			}
			val vc: VideoController? = unifiedNativeAd.mediaContent?.videoController
			// Mute is applied only for video content and its exceptions are swallowed.
			if (vc?.hasVideoContent() == true) {
				kotlin.runCatching {
					vc.mute(layout.isMute)
				}
			}
			// Scaling settings come from layout.mediaView and apply to the direct image children
			// of the registered media view.
			applyMediaScaling(adView, layout)
			// The widget layout becomes the single child of the new NativeAdView, which is
			// returned to be placed by the caller.
			adView.addView(layout)
			return adView
		}
		return null
	}
	
	/**
	 * Create NativeAdView for portrait layout from a widget layout.
	 */
	fun buildNativeAdViewPor(view: Context, unifiedNativeAd: NativeAd, adUnitId: String, layout: IkmWALF): NativeAdView? {
		
		// Returns null only when the context read from the reference is null.
		val weakReference: WeakReference<Context> = WeakReference<Context>(view)
		val context: Context? = weakReference.get()
		if (context != null) {
			val adView = NativeAdView(context)
			// Paid-event kind 4 is used for the portrait binding.
			unifiedNativeAd.setOnPaidEventListener(NativeAdPaidListener(adUnitId, unifiedNativeAd, 4))
			
			// The portrait media view comes from mediaViewPor, built for AD_MOB.
			adView.setMediaView(layout.mediaViewPor?.createMediaView(AdsName.AD_MOB) as? MediaView)
			// The video controller is read before the asset views are registered because the
			// choice of view set depends on whether the media has video.
			val vc: VideoController? = unifiedNativeAd.mediaContent?.videoController
			
			// Video ads and image ads use different sets of asset views.
			if (vc?.hasVideoContent() == true) {
				// Video media use the first portrait view set, including star rating and store.
				adView.setHeadlineView(layout.titleViewPor)
				adView.setBodyView(layout.bodyViewPor)
				adView.setCallToActionView(layout.callToActionViewPor)
				adView.setIconView(layout.iconViewPor)
				adView.setStarRatingView(layout.starRatingViewPor)
				adView.setStoreView(layout.storeViewPor)
			} else {
				// Image media use the "Por2" view set for the same assets.
				adView.setHeadlineView(layout.titleViewPor2)
				adView.setBodyView(layout.bodyViewPor2)
				adView.setCallToActionView(layout.callToActionViewPor2)
				adView.setIconView(layout.iconViewPor2)
				adView.setStarRatingView(layout.starRatingViewPor2)
				adView.setStoreView(layout.storeViewPor2)
			}
			(adView.getHeadlineView() as? TextView)?.let { reduceText ->
				reduceText.text = unifiedNativeAd.headline
			}
			if ((unifiedNativeAd.body) == null) {
				adView.getBodyView()?.visibility = View.GONE
			} else {
				adView.getBodyView()?.visibility = View.VISIBLE
				(adView.getBodyView() as? TextView)?.let { reduceText ->
					reduceText.text = unifiedNativeAd.body
				}
			}
			if ((unifiedNativeAd.callToAction) == null) {
				adView.getCallToActionView()?.visibility = View.GONE
			} else {
				adView.getCallToActionView()?.visibility = View.VISIBLE
				(adView.getCallToActionView() as? TextView)?.let { reduceText ->
					reduceText.text = unifiedNativeAd.callToAction
				}
			}
			// customActionViewPor overrides whichever call-to-action view was chosen above.
			if (layout.customActionViewPor != null) {
				adView.setCallToActionView(layout.customActionViewPor)
			}
			if ((unifiedNativeAd.icon) == null) {
				adView.getIconView()?.visibility = View.GONE
			} else {
				if (layout.roundIcon > 0) {
					kotlin.runCatching {
						(adView.getIconView() as? ImageView)?.let {
							Glide.with(it).load(unifiedNativeAd.icon?.drawable).transform(RoundedCorners(layout.roundIcon))
								.into(it)
						}
					}.onFailure {
						(adView.getIconView() as? ImageView)?.setImageDrawable((unifiedNativeAd.icon)?.drawable)
					}
				} else {
					(adView.getIconView() as? ImageView)?.setImageDrawable((unifiedNativeAd.icon)?.drawable)
				}
				adView.getIconView()?.visibility = View.VISIBLE
			}
			
			// Map additional asset views to AdMob placeholders when available.
			adView.setPriceView(layout.priceViewPor)
			adView.setAdvertiserView(layout.advertiserViewPor)
			
			if ((unifiedNativeAd.price) == null) {
				adView.getPriceView()?.visibility = View.GONE
			} else {
				adView.getPriceView()?.visibility = View.VISIBLE
				(adView.getPriceView() as? TextView)?.let { reduceText ->
					reduceText.text = unifiedNativeAd.price
				}
			}
			// The store view checked here is the one chosen by the video or image branch.
			if ((unifiedNativeAd.store) == null) {
				adView.getStoreView()?.visibility = View.GONE
			} else {
				adView.getStoreView()?.visibility = View.VISIBLE
				(adView.getStoreView() as? TextView)?.let { reduceText ->
					reduceText.text = unifiedNativeAd.store
				}
			}
			if ((unifiedNativeAd.starRating) == null) {
				adView.getStarRatingView()?.visibility = View.GONE
			} else {
				// Example: 3.7 displays "3.7"; 0 or below hides the view.
				val starRating = unifiedNativeAd.starRating?.toFloat() ?: 0f
				if (starRating > 0) {
					(adView.getStarRatingView() as? TextView)?.let { reduceText ->
						reduceText.text = starRating.toString()
					}
					adView.getStarRatingView()?.visibility = View.VISIBLE
				} else {
					adView.getStarRatingView()?.visibility = View.GONE
				}
			}
			// Bind ad and handle media video features.
			adView.setNativeAd(unifiedNativeAd)
			// The click-confirming view is the final call to action, including a custom one.
			if ((adView.getCallToActionView()) != null) {
				adView.setClickConfirmingView(adView.getCallToActionView())
			}
			// For video, mute follows layout.isMute and, when customAnimateView exists,
			// CustomAnimateVideoCallback receives the video lifecycle events.
			if (vc?.hasVideoContent() == true) {
				kotlin.runCatching {
					vc.mute(layout.isMute)
				}
				if (layout.customAnimateView != null) {
					vc.setVideoLifecycleCallbacks(CustomAnimateVideoCallback(layout))
				}
			} else {
				// For image media, customAnimateView2 is made visible instead.
				layout.customAnimateView2?.let { displayImage ->
					displayImage.visibility = View.VISIBLE
				}
			}
			// Scaling uses layout.mediaView settings even though the portrait media view came from
			// mediaViewPor.
			applyMediaScaling(adView, layout)
			// The layout must be free of any parent here; the show methods detach it before
			// calling.
			adView.addView(layout)
			return adView
		}
		return null
	}
	
	/**
	 * Loads the backup native ad when its configured network is AdMob.
	 */
	fun loadDefaultAd(
		activity: Context, mAdsListener: AdsListener?, callback: AdLoadListener?
	) {
		// The backup native config decides both the network check and the unit id.
		val otherNativeAds = CoreController.getInstance().backupNative
		// For any network other than AdMob nothing is requested and neither listener is called.
		if (otherNativeAds.adsNetwork == AdsName.AD_MOB.value) {
			// onFail is shared with NativeAdListener below, and onDone is held only by the success
			// callback.
			val onDone = Ref.ObjectRef<NativeAd?>()
			val onFail = Ref.ObjectRef<BaseLoadedAdsDto<*>?>()
			
			// Callback invoked once when the native ad is loaded.
			var callbackLoaded: ((NativeAd) -> Unit)? =
				NativeAdLoadedCallback4(onDone, onFail, otherNativeAds, callback, this)
			// Surrounding whitespace is trimmed from the configured unit id before the loader is
			// built.
			val builder = AdLoader.Builder(
				activity,
				otherNativeAds.adUnitId(AdsName.AD_MOB.value).trim().toString()
			)
			// Handler tag 5 marks the backup-ad loader.
			builder.forNativeAd(LoadedHandler(5, Ref.ObjectRef<Any?>().apply { element = callbackLoaded }))
			
			// Configure media options for the request.
			val videoOptions: VideoOptions = VideoOptions.Builder().setStartMuted(true).build()
			val adOptions: NativeAdOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
			builder.withNativeAdOptions(adOptions)
			
			// Logged only after the network check has passed.
			DebugLog.log("BaseNativeAds loadDefaultAd start")
			// The start time is taken after the options are set, right before the listener is
			// built.
			val startTime = System.currentTimeMillis()
			
			// The listener receives the backup config object rather than an AdsDetail.
			val adLoader = builder.withAdListener(
				NativeAdListener(startTime, otherNativeAds, callback, this, mAdsListener, onFail)
			).build()
			// The request runs on scope; the method returns right after launching.
			scope.launch(Dispatchers.IO) {
				adLoader.loadAd(AdRequest.Builder().build())
			}
		}
	}
	
	/**
	 * Attach native ad to provided app-defined IkmNativeAdView layout.
	 */
	fun showAdsWithAdView(
		activity: Context, viewGroup: ViewGroup?, screen: String, adsDetail: AdsDetail, layout: IkmWidgetAdLayout, adsListener: AdsListener, mAdsListener: AdLoadListener, adView: IkmNativeAdView, isAutoReload: Boolean
	): BaseLoadedAdsDto<Any>? {
		// Both wrappers report to mAdsListener; each path invokes one of them.
		val onLoadFail = AdViewShowFail(mAdsListener)
		val onLoadDone = AdViewShowDone(mAdsListener)
		if (viewGroup == null) {
			onLoadFail.invoke()
			return null
		}
		// A view without an adObject fails at once, even when isAutoReload would pick an ad from
		// the cache instead.
		if (adView.adObject == null) {
			onLoadFail.invoke()
			return null
		}
		// With isAutoReload the best cached ad is used; otherwise the view's own adObject, which
		// gives null if it is not a BaseLoadedAdsDto.
		val item: BaseLoadedAdsDto<Any>? = if (isAutoReload) {
			hasLoadedAd()
		} else {
			adView.adObject as? BaseLoadedAdsDto<Any>
		}
		// Here the reload is requested before failure is reported, the opposite order from the
		// other show methods.
		if (item == null) {
			loadMediationOrBannerAds(activity, adsListener, null, adsDetail, screen, screen)
			onLoadFail.invoke()
			return null
		}
		DebugLog.log("BaseNativeAds NativeAdmob showAds,p=" + item.priority)
		
		// Unlike the other widget show methods, no clearCurrentAd call is made on the parent.
		try {
			// The layout is detached from any earlier NativeAdView so the builder can add it
			// again.
			kotlin.runCatching {
				val parent = layout.parent as? NativeAdView
				parent?.removeView(layout)
			}
			
			val unifiedNativeAd = item.loadedAd as NativeAd?
			if (unifiedNativeAd != null) {
				val adViewResult = buildNativeAdViewWidget(
					activity,
					unifiedNativeAd,
					item.adId ?: "",
					layout
				)
				// A null result fails without marking the item shown.
				if (adViewResult == null) {
					onLoadFail.invoke()
					DebugLog.log("BaseNativeAds NativeAdmob showAds adViewNull")
					return null
				}
				viewGroup.findViewById<FrameLayout>(R.id.native_ads_layout)?.let { adPlaceholder ->
					adPlaceholder.removeAllViews()
					adPlaceholder.addView(adViewResult)
				}
			}
			// Marking happens inside the try; an exception marks the item in the catch block
			// instead.
			markShown(item)
		} catch (ex: Exception) {
			markShown(item)
			onLoadFail.invoke()
			DebugLog.log("BaseNativeAds NativeAdmob showAds error:" + ex.message)
			return null
		}
		// A successful show here does not request a reload afterwards.
		onLoadDone.invoke()
		return item
	}
	
	/**
	 * Apply media scaling to ImageViews inside MediaView based on IkmWidgetAdLayout settings
	 * @param nativeAdView The NativeAdView containing the MediaView
	 * @param layout The IkmWidgetAdLayout containing the media scaling settings
	 */
	fun applyMediaScaling(nativeAdView: NativeAdView, layout: IkmWidgetAdLayout) {
		// Any exception while scaling is swallowed, so scaling can never stop an ad from being
		// shown.
		kotlin.runCatching {
			// Without a registered media view the method does nothing.
			val mediaView = nativeAdView.getMediaView() ?: return@runCatching
			// Only direct children of the media view are examined; deeper image views keep their
			// settings.
			mediaView.children.forEach { view ->
				if (view is ImageView) {
					// Each setting is applied only when layout.mediaView and that value are
					// non-null; a null value leaves the view's current setting.
					layout.mediaView?.mediaAdjustViewBounds?.let { isAdjust ->
						(view as? ImageView)?.adjustViewBounds = isAdjust
					}
					layout.mediaView?.mediaScaleType?.let { scaleType ->
						(view as? ImageView)?.scaleType = scaleType
					}
				}
			}
		}
	}
	
	/**
	 * Shows the best loaded ad full size inside a widget view and reloads afterwards, also after an error.
	 */
	fun showNativeAdsFull(
		activity: Context, viewGroup: ViewGroup?, screen: String, trackingScreen: String, layout: IkmWidgetAdLayout, widgetView: IkmWidgetAdView, adsDetail: AdsDetail, adsListener: AdsListener, mAdsListener: AdLoadListener
	) {
		// Both wrappers report to mAdsListener; each path invokes one of them.
		val onLoadFail = FullShowFail(mAdsListener)
		val onLoadDone = FullShowDone(mAdsListener)
		if (viewGroup == null) {
			onLoadFail.invoke()
			return
		}
		// An empty cache fails and starts a reload with trackingScreen.
		if (loadedList.isEmpty()) {
			onLoadFail.invoke()
			loadMediationOrBannerAds(activity, adsListener, null, adsDetail, screen, trackingScreen)
			return
		}
		// hasLoadedAd prunes and sorts first, so the chosen item is loaded with a non-null ad.
		val item: BaseLoadedAdsDto<Any>? = hasLoadedAd()
		if (item == null) {
			onLoadFail.invoke()
			loadMediationOrBannerAds(activity, adsListener, null, adsDetail, screen, trackingScreen)
			return
		}
		DebugLog.log("BaseNativeAds NativeAdmob showNativeAdsFull,p=" + item.priority)
		try {
			// Detaching the layout from a previous NativeAdView lets the builders add it as a
			// child again.
			kotlin.runCatching {
				val parent = layout.parent as? NativeAdView
				parent?.removeView(layout)
			}
			
			// Any ad held by an IkmWidgetAdView parent is cleared first; errors are ignored.
			kotlin.runCatching {
				(viewGroup.parent as? IkmWidgetAdView)?.clearCurrentAd()
			}
			
			val unifiedNativeAd = item.loadedAd as NativeAd?
			if (unifiedNativeAd != null) {
				// The layout is passed twice, so the aspect-ratio branch and the builder act on
				// the same object.
				val adView = buildAdViewByAspectRatio(layout, unifiedNativeAd, layout, activity, adsDetail)
				// A null view fails and returns early, so the reload at the end of the method does
				// not run.
				if (adView == null) {
					onLoadFail.invoke()
					DebugLog.log("BaseNativeAds NativeAdmob showNativeAdsFull adViewNull")
					return
				}
				viewGroup.findViewById<FrameLayout>(R.id.native_ads_layout)?.let { adPlaceholder ->
					adPlaceholder.removeAllViews()
					adPlaceholder.addView(adView)
				}
			}
			// Records the shown NativeAd on the widget view, or null when the item held none.
			widgetView.currentAdViewItem = item.loadedAd as NativeAd?
			markShown(item)
			onLoadDone.invoke()
		} catch (ex: Exception) {
			// An error still marks the item shown and reports failure, then control continues to
			// the reload.
			markShown(item)
			onLoadFail.invoke()
			DebugLog.log("BaseNativeAds NativeAdmob showNativeAdsFull error:" + ex.message)
		}
		// Reached after a success and after a caught exception, but not after the early returns.
		loadMediationOrBannerAds(activity, adsListener, null, adsDetail, screen, trackingScreen)
	}
	
	/**
	 * Picks the square, portrait or landscape binding from the media aspect ratio.
	 */
	fun buildAdViewByAspectRatio(
		layout: IkmWidgetAdLayout,
		unifiedNativeAd: NativeAd,
		layout2: IkmWidgetAdLayout,
		activity: Context,
		adsDetail: AdsDetail
	): NativeAdView? {
		// A null mediaContent gives ratio 0f, which falls into the portrait branch.
		val mediaContent = unifiedNativeAd.mediaContent
		// Examples: 1.0 is square, 0.5625 or 0.99 is portrait, and 1.7778 is landscape; square
		// needs an exact float match with 1f.
		val mediaAspectRatio = mediaContent?.aspectRatio ?: 0f
		val adView: NativeAdView? = when {
			// All three branches cast layout2, and the first two also cast layout, to IkmWALF; any
			// other IkmWidgetAdLayout throws ClassCastException.
			mediaAspectRatio == 1f -> {
				// Square media
				val walf = layout2 as IkmWALF
				// The number set as adAspectRatio differs per branch: 4 for square, 3 for
				// portrait and 2 for landscape.
				walf.adAspectRatio = 4
				// Exactly one of the three orientation views is made visible in each branch; null
				// views are skipped.
				walf.landscapeView?.let { displayImage ->
					displayImage.visibility = View.GONE
				}
				walf.squareView?.let { displayImage ->
					displayImage.visibility = View.VISIBLE
				}
				walf.portraitView?.let { displayImage ->
					displayImage.visibility = View.GONE
				}
				// The paid-event id is resolved from adsDetail, with an empty string when the
				// resolver returns null.
				buildNativeAdViewSquare(activity, unifiedNativeAd, AdUnitIdResolver.getAdUnitId(AdsName.AD_MOB, adsDetail) ?: "", layout as IkmWALF)
			}
			
			// Any ratio below 1, including the 0f fallback, takes the portrait binder.
			mediaAspectRatio < 1f -> {
				// Portrait media
				val walf = layout2 as IkmWALF
				walf.adAspectRatio = 3
				walf.landscapeView?.let { displayImage ->
					displayImage.visibility = View.GONE
				}
				walf.squareView?.let { displayImage ->
					displayImage.visibility = View.GONE
				}
				walf.portraitView?.let { displayImage ->
					displayImage.visibility = View.VISIBLE
				}
				// The portrait binder picks its view set depending on whether the media has video.
				buildNativeAdViewPor(activity, unifiedNativeAd, AdUnitIdResolver.getAdUnitId(AdsName.AD_MOB, adsDetail) ?: "", layout as IkmWALF)
			}
			
			else -> {
				// Landscape or unknown aspect ratio
				val walf = layout2 as IkmWALF
				// Ratios above 1, and a NaN ratio (which fails both earlier tests), land here.
				walf.adAspectRatio = 2
				walf.landscapeView?.let { displayImage ->
					displayImage.visibility = View.VISIBLE
				}
				walf.squareView?.let { displayImage ->
					displayImage.visibility = View.GONE
				}
				walf.portraitView?.let { displayImage ->
					displayImage.visibility = View.GONE
				}
				// The landscape case uses the generic widget binder with the layout's default
				// views.
				buildNativeAdViewWidget(activity, unifiedNativeAd, AdUnitIdResolver.getAdUnitId(AdsName.AD_MOB, adsDetail) ?: "", layout)
			}
		}
		return adView
	}
	
	/**
	 * Shared helpers are kept here so they can be called without a loader instance.
	 */
	companion object {
		/** The forNativeAd lambdas' body as R8's statics (app.ads2.NativeAdLoadedHandler): the held callback gets the first ad only. */
		@JvmStatic fun a(ref: Ref.ObjectRef<Any?>, ad: NativeAd) = NativeGamLoadCallback2.invokeCallbackOnce(ref, ad)
		/**
		 * b through f forward unchanged to a, so every handler tag runs the same once-only
		 * delivery.
		 */
		@JvmStatic fun b(ref: Ref.ObjectRef<Any?>, ad: NativeAd) = a(ref, ad)
		@JvmStatic fun c(ref: Ref.ObjectRef<Any?>, ad: NativeAd) = a(ref, ad)
		@JvmStatic fun d(ref: Ref.ObjectRef<Any?>, ad: NativeAd) = a(ref, ad)
		@JvmStatic fun e(ref: Ref.ObjectRef<Any?>, ad: NativeAd) = a(ref, ad)
		@JvmStatic fun f(ref: Ref.ObjectRef<Any?>, ad: NativeAd) = a(ref, ad)
		/** The paid-event lambdas as R8's statics (app.ads2.NativeAdPaidListener kinds 0-4): all trackAdmobRevenue. */
		@JvmStatic fun trackAdmobRevenueA(adUnitId: String, nativeAd: NativeAd, it: AdValue) = trackAdmobRevenue(adUnitId, nativeAd, it)
		/**
		 * B, C and E, like A, forward unchanged to trackAdmobRevenue with the same arguments.
		 */
		@JvmStatic fun trackAdmobRevenueB(adUnitId: String, nativeAd: NativeAd, it: AdValue) = trackAdmobRevenue(adUnitId, nativeAd, it)
		@JvmStatic fun trackAdmobRevenueC(adUnitId: String, nativeAd: NativeAd, it: AdValue) = trackAdmobRevenue(adUnitId, nativeAd, it)
		@JvmStatic fun trackAdmobRevenueE(adUnitId: String, nativeAd: NativeAd, it: AdValue) = trackAdmobRevenue(adUnitId, nativeAd, it)

		/**
		 * Returns true when any loadedAds entry is loaded, holds a non-null ad and has adsName
		 * "mediation"; an empty list gives false.
		 */
		fun hasLoadedMediationAd(loader: NativeAdLoader): Boolean {
			val loadedMediation = loader.loadedAds.filter {
				it.isLoaded && it.loadedAd != null && it.adsName == "mediation"
			}.firstOrNull()

			return loadedMediation != null
		}

		/**
		 * Reports a paid event to Adjust and to the SDK's revenue tracking.
		 */
		@JvmStatic fun trackAdmobRevenue(adUnitId: String, nativeAd: NativeAd, it: AdValue) {
			// The Adjust revenue object is tagged with the source "admob_sdk".
			val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
			// AdMob reports value in micros, so it is divided by one million. Example: 2500 micros
			// becomes 0.0025 in currencyCode.
			adjustAdRevenue.setRevenue(it.valueMicros / 1_000_000.0, it.currencyCode)
			// The internal tracker receives the same converted value, the unit id and the
			// mediation adapter class name, or "unknown" when response info or adapter name is
			// null.
			TrackingEventLogger.trackAdRevenue(AdsPlatformName.AD_MOB, "Admob",
				it.valueMicros / 1_000_000.0, it.currencyCode, adUnitId,
				nativeAd.responseInfo?.mediationAdapterClassName ?: "unknown",
				AdsPlatformFormatName.NATIVE, "Native")

			// The Adjust report is sent after the internal tracking call.
			Adjust.trackAdRevenue(adjustAdRevenue)
		}
	}
}
