package com.google.sdk_bmik;

import callbacks.ProductCallback;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Adapts list results to a ProductCallback; with a null callback, both the items and the errors are
 * dropped.
 */
public final class ListCallbackAdapter implements StringListCallback {

  public final ProductCallback callback;

  public ListCallbackAdapter(ProductCallback resultCallback) {
    this.callback = resultCallback;
  }

  @Override
  public final void onItems(List list) {
    ProductCallback resultCallback = this.callback;
    if (resultCallback != null) {
      resultCallback.onSuccess(list);
    }
  }

  @Override
  public final void onMessage(String str) {
    // The error text must be non-null, but the list is passed on unchecked.
    Intrinsics.checkNotNullParameter(str, "error");
    ProductCallback resultCallback = this.callback;
    if (resultCallback != null) {
      resultCallback.onError(str);
    }
  }
}
