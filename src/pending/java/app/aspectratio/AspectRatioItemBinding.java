/*
 * Base data binding for one aspect ratio list item, holding the item's background layout and label
 * views and the view state that a subclass binds into them through setViewState.
 */
package app.aspectratio;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.viewstate.AspectRatioItemViewState;

public abstract class AspectRatioItemBinding extends ViewDataBinding {

  public AspectRatioItemViewState viewState;

  public final RelativeLayout layout;

  public final AppCompatTextView textView;

  public abstract void setViewState(AspectRatioItemViewState viewState);

  public AspectRatioItemBinding(Object bindingComponent, View root, RelativeLayout relativeLayout, AppCompatTextView appCompatTextView) {
    // Passes 0 as the count of observed local fields, since no field here is observed.
    super(bindingComponent, root, 0);
    this.layout = relativeLayout;
    this.textView = appCompatTextView;
  }
}
