/*
 * Pairs a loaded ad object with its network name; both default to null.
 */
package com.meltato.android.sdk.widgets

import com.meltato.android.sdk.model.dto.AdsName

class IkmNativeAdView(val adObject: Any? = null, val adName: AdsName? = null)
