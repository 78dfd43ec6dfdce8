/*
 * Inflates or wraps one zone item row, a LinearLayout, and exposes a device glyph, a name text and
 * a status glyph as final fields. inflate hands the new root to bind. bind finds the three ids in
 * order and either builds the binding or throws, naming the first one it could not find.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AudioProvisioningZoneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioZoneDeviceGlyph;

  @NonNull
  public final AlarmTextView audioZoneName;

  @NonNull
  public final ImageView audioZoneStatusGlyph;

  private AudioProvisioningZoneItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView audioZoneDeviceGlyph, @NonNull AlarmTextView audioZoneName,
      @NonNull ImageView audioZoneStatusGlyph) {
    this.rootView = rootView;
    this.audioZoneDeviceGlyph = audioZoneDeviceGlyph;
    this.audioZoneName = audioZoneName;
    this.audioZoneStatusGlyph = audioZoneStatusGlyph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each call inflates a fresh row, so every row needs its own binding. Passing true for
   * attachToParent requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static AudioProvisioningZoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row's own root rather than the parent, which
    // bind needs. Attachment, when requested, happens right after.
    View root = inflater.inflate(R.layout.audio_provisioning_zone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioProvisioningZoneItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. For example, if the
    // device glyph and name are found but the status glyph is not, id ends as
    // R.id.audio_zone_status_glyph and the message names it.
    missingId: {
      id = R.id.audio_zone_device_glyph;
      ImageView audioZoneDeviceGlyph = ViewBindings.findChildViewById(rootView, id);
      if (audioZoneDeviceGlyph == null) {
        break missingId;
      }

      id = R.id.audio_zone_name;
      AlarmTextView audioZoneName = ViewBindings.findChildViewById(rootView, id);
      if (audioZoneName == null) {
        break missingId;
      }

      id = R.id.audio_zone_status_glyph;
      ImageView audioZoneStatusGlyph = ViewBindings.findChildViewById(rootView, id);
      if (audioZoneStatusGlyph == null) {
        break missingId;
      }

      // This cast requires the row's root to be a LinearLayout, or it throws ClassCastException.
      return new AudioProvisioningZoneItemBinding((LinearLayout) rootView, audioZoneDeviceGlyph,
          audioZoneName, audioZoneStatusGlyph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
