/*
 * Wraps the activity_croppy layout in a typed binding whose one view reference is the FrameLayout
 * containerCroppy. The inflate and bind factories without a component argument pass a null
 * component to the deprecated overloads. Those overloads hand the layout id to ViewDataBinding,
 * which builds the concrete binding, and cast the result to this type.
 */
package com.elvalia.croppylib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import com.elvalia.croppylib.R;

import dialog.GenerateDialog;

public abstract class ActivityCroppyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerCroppy;

  /**
   * Subclasses pass the FrameLayout they found in the inflated tree, so containerCroppy is set
   * once here and never reassigned.
   */
  public ActivityCroppyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerCroppy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCroppy = containerCroppy;
  }

  @NonNull
  public static ActivityCroppyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    GenerateDialog generateDialog = d_2.a;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityCroppyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_croppy under root, attaches it only when attachToRoot is
    // true, and returns the binding built for that layout.
    return ((ActivityCroppyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_croppy, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityCroppyBinding inflate(@NonNull LayoutInflater inflater) {
    GenerateDialog generateDialog = d_2.a;
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityCroppyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root view
    // to a hierarchy.
    return ((ActivityCroppyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_croppy, null, false, component));
  }

  public static ActivityCroppyBinding bind(@NonNull View view) {
    GenerateDialog generateDialog = d_2.a;
    return bind(view, null);
  }

  @Deprecated
  public static ActivityCroppyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the view must be the root of an activity_croppy
    // layout for the cast to hold.
    return ((ActivityCroppyBinding)bind(component, view, R.layout.activity_croppy));
  }
}
