/*
 * Binds configure_camera_fragment, whose root is the swipe-refresh layout that holds a recycler
 * view. bind looks up the recycler view by ID and takes the swipe-refresh layout from the root
 * itself, so rootView and swipeRefreshLayout are the same object. inflate creates the tree
 * detached, attaches it on request and then calls bind.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;

public final class ConfigureCameraFragmentBinding implements ViewBinding {
  @NonNull
  private final AlarmSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView installingRecyclerView;

  @NonNull
  public final AlarmSwipeRefreshLayout swipeRefreshLayout;

  private ConfigureCameraFragmentBinding(@NonNull AlarmSwipeRefreshLayout rootView,
      @NonNull RecyclerView installingRecyclerView,
      @NonNull AlarmSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.installingRecyclerView = installingRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public AlarmSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigureCameraFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true the parent must be non-null, as addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.configure_camera_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureCameraFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Only installing_recycler_view is searched for, so it is the only ID the thrown message can
    // name.
    missingId: {
      id = R.id.installing_recycler_view;
      RecyclerView installingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (installingRecyclerView == null) {
        break missingId;
      }

      // The root must be taken directly because findChildViewById never matches the root view
      // itself. A root of another type throws ClassCastException here.
      AlarmSwipeRefreshLayout swipeRefreshLayout = (AlarmSwipeRefreshLayout) rootView;

      return new ConfigureCameraFragmentBinding((AlarmSwipeRefreshLayout) rootView,
          installingRecyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
