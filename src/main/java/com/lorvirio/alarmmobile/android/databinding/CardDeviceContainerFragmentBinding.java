/*
 * Binds a LinearLayout-rooted hierarchy holding a ViewPagerIconsLayout indicator and an
 * AlarmRTLViewPager. bind looks up the indicator first and the pager second. If either is absent
 * it throws a NullPointerException carrying the resource name of that id, and otherwise it wraps
 * the root and both views in a binding. Only bind is offered, so callers inflate the layout
 * themselves.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.AlarmRTLViewPager;
import com.lorvirio.alarmmobile.android.view.ViewPagerIconsLayout;

public final class CardDeviceContainerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPagerIconsLayout deviceItemIndicatorLayout;

  @NonNull
  public final AlarmRTLViewPager deviceItemPager;

  private CardDeviceContainerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPagerIconsLayout deviceItemIndicatorLayout,
      @NonNull AlarmRTLViewPager deviceItemPager) {
    this.rootView = rootView;
    this.deviceItemIndicatorLayout = deviceItemIndicatorLayout;
    this.deviceItemPager = deviceItemPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDeviceContainerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block leaves id set to the lookup that failed, and the message
    // below reports that id.
    missingId: {
      id = R.id.device_item_indicator_layout;
      ViewPagerIconsLayout deviceItemIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceItemIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.device_item_pager;
      AlarmRTLViewPager deviceItemPager = ViewBindings.findChildViewById(rootView, id);
      if (deviceItemPager == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout.
      return new CardDeviceContainerFragmentBinding((LinearLayout) rootView,
          deviceItemIndicatorLayout, deviceItemPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
