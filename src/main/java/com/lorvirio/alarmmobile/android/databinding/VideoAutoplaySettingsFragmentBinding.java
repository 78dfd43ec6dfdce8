/*
 * Binds video_autoplay_settings_fragment, whose whole layout is a single RecyclerView, so getRoot
 * and rvAutoplaySettings return the same view.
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

public final class VideoAutoplaySettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvAutoplaySettings;

  private VideoAutoplaySettingsFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvAutoplaySettings) {
    this.rootView = rootView;
    this.rvAutoplaySettings = rvAutoplaySettings;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAutoplaySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_autoplay_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAutoplaySettingsFragmentBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException labeled "rootView", since @NonNull is not
    // enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is made, because the root is itself the list; a root of any other type throws
    // ClassCastException here.
    RecyclerView rvAutoplaySettings = (RecyclerView) rootView;

    return new VideoAutoplaySettingsFragmentBinding((RecyclerView) rootView, rvAutoplaySettings);
  }
}
