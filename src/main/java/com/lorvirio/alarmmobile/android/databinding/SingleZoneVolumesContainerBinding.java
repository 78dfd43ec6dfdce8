/*
 * Holds an audio volume container: a MultipleZonesVolumeView, a RecyclerView and a divider View
 * under a ConstraintLayout root. Only bind exists, so the container is inflated elsewhere. bind
 * looks up the three children in that order and returns a binding only when all are present,
 * otherwise it throws naming the first absent id.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.feature.audio.ui.view.MultipleZonesVolumeView;

public final class SingleZoneVolumesContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultipleZonesVolumeView audioAllZonesVolume;

  @NonNull
  public final RecyclerView audioSingleZoneVolumesRecyclerView;

  /**
   * Typed as plain View, so any view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View audioVolumeDivider;

  private SingleZoneVolumesContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultipleZonesVolumeView audioAllZonesVolume,
      @NonNull RecyclerView audioSingleZoneVolumesRecyclerView, @NonNull View audioVolumeDivider) {
    this.rootView = rootView;
    this.audioAllZonesVolume = audioAllZonesVolume;
    this.audioSingleZoneVolumesRecyclerView = audioSingleZoneVolumesRecyclerView;
    this.audioVolumeDivider = audioVolumeDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleZoneVolumesContainerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.audio_all_zones_volume;
      MultipleZonesVolumeView audioAllZonesVolume = ViewBindings.findChildViewById(rootView, id);
      if (audioAllZonesVolume == null) {
        break missingId;
      }

      id = R.id.audio_single_zone_volumes_recycler_view;
      // findChildViewById searches the views below the root, not the root itself, so the recycler
      // may sit in a nested group but cannot be the root.
      RecyclerView audioSingleZoneVolumesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (audioSingleZoneVolumesRecyclerView == null) {
        break missingId;
      }

      id = R.id.audio_volume_divider;
      View audioVolumeDivider = ViewBindings.findChildViewById(rootView, id);
      if (audioVolumeDivider == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step, so a wrong root type only shows up after all
      // three lookups have passed.
      return new SingleZoneVolumesContainerBinding((ConstraintLayout) rootView, audioAllZonesVolume,
          audioSingleZoneVolumesRecyclerView, audioVolumeDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
