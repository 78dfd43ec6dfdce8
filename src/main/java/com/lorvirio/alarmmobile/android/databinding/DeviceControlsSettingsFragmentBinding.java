/*
 * Binds the device_controls_settings_fragment layout to a root plus one RecyclerView,
 * system_recycler_view. Both inflate overloads end in bind. The one-argument form passes no parent
 * and no attach, so the root gets no layout params from a parent and is left detached.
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

public final class DeviceControlsSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView systemRecyclerView;

  private DeviceControlsSettingsFragmentBinding(@NonNull View rootView, @NonNull RecyclerView systemRecyclerView) {
    this.rootView = rootView;
    this.systemRecyclerView = systemRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceControlsSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceControlsSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_controls_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceControlsSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.system_recycler_view;
      // The found view is cast to RecyclerView on assignment; a different class under this id
      // throws ClassCastException, while a missing one breaks to the error below.
      RecyclerView systemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (systemRecyclerView == null) {
        break missingId;
      }

      return new DeviceControlsSettingsFragmentBinding((View) rootView, systemRecyclerView);
    }
    // Only the failing id reaches here, since the success path returns inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
