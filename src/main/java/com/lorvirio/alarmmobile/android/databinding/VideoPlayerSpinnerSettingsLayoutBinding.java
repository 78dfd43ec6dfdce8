/*
 * Binds the settings spinner, a ConstraintLayout root whose only referenced child is the settings
 * image. inflate builds it detached, optionally adds it to parent, and passes the root to bind.
 * With just one view to find, bind needs no labeled block and throws directly when that view is
 * missing.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class VideoPlayerSpinnerSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSettings;

  private VideoPlayerSpinnerSettingsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSettings) {
    this.rootView = rootView;
    this.imgSettings = imgSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerSpinnerSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerSpinnerSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the returned view; the optional add below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.video_player_spinner_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerSpinnerSettingsLayoutBinding bind(@NonNull View rootView) {
    // With a single lookup there is nothing to track across steps; id is kept in a variable only
    // so the error message can name it.
    int id = R.id.img_settings;
    ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
    if (imgSettings == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is thrown.
    return new VideoPlayerSpinnerSettingsLayoutBinding((ConstraintLayout) rootView, imgSettings);
  }
}
