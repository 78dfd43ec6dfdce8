/*
 * Binds the video_spinner_layout views into one object of final fields: a ConstraintLayout root
 * holding an anchor view, camera and group-name text views, a group-name header and a chevron
 * image. inflate creates the layout and delegates to bind. bind resolves the five ids in a fixed
 * order and returns a holder only when all five are present, so every public field is non-null for
 * the object's whole life.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class VideoSpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View anchor;

  @NonNull
  public final TextView camera;

  @NonNull
  public final ImageView chevronDown;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView groupNameHeader;

  private VideoSpinnerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor,
      @NonNull TextView camera, @NonNull ImageView chevronDown, @NonNull TextView groupName,
      @NonNull TextView groupNameHeader) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.camera = camera;
    this.chevronDown = chevronDown;
    this.groupName = groupName;
    this.groupNameHeader = groupNameHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSpinnerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in declaration order and each overwrites id before its lookup, so the
    // exception names only the first gap: with both chevron_down and group_name absent, the
    // message reports chevron_down.
    missingId: {
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.camera;
      TextView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.chevron_down;
      ImageView chevronDown = ViewBindings.findChildViewById(rootView, id);
      if (chevronDown == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.group_name_header;
      TextView groupNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupNameHeader == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a missing child is reported before a
      // root of the wrong type is.
      return new VideoSpinnerLayoutBinding((ConstraintLayout) rootView, anchor, camera, chevronDown,
          groupName, groupNameHeader);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
