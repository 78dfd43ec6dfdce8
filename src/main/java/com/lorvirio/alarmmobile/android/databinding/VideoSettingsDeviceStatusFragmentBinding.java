/*
 * Binds video_settings_device_status_fragment, whose top view is itself the RecyclerView, so no
 * child lookup is made. Its only inflate form takes a parent and a flag, and bind just checks for
 * null and casts.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lorvirio.alarmmobile.android.R;

/**
 * The video device status screen: its root is the status list itself.
 */
public final class VideoSettingsDeviceStatusFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private VideoSettingsDeviceStatusFragmentBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSettingsDeviceStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws at addView below.
    View root = inflater.inflate(R.layout.video_settings_device_status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSettingsDeviceStatusFragmentBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException unless the layout's root is a RecyclerView.
    return new VideoSettingsDeviceStatusFragmentBinding((RecyclerView) rootView);
  }
}
