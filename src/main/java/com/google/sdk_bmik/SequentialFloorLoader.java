/*
 * Each instance listens to one floor's load. On failure it takes the next AdsFloorDetail from the
 * shared iterator and starts InterstitialAd.load, whose callback wraps a new instance with the
 * same loader, iterator and outer callback. The iterator is the only state that advances.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;
import com.meltato.android.sdk.model.dto.AdsName;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Iterator;

/**
 * Chains AdMob interstitial floor loads, one floor at a time in the order of the shared iterator:
 * each failed attempt loads the next floor with a new loader on the same iterator, so every floor
 * is tried at most once. The outer listener hears of failure only when no floor is left.
 */
public final class SequentialFloorLoader implements AdLoadListener {
  public final InterstitialAdMobController loader;
  /**
   * The iterator is raw. An element that is not an AdsFloorDetail throws ClassCastException at the
   * cast below.
   */
  public final Iterator floors;
  public final Context context;
  public final String screen;
  public final String placement;
  public final AdLoadListener callback;

  public SequentialFloorLoader(InterstitialAdMobController loader, Iterator iterator, Context context,
                               String screenName, String placement, AdLoadListener callback) {
    this.loader = loader;
    this.floors = iterator;
    this.context = context;
    this.screen = screenName;
    this.placement = placement;
    this.callback = callback;
  }

  @Override
  public final void onAdFailedToLoad(boolean value) {
    // Example with floors A and B left: a failure loads A. A's failure loads B. B's failure finds
    // the iterator empty and calls callback.onAdFailedToLoad(false). If the iterator is empty at
    // the first failure, failure is reported at once.
    if (floors.hasNext()) {
      AdsFloorDetail floor = (AdsFloorDetail) floors.next();
      SequentialFloorLoader next = new SequentialFloorLoader(loader, floors, context, screen, placement, callback);
      // The ad unit is the floor's AdMob entry, trimmed. The incoming value argument is ignored in
      // both branches.
      InterstitialAd.load(context,
          floor.adUnitId(AdsName.AD_MOB.getValue()).trim(),
          new AdRequest.Builder().build(),
          new AdMobInterstitialLoadCallback2(loader, floor, next));
    } else {
      if (callback != null) {
        callback.onAdFailedToLoad(false);
      }
    }
  }

  @Override
  public final void onAdLoaded(boolean value) {
    // Success is reported as false too, whatever value arrives. A null callback makes both
    // outcomes silent.
    if (callback != null) {
      callback.onAdLoaded(false);
    }
  }
}
