/*
 * Holds typed references to the children of the places_item_row layout so a row can be filled
 * without repeated lookups. inflate builds the row view and hands it to bind, which resolves each
 * required child by id in a fixed order and stops at the first one that is absent; the private
 * constructor only stores what bind found, so every instance has all fields set.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class PlacesItemRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RtlImageView editArrow;

  @NonNull
  public final TextView fenceName;

  @NonNull
  public final TextView fenceRadius;

  @NonNull
  public final ImageView geoFenceIcon;

  /**
   * Refers to the same object that getRoot returns, since bind sets both from the one cast root
   * view.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  private PlacesItemRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RtlImageView editArrow, @NonNull TextView fenceName, @NonNull TextView fenceRadius,
      @NonNull ImageView geoFenceIcon, @NonNull ConstraintLayout itemLayout) {
    this.rootView = rootView;
    this.editArrow = editArrow;
    this.fenceName = fenceName;
    this.fenceRadius = fenceRadius;
    this.geoFenceIcon = geoFenceIcon;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlacesItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row itself rather than the parent, which bind needs;
    // the parent still supplies layout params, and the row is added by hand only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.places_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlacesItemRowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.edit_arrow;
      RtlImageView editArrow = ViewBindings.findChildViewById(rootView, id);
      if (editArrow == null) {
        break missingId;
      }

      id = R.id.fence_name;
      TextView fenceName = ViewBindings.findChildViewById(rootView, id);
      if (fenceName == null) {
        break missingId;
      }

      id = R.id.fence_radius;
      TextView fenceRadius = ViewBindings.findChildViewById(rootView, id);
      if (fenceRadius == null) {
        break missingId;
      }

      id = R.id.geo_fence_icon;
      ImageView geoFenceIcon = ViewBindings.findChildViewById(rootView, id);
      if (geoFenceIcon == null) {
        break missingId;
      }

      // The root is used as itemLayout directly because the child lookups search only below the
      // root; a root that is not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      return new PlacesItemRowBinding((ConstraintLayout) rootView, editArrow, fenceName,
          fenceRadius, geoFenceIcon, itemLayout);
    }
    // id still holds the id that was missing, so an absent fence_radius gives a message ending in
    // the package:type/entry name, id/fence_radius.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
