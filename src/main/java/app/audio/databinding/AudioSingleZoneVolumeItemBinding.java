/*
 * Binds one volume row, a LinearLayout holding an AudioVolumeView and a divider; inflate builds
 * the row, and bind resolves the two children and throws with the resource name of the first that
 * is absent.
 */
package app.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import audiores.R;

import com.lorvirio.alarmmobile.feature.audio.ui.view.AudioVolumeView;

public final class AudioSingleZoneVolumeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioVolumeView volumeView;

  /**
   * Uses the plain divider ID, which AudioSourceFavoriteItemBinding also uses; lookups are
   * confined to this row's root, so the shared name does not clash.
   */
  @NonNull
  public final View divider;

  private AudioSingleZoneVolumeItemBinding(@NonNull LinearLayout rootView,
      @NonNull AudioVolumeView volumeView, @NonNull View divider) {
    this.rootView = rootView;
    this.volumeView = volumeView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when it
   * is false, the parent only supplies layout params.
   */
  @NonNull
  public static AudioSingleZoneVolumeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audio_single_zone_volume_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioSingleZoneVolumeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audio_volume_view;
      AudioVolumeView volumeView = ViewBindings.findChildViewById(rootView, id);
      if (volumeView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new AudioSingleZoneVolumeItemBinding((LinearLayout) rootView, volumeView, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
