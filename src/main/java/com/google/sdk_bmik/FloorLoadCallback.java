/*
 * Loads an Ad Manager interstitial through a chain of price floors, one floor per attempt. Every
 * callback in a chain shares one floor iterator; when an attempt fails, the callback takes the
 * next floor and builds a new FloorLoadCallback around the same iterator, so attempts run in
 * iterator order until one loads or the floors run out.
 */
package com.google.sdk_bmik;

import android.content.Context;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;
import com.meltato.android.sdk.model.dto.AdsName;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import java.util.Iterator;

public final class FloorLoadCallback implements AdLoadListener {
  public final String adUnit;
  public final Context context;
  /**
   * Shared with every callback created from this one; each failure advances it, so each floor is
   * taken once per chain.
   */
  public final Iterator floors;
  public final AdLoadListener callback;
  public final InterstitialAdManager loader;
  public final String screen;

  public FloorLoadCallback(InterstitialAdManager loader, Iterator iterator, Context context,
                           String adsName, String screenName, AdLoadListener callback) {
    this.loader = loader;
    this.floors = iterator;
    this.context = context;
    this.adUnit = adsName;
    this.screen = screenName;
    this.callback = callback;
  }

  // on failure the next floor is tried; the outer callback hears of failure only when no floor is left
  @Override
  public final void onAdFailedToLoad(boolean value) {
    InterstitialAdManager loader = this.loader;
    Iterator floors = this.floors;
    Context context = this.context;
    String adUnit = this.adUnit;
    String screen = this.screen;
    AdLoadListener callback = this.callback;
    if (floors.hasNext()) {
      AdsFloorDetail floor = (AdsFloorDetail) floors.next();
      FloorLoadCallback nextCallback = new FloorLoadCallback(loader, floors, context, adUnit, screen, callback);
      AdManagerInterstitialAd.load(context,
          FloorAdUnitHelper.getFloorAdUnitId(AdsName.AD_MANAGER, floor),
          (new AdManagerAdRequest.Builder()).build(),
          new AdManagerFloorLoadCallback(loader, floor, nextCallback));
    } else if (callback != null) {
      callback.onAdFailedToLoad(false);
    }
  }

  @Override
  public final void onAdLoaded(boolean value) {
    AdLoadListener callback = this.callback;
    if (callback != null) {
      // Success is passed on with false, whatever flag arrived; with a null callback it is
      // dropped.
      callback.onAdLoaded(false);
    }
  }
}
