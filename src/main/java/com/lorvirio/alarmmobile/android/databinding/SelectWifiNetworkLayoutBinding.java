/*
 * Wraps an inflated select_wifi_network_layout tree and keeps typed references to its
 * SwipeRefreshLayout and RecyclerView. Either inflate overload builds the tree and hands it to
 * bind. bind looks up each child by ID in a fixed order and throws on the first one absent. The
 * private constructor is called only from bind.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * The Wi-Fi network list of the camera setup, inside its pull-to-refresh layout.
 */
public final class SelectWifiNetworkLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private SelectWifiNetworkLayoutBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeToRefreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectWifiNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectWifiNetworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params that suit
    // parent, while adding stays under attachToParent; a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.select_wifi_network_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectWifiNetworkLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor, and id still holds the ID being
    // looked up, so a layout that has swipe_to_refresh_layout but lacks recycler_view reports
    // recycler_view.
    missingId: {
      id = R.id.swipe_to_refresh_layout;
      SwipeRefreshLayout swipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new SelectWifiNetworkLayoutBinding((FrameLayout) rootView, swipeToRefreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
