/*
 * Binds an AspectRatioItemViewState onto one list item: the selected flag picks colors for the
 * text, the icon tint and a rounded background, while the item's resources supply the icon, the
 * label string and the layout's width and height. setViewState and invalidateAll mark bits in
 * dirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * object's lock and writes all the views in one pass.
 */
package app.aspectratio;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.viewstate.AspectRatioItemViewState;

import com.elvalia.aspectratiorecyclerviewlib.BR;

public final class AspectRatioItemBindingImpl extends AspectRatioItemBinding {

  /**
   * Bit 1 is set by setViewState and bit 2 by invalidateAll; executeBindings rebinds when either
   * bit (mask 3) is present.
   */
  public long dirtyFlags;

  public final AppCompatImageView imageView;

  public AspectRatioItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects the layout's 4 views into an array: index 0 a LinearLayout, 1 the
    // background RelativeLayout, 2 the icon and 3 the label.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private AspectRatioItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (RelativeLayout) bindings[1], (AppCompatTextView) bindings[3]);
    this.dirtyFlags = -1L;
    this.layout.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[2];
    this.imageView = appCompatImageView;
    appCompatImageView.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings fills the views even before a view
    // state is set.
    invalidateAll();
  }

  @Override
  public final void setViewState(AspectRatioItemViewState viewState) {
    this.viewState = viewState;
    // The flag update is locked because executeBindings reads and clears dirtyFlags under the same
    // monitor.
    synchronized (this) {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.viewState);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long flags;
    int textColor;
    int iconTint;
    Drawable drawable;
    Drawable iconDrawable;
    String aspectRatioName;
    // Reading and zeroing the flags together means a setViewState that arrives during this pass
    // sets a fresh bit and triggers another pass instead of being lost.
    synchronized (this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    AspectRatioItemViewState aspectRatioItemViewState = this.viewState;
    long changed = flags & 3;
    textColor = 0;
    drawable = null;
    // With no view state every value keeps its default, so the pass clears the background, icon
    // and label and sets text color 0, but leaves the layout size as it was.
    if (changed != 0 && aspectRatioItemViewState != null) {
      textColor = aspectRatioItemViewState.selected ? aspectRatioItemViewState.aspectRatioItem.selectedColor : aspectRatioItemViewState.aspectRatioItem.unselectedColor;

      Context context = getRoot().getContext();
      int drawableResIdSafe = aspectRatioItemViewState.aspectRatioItem.iconRes;
      // An icon resource id of 0 means no icon; any other id is resolved with the root's context
      // by d_2.u.
      iconDrawable = drawableResIdSafe != 0 ? com.bumptech.glide.d_2.u(context, drawableResIdSafe) : null;

      Context context2 = getRoot().getContext();
      String string = context2.getString(aspectRatioItemViewState.aspectRatioItem.aspectRatioNameRes);
      aspectRatioName = string;
      iconTint = aspectRatioItemViewState.selected ? aspectRatioItemViewState.aspectRatioItem.selectedIconTint : aspectRatioItemViewState.aspectRatioItem.unselectedIconTint;

      Context context3 = getRoot().getContext();
      // The background is a solid rectangle (shape 0) whose corner radius comes from a dimension
      // resource and whose fill uses the same selected or unselected color as the text.
      GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[0]);
      gradientDrawable.setCornerRadius(context3.getResources().getDimensionPixelSize(2131165985));
      gradientDrawable.setShape(0);
      if (aspectRatioItemViewState.selected) {
        gradientDrawable.setColor(aspectRatioItemViewState.aspectRatioItem.selectedColor);
      } else {
        gradientDrawable.setColor(aspectRatioItemViewState.aspectRatioItem.unselectedColor);
      }

      drawable = gradientDrawable;
    } else {
      iconTint = 0;
      iconDrawable = null;
      aspectRatioName = null;
    }
    if ((flags & 3) != 0) {
      this.layout.setBackground(drawable);
      RelativeLayout relativeLayout = this.layout;
      ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();

      if (aspectRatioItemViewState != null) {
        Context context = relativeLayout.getContext();
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(aspectRatioItemViewState.aspectRatioItem.heightDimenRes);
        layoutParams.height = dimensionPixelSize;
        Context context2 = relativeLayout.getContext();
        int dimensionPixelSize2 = context2.getResources().getDimensionPixelSize(aspectRatioItemViewState.aspectRatioItem.widthDimenRes);
        layoutParams.width = dimensionPixelSize2;
        relativeLayout.setLayoutParams(layoutParams);
      }
      this.imageView.setImageDrawable(iconDrawable);
      this.textView.setTextColor(textColor);
      TextViewBindings.setText(this.textView, aspectRatioName);

      // The tint is applied as a color filter only when getBuildSdkInt reports 8 or higher.
      if (ViewDataBinding.getBuildSdkInt() >= 8) {
        this.imageView.setColorFilter(iconTint);
      }
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces rather than ORs the flags; for example a pending value of 1 becomes 2, which
      // still falls inside mask 3 and gives a full pass.
      this.dirtyFlags = 2L;
    }
    super.requestRebind();

  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    // Nothing is observed, so a field change never requests a rebind.
    return false;

  }

  @Override
  public final boolean setVariable(int variableId, Object obj) {
    boolean handled;
    // Only the viewState variable id is accepted; any other id returns false, telling the caller
    // the value was not applied.
    if (BR.viewState == variableId) {
      setViewState((AspectRatioItemViewState) obj);
      handled = true;
    } else {
      handled = false;
    }
    return handled;
  }
}
