/*
 * Typed binding for the fragment_image_crop layout. It exposes eight views as final fields, among
 * them the two size buttons, the crop view and the aspect-ratio list. It also holds a
 * CropFragmentViewState variable that subclasses store through setViewState and that getViewState
 * returns. The inflate and bind factories follow the usual pattern: the overloads without a
 * component pass a null component to deprecated overloads, and those ask ViewDataBinding to build
 * the binding for the layout id and cast the result.
 */
package com.elvalia.croppylib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import com.google.android.material.appbar.AppBarLayout;
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;
import com.elvalia.croppylib.R;
import com.elvalia.croppylib.cropview.CropView;
import com.elvalia.croppylib.state.CropFragmentViewState;

import dialog.GenerateDialog;

public abstract class FragmentImageCropBinding extends ViewDataBinding {
  /**
   * Filled by the subclass in setViewState and read when bindings execute to produce the width and
   * height button texts; it stays null until a state is set.
   */
  protected CropFragmentViewState mViewState;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatTextView buttonSizeHeight;

  @NonNull
  public final AppCompatTextView buttonSizeWidth;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CropView cropView;

  @NonNull
  public final AppCompatImageView imageViewApply;

  @NonNull
  public final AppCompatImageView imageViewCancel;

  @NonNull
  public final AspectRatioRecyclerView recyclerViewAspectRatios;

  /**
   * Receives the views the subclass pulled out of its binding array, in the order of this
   * parameter list, so each final field points at one view of the inflated layout for the life of
   * the binding.
   */
  public FragmentImageCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatTextView buttonSizeHeight,
      AppCompatTextView buttonSizeWidth, CoordinatorLayout coordinatorLayout, CropView cropView,
      AppCompatImageView imageViewApply, AppCompatImageView imageViewCancel,
      AspectRatioRecyclerView recyclerViewAspectRatios) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.buttonSizeHeight = buttonSizeHeight;
    this.buttonSizeWidth = buttonSizeWidth;
    this.coordinatorLayout = coordinatorLayout;
    this.cropView = cropView;
    this.imageViewApply = imageViewApply;
    this.imageViewCancel = imageViewCancel;
    this.recyclerViewAspectRatios = recyclerViewAspectRatios;
  }

  /**
   * Implementations must store the state and schedule a rebind; a null state is accepted.
   */
  public abstract void setViewState(@Nullable CropFragmentViewState viewState);

  @Nullable
  public CropFragmentViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static FragmentImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    GenerateDialog generateDialog = d_2.a;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_image_crop under root and attaches it only if attachToRoot is true; the
    // cast holds because the layout id selects this binding type.
    return ((FragmentImageCropBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_crop, root, attachToRoot, component));
  }

  @NonNull
  public static FragmentImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    GenerateDialog generateDialog = d_2.a;
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller is responsible for placing the returned root
    // view.
    return ((FragmentImageCropBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_crop, null, false, component));
  }

  public static FragmentImageCropBinding bind(@NonNull View view) {
    GenerateDialog generateDialog = d_2.a;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentImageCropBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_image_crop layout, otherwise the binding found for
    // it is not of this type.
    return ((FragmentImageCropBinding)bind(component, view, R.layout.fragment_image_crop));
  }
}
