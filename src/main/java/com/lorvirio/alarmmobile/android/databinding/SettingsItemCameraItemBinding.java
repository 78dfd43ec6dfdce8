/*
 * Gives typed access to the camera-name TextView and chevron ImageView of a settings item whose
 * root is a ConstraintLayout. inflate builds R.layout.settings_item_camera_item, optionally
 * appends it to the parent and passes it to bind; bind finds the name first, then the chevron, and
 * builds the binding only when both exist. Fields are final and set once in the private
 * constructor, so a binding always refers to the views of a single root.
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

public final class SettingsItemCameraItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView settingsItemCameraName;

  @NonNull
  public final ImageView settingsItemChevron;

  private SettingsItemCameraItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingsItemCameraName, @NonNull ImageView settingsItemChevron) {
    this.rootView = rootView;
    this.settingsItemCameraName = settingsItemCameraName;
    this.settingsItemChevron = settingsItemChevron;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemCameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater use the parent's layout parameters
    // without adding the view; addView below adds it only on request.
    View root = inflater.inflate(R.layout.settings_item_camera_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemCameraItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.settings_item_camera_name;
      TextView settingsItemCameraName = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemCameraName == null) {
        break missingId;
      }

      id = R.id.settings_item_chevron;
      ImageView settingsItemChevron = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemChevron == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both lookups succeed, so a root of another
      // type fails with ClassCastException instead of the missing-view exception.
      return new SettingsItemCameraItemBinding((ConstraintLayout) rootView, settingsItemCameraName,
          settingsItemChevron);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
