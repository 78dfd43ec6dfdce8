/*
 * Binds the audio_single_zone_volume_item layout, a LinearLayout root holding an AudioVolumeView
 * and a divider. inflate builds the layout, attaches it by hand if asked, and calls bind. bind
 * checks both children and throws with the name of the first missing id.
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
import com.lorvirio.alarmmobile.android.feature.audio.ui.view.AudioVolumeView;

public final class AudioSingleZoneVolumeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioVolumeView audioVolumeView;

  @NonNull
  public final View divider;

  private AudioSingleZoneVolumeItemBinding(@NonNull LinearLayout rootView,
      @NonNull AudioVolumeView audioVolumeView, @NonNull View divider) {
    this.rootView = rootView;
    this.audioVolumeView = audioVolumeView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioSingleZoneVolumeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item root. Attaching
    // through the inflater would return the parent, which bind would then search and cast as if it
    // were the item.
    View root = inflater.inflate(R.layout.audio_single_zone_volume_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioSingleZoneVolumeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.audio_volume_view;
      AudioVolumeView audioVolumeView = ViewBindings.findChildViewById(rootView, id);
      if (audioVolumeView == null) {
        break missingId;
      }

      // Looked up only after the volume view is found, so when both are missing the message names
      // audio_volume_view.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AudioSingleZoneVolumeItemBinding((LinearLayout) rootView, audioVolumeView,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
