/*
 * Forwards a sequential load's outcome to a shared delegate, then clears the delegate so later
 * events are dropped. Both events set completed. A state change forwards onReady only when
 * cancelOnFail is set.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

class SequentialLoadCallback(val completed: Ref.BooleanRef, val delegateRef: Ref.ObjectRef<AdsCallback?>, val cancelOnFail: Ref.BooleanRef) : AdsCallback {
        override fun onReady() {
            completed.element = true
            delegateRef.element?.onReady()
            delegateRef.element = null
        }

        override fun onStateChanged(isLoading: Boolean) {
            completed.element = true
            if (cancelOnFail.element) {
                delegateRef.element?.onReady()
                delegateRef.element = null
            }
            DebugLog.logDebug("AppOpenAdmob loadFirstAds fetAdsSequent, onAdsLoadFail")
        }
    }
