/*
 * Binds a LinearLayout-rooted fragment layout holding a BrandedTabLayout and an AlarmRTLViewPager.
 * inflate builds R.layout.camera_installations_setup_network_fragment and passes the result to
 * bind. bind finds the tab layout, then the pager, and throws NullPointerException naming the
 * first id it cannot find. The two views are exposed side by side, and nothing here links the tabs
 * to the pager.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.AlarmRTLViewPager;
import com.lorvirio.alarmmobile.android.view.BrandedTabLayout;

public final class TorriDexSetupNetworkFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandedTabLayout slidingTabLayout;

  @NonNull
  public final AlarmRTLViewPager viewPager;

  private TorriDexSetupNetworkFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull BrandedTabLayout slidingTabLayout, @NonNull AlarmRTLViewPager viewPager) {
    this.rootView = rootView;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorriDexSetupNetworkFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the fragment's root rather than parent, so bind
    // searches the right tree; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.camera_installations_setup_network_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorriDexSetupNetworkFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The tab layout is searched first, so if both views are absent the exception names
      // sliding_tab_layout.
      id = R.id.sliding_tab_layout;
      BrandedTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      AlarmRTLViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TorriDexSetupNetworkFragmentBinding((LinearLayout) rootView,
          slidingTabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
