/*
 * Wraps an existing view tree whose root is a ConstraintLayout and exposes three of its
 * descendants as final fields: a text view, a RecyclerView and a floating action button. The only
 * way in is bind. It looks up each child by resource id in a fixed order and stops at the first
 * one that is absent. Otherwise it hands all three to the private constructor, so every field of a
 * returned binding is non-null.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.android.view.BrandedAnimatedFloatingActionButton;

public final class BriteVioManageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView cameraGroupNoGroups;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BrandedAnimatedFloatingActionButton saveCameraGroupAdd;

  /**
   * Private, so instances come only from bind, after all three lookups have succeeded.
   */
  private BriteVioManageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView cameraGroupNoGroups, @NonNull RecyclerView recyclerView,
      @NonNull BrandedAnimatedFloatingActionButton saveCameraGroupAdd) {
    this.rootView = rootView;
    this.cameraGroupNoGroups = cameraGroupNoGroups;
    this.recyclerView = recyclerView;
    this.saveCameraGroupAdd = saveCameraGroupAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BriteVioManageLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search, so when a break leaves this block the code after it
    // still knows which lookup failed; ids later in the sequence are then never searched.
    missingId: {
      id = R.id.camera_group_no_groups;
      AlarmTextView cameraGroupNoGroups = ViewBindings.findChildViewById(rootView, id);
      if (cameraGroupNoGroups == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_camera_group_add;
      BrandedAnimatedFloatingActionButton saveCameraGroupAdd = ViewBindings.findChildViewById(rootView, id);
      if (saveCameraGroupAdd == null) {
        break missingId;
      }

      return new BriteVioManageLayoutBinding((ConstraintLayout) rootView,
          cameraGroupNoGroups, recyclerView, saveCameraGroupAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
