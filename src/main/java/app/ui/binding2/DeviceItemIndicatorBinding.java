/*
 * Binds an existing view tree whose LinearLayout root holds a tab indicator layout and a
 * ViewPager2. There is no inflate method here, so callers inflate or find the root themselves and
 * pass it to bind. bind resolves both children or throws naming the first missing id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.layout.TabMediatorLayout;

public final class DeviceItemIndicatorBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabMediatorLayout indicatorLayout;

  @NonNull
  public final ViewPager2 pager;

  private DeviceItemIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull TabMediatorLayout indicatorLayout, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemIndicatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The indicator is looked up before the pager, so when both are missing the message names
      // device_item_indicator_layout.
      id = ViewIds.device_item_indicator_layout;
      TabMediatorLayout indicatorLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = ViewIds.device_item_pager;
      ViewPager2 pager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new DeviceItemIndicatorBinding((LinearLayout) rootView, indicatorLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
