/*
 * Binds the save_camera_group_add_cameras layout, whose root must be a LinearLayout, to its
 * AlarmTextView with ID configure_cameras. Inflation goes through bind, which returns only when
 * that one child is present and throws with its resource name otherwise.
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
 * The configure cameras row of the save camera group list.
 */
public final class SaveCameraGroupAddCamerasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView configureCameras;

  private SaveCameraGroupAddCamerasBinding(@NonNull LinearLayout rootView, @NonNull AlarmTextView configureCameras) {
    this.rootView = rootView;
    this.configureCameras = configureCameras;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout because bind casts the root to that class before storing it.
    return rootView;
  }

  @NonNull
  public static SaveCameraGroupAddCamerasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveCameraGroupAddCamerasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false, so inflate returns the new row
    // root, not parent; the row is attached by hand only when asked.
    View root = inflater.inflate(R.layout.save_camera_group_add_cameras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveCameraGroupAddCamerasBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.configure_cameras;
      // Returns null when no view below the root has this ID, which leads to the exception after
      // the block.
      AlarmTextView configureCameras = ViewBindings.findChildViewById(rootView, id);
      if (configureCameras == null) {
        break missingId;
      }

      return new SaveCameraGroupAddCamerasBinding((LinearLayout) rootView, configureCameras);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
