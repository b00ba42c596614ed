/*
 * Concrete binding for fragment_image_crop that renders the width and height button labels from a
 * CropFragmentViewState. Two dirty bits track pending work: 0x1 is set by setViewState and 0x2 by
 * invalidateAll. executeBindings takes a snapshot of the bits and clears them under the lock. If
 * either bit was set, it recomputes both labels from the state using the root view's context and
 * pushes them through TextViewAdapters.setText.
 */
package com.elvalia.croppylib.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextViewAdapters;

import com.elvalia.croppylib.BR;
import com.elvalia.croppylib.R;
import com.elvalia.croppylib.state.CropFragmentViewState;

public class FragmentImageCropBindingImpl extends FragmentImageCropBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views without binding tags are found by id and placed in slots 3 to 7. Slots 0 to 2 come
    // from tags on the coordinator layout and the two size buttons.
    sViewsWithIds.put(R.id.appBarLayout, 3);
    sViewsWithIds.put(R.id.imageViewCancel, 4);
    sViewsWithIds.put(R.id.imageViewApply, 5);
    sViewsWithIds.put(R.id.cropView, 6);
    sViewsWithIds.put(R.id.recyclerViewAspectRatios, 7);
  }

  /**
   * All bits set initially, so -1L & 0x3 is 3 and the first executeBindings always writes the
   * button texts.
   */
  private long mDirtyFlags = -1L;

  public FragmentImageCropBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots, one for each view field.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentImageCropBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order differs from the parameter order: slot 2 is the height button and slot 1 is
    // the width button, and the super constructor takes the height button first.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (com.elvalia.croppylib.cropview.CropView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView) bindings[7]
        );
    // Only the three views located through layout tags have those tags cleared; the id-mapped
    // views never carried one.
    this.buttonSizeHeight.setTag(null);
    this.buttonSizeWidth.setTag(null);
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, which is enough to pass the 0x3 mask in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewState id is accepted; any other id returns false and changes nothing.
    if (BR.viewState == variableId) {
      setViewState((CropFragmentViewState) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewState(@Nullable CropFragmentViewState ViewState) {
    this.mViewState = ViewState;
    synchronized(this) {
      // ORs the bit in so a pending invalidateAll bit is kept; for example, 0x2 becomes 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of the viewState property before the rebind is requested.
    notifyPropertyChanged(BR.viewState);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and reset together, so a change made during the rebind sets fresh bits
    // and triggers another pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Spannable viewStateHeightButtonText = null;
    Spannable viewStateWidthButtonText = null;
    CropFragmentViewState viewState = mViewState;

    if ((dirtyFlags & 0x3L) != 0) {
            // With a null state both texts stay null, and null is passed to the buttons.
            if (viewState != null) {
                viewStateHeightButtonText = viewState.getHeightButtonText(getRoot().getContext());
                viewStateWidthButtonText = viewState.getWidthButtonText(getRoot().getContext());
            }
    }
    // Uses the same mask as the computation above, so the buttons are written exactly when new
    // texts were computed.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewAdapters.setText(this.buttonSizeHeight, viewStateHeightButtonText);
        TextViewAdapters.setText(this.buttonSizeWidth, viewStateWidthButtonText);
    }
  }
  /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): null
      flag mapping end*/
}
