/*
 * Binds the save_camera_group_name layout, whose root is cast to LinearLayout, to its
 * AlarmTextView with ID group_name. bind is the common end of both inflate overloads; it either
 * returns a binding with that field set or throws with group_name's resource name.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/**
 * The group name row of the save camera group list.
 */
public final class SaveCameraGroupNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView groupName;

  private SaveCameraGroupNameBinding(@NonNull LinearLayout rootView, @NonNull AlarmTextView groupName) {
    this.rootView = rootView;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveCameraGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveCameraGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return this row's root instead of parent; the addView
    // below attaches it when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.save_camera_group_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveCameraGroupNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_name;
      AlarmTextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      return new SaveCameraGroupNameBinding((LinearLayout) rootView, groupName);
    }
    // Reached only through the break above, when id still holds R.id.group_name, so the message
    // ends with that ID's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
