/*
 * Wraps the noise_monitors_fragment layout with typed fields for its monitor RecyclerView,
 * SwipeRefreshLayout and ViewSwitcher. A root from either inflate overload or from the caller goes
 * through bind, which checks the three children in a fixed order and either returns a binding with
 * all fields set or throws naming the first absent ID.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class NoiseMonitorsFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView noiseMonitorsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout noiseSwipeRefreshLayout;

  @NonNull
  public final ViewSwitcher noiseViewSwitcher;

  private NoiseMonitorsFragmentBinding(@NonNull View rootView, @NonNull RecyclerView noiseMonitorsRecyclerView, @NonNull SwipeRefreshLayout noiseSwipeRefreshLayout, @NonNull ViewSwitcher noiseViewSwitcher) {
    this.rootView = rootView;
    this.noiseMonitorsRecyclerView = noiseMonitorsRecyclerView;
    this.noiseSwipeRefreshLayout = noiseSwipeRefreshLayout;
    this.noiseViewSwitcher = noiseViewSwitcher;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoiseMonitorsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoiseMonitorsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.noise_monitors_fragment, parent, false);
    if (attachToParent) {
      // The root is added only after inflating with attachToParent false, so it is already in
      // parent before bind runs; passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoiseMonitorsFragmentBinding bind(@NonNull View rootView) {
    // Lookups run recycler view, swipe refresh layout, then view switcher; if the recycler view
    // and the switcher are both absent, only the recycler view's ID reaches the message, because
    // the block is left at the first failure.
    int id;
    missingId: {
      id = R.id.noise_monitors_recycler_view;
      // The lookup's result type is inferred from the assignment, so a view with this ID but of
      // another class fails with ClassCastException here rather than coming back null.
      RecyclerView noiseMonitorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (noiseMonitorsRecyclerView == null) {
        break missingId;
      }

      id = R.id.noise_swipe_refresh_layout;
      SwipeRefreshLayout noiseSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (noiseSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.noise_view_switcher;
      ViewSwitcher noiseViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (noiseViewSwitcher == null) {
        break missingId;
      }

      return new NoiseMonitorsFragmentBinding(rootView, noiseMonitorsRecyclerView, noiseSwipeRefreshLayout, noiseViewSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
