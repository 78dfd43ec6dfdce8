/*
 * Binds a FrameLayout-rooted hierarchy with one required RecyclerView. The root is exposed both
 * through getRoot and as tileLayout, and both refer to the same object. bind throws a
 * NullPointerException naming the RecyclerView id when that child is absent.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class CardDevicesFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout tileLayout;

  @NonNull
  public final RecyclerView tileRecyclerView;

  private CardDevicesFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout tileLayout, @NonNull RecyclerView tileRecyclerView) {
    this.rootView = rootView;
    this.tileLayout = tileLayout;
    this.tileRecyclerView = tileRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDevicesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tileLayout is the root itself, taken by cast; a root that is not a FrameLayout fails here
      // with ClassCastException before any lookup runs.
      FrameLayout tileLayout = (FrameLayout) rootView;

      id = R.id.tile_recycler_view;
      RecyclerView tileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tileRecyclerView == null) {
        break missingId;
      }

      return new CardDevicesFragmentBinding((FrameLayout) rootView, tileLayout, tileRecyclerView);
    }
    // Only tile_recycler_view can be missing, so id always names it here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
