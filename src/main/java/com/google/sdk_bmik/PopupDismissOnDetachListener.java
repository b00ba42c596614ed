/*
 * Dismisses the banner holder's popup window when the anchor view leaves its window. It first
 * unregisters itself, so it runs once per registration. Attach events are ignored.
 */
package com.google.sdk_bmik;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissOnDetachListener implements View.OnAttachStateChangeListener {

  public final View anchorView;

  public final AdmobBannerAds popupHolder;

  public PopupDismissOnDetachListener(AdmobBannerAds adsRequestHolder, View view) {
    this.anchorView = view;
    this.popupHolder = adsRequestHolder;
  }

  @Override
  public final void onViewAttachedToWindow(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
  }

  @Override
  public final void onViewDetachedFromWindow(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Removing itself before dismissing keeps later detach events from reaching this listener.
    this.anchorView.removeOnAttachStateChangeListener(this);
    try {
      PopupWindow popupWindow = this.popupHolder.popupWindow;
      if (popupWindow != null) {
        popupWindow.dismiss();
      }
    } catch (Throwable th) {
      TrackingEventLogger.logException(th);
    }
  }
}
