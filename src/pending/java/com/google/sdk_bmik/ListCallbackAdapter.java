package com.google.sdk_bmik;

import callbacks.ResultCallback;
import checks.CheckUtils;

import java.util.List;

/**
 * Adapts list results to a ResultCallback; with a null callback, both the items and the errors are
 * dropped.
 */
public final class ListCallbackAdapter implements StringListCallback {

  public final ResultCallback callback;

  public ListCallbackAdapter(ResultCallback resultCallback) {
    this.callback = resultCallback;
  }

  @Override
  public final void onItems(List list) {
    ResultCallback resultCallback = this.callback;
    if (resultCallback != null) {
      resultCallback.onSuccess(list);
    }
  }

  @Override
  public final void onMessage(String str) {
    // The error text must be non-null, but the list is passed on unchecked.
    CheckUtils.checkNotNullParameter(str, "error");
    ResultCallback resultCallback = this.callback;
    if (resultCallback != null) {
      resultCallback.onError(str);
    }
  }
}
