/*
 * Holds the device_control_intro_fragment tree: its root and the device_controls_intro_button view
 * found beneath it. inflate builds the tree, optionally attaches it to a parent and then runs
 * bind, so both routes end in the same lookup and the same failure on a missing view.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class DeviceControlIntroFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View deviceControlsIntroButton;

  private DeviceControlIntroFragmentBinding(@NonNull View rootView, @NonNull View deviceControlsIntroButton) {
    this.rootView = rootView;
    this.deviceControlsIntroButton = deviceControlsIntroButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceControlIntroFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceControlIntroFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_control_intro_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceControlIntroFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_controls_intro_button;
      // findChildViewById searches the descendants of rootView; a null here means the layout lacks
      // this id and sends control past the return.
      View deviceControlsIntroButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceControlsIntroButton == null) {
        break missingId;
      }

      return new DeviceControlIntroFragmentBinding((View) rootView, deviceControlsIntroButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
