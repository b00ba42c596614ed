/*
 * Picks the data binding for an inflated layout. A static table maps the one registered layout
 * resource ID to internal key 1, and getDataBinder checks the root view's tag against the expected
 * layout tag before building AspectRatioItemBindingImpl. SparseIntArray.get returns 0 for IDs
 * missing from the table, so any other layout falls through to null.
 */
package carousel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.v;

import com.smaato.sdk.core.openmeasurement.b_2;

import app.aspectratio.AspectRatioItemBindingImpl;

import binding.ScopeRunner;

public final class CarouselDataBinderMapper extends ScopeRunner {

  /**
   * Keys are layout resource IDs and values are the internal keys the switch below branches on;
   * sized for a single entry.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    // item_aspect_ratio layout
    layoutIds.put(2131558594, 1);
  }

  public CarouselDataBinderMapper() {
    super(null);
  }

  @Override
  public final v getDataBinder(DataBindingComponent dataBindingComponent, View view,
                                     int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check runs before the switch, so a registered layout whose view has no tag fails
      // here and never reaches the binding.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case  1: {
          // The tag must match this exact string; any other tag on a registered layout throws
          // IllegalArgumentException rather than returning null.
          if ("layout/item_aspect_ratio_0".equals(tag)) {
            return new AspectRatioItemBindingImpl(dataBindingComponent, view);
          }
          throw new IllegalArgumentException(b_2.h("The tag for item_aspect_ratio is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public final v getDataBinder(DataBindingComponent dataBindingComponent, View[] views,
                                     int layoutId) {
    // An empty array returns null before views[0] is read, which would otherwise throw.
    if (views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // For arrays of views no binding is built: after the tag check every path ends in null.
    return null;
  }

}
