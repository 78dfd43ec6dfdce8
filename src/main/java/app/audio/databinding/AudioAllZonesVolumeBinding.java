/*
 * Holds typed references to the children of an already-inflated ConstraintLayout: the combined
 * zones volume view, the recycler of per-zone rows and the divider between them. The only way to
 * build one is bind, which resolves every child before the private constructor runs. As a result,
 * each public field is non-null for as long as the binding lives. A missing child stops
 * construction with a NullPointerException that names the missing id, so no partial binding is
 * ever returned.
 */
package app.audio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import audio.R;
import com.lorvirio.alarmmobile.feature.audio.ui.view.MultipleZonesVolumeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AudioAllZonesVolumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultipleZonesVolumeView allZonesVolume;

  @NonNull
  public final RecyclerView zonesRecycler;

  @NonNull
  public final View volumeDivider;

  /**
   * Private, so the only source of instances is bind, which passes each argument only after its
   * null check has passed.
   */
  private AudioAllZonesVolumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultipleZonesVolumeView allZonesVolume, @NonNull RecyclerView zonesRecycler,
      @NonNull View volumeDivider) {
    this.rootView = rootView;
    this.allZonesVolume = allZonesVolume;
    this.zonesRecycler = zonesRecycler;
    this.volumeDivider = volumeDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No inflate method is offered here, so callers must hand in a view that was inflated elsewhere.
   * ViewBindings.findChildViewById searches below rootView, not rootView itself.
   */
  @NonNull
  public static AudioAllZonesVolumeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump to the error path while id still holds the id
    // that failed. For example, if the recycler is absent, id is
    // audio_single_zone_volumes_recycler_view and the message names it.
    missingId: {
      id = R.id.audio_all_zones_volume;
      MultipleZonesVolumeView allZonesVolume = (MultipleZonesVolumeView) ViewBindings.findChildViewById(rootView, id);
      if (allZonesVolume == null) {
        break missingId;
      }

      id = R.id.audio_single_zone_volumes_recycler_view;
      RecyclerView zonesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (zonesRecycler == null) {
        break missingId;
      }

      id = R.id.audio_volume_divider;
      View volumeDivider = ViewBindings.findChildViewById(rootView, id);
      if (volumeDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // all three children were found.
      return new AudioAllZonesVolumeBinding((ConstraintLayout) rootView, allZonesVolume,
          zonesRecycler, volumeDivider);
    }
    // getResourceName turns the int id into package:type/entry form, which is readable in a crash
    // report where the raw integer is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
