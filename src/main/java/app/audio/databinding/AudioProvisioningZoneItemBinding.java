/*
 * Binds one zone row, a LinearLayout holding a device glyph, a zone name and a status glyph.
 * inflate creates the row from its layout and passes it to bind, which looks up the three children
 * in that order and throws with the resource name of the first missing ID.
 */
package app.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import audiores.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AudioProvisioningZoneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deviceGlyph;

  @NonNull
  public final AlarmTextView zoneName;

  @NonNull
  public final ImageView statusGlyph;

  private AudioProvisioningZoneItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deviceGlyph, @NonNull AlarmTextView zoneName,
      @NonNull ImageView statusGlyph) {
    this.rootView = rootView;
    this.deviceGlyph = deviceGlyph;
    this.zoneName = zoneName;
    this.statusGlyph = statusGlyph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater always gets false for attaching, so it returns the row itself rather than the
   * parent; when the caller asks to attach, addView appends the row as the parent's last child.
   */
  @NonNull
  public static AudioProvisioningZoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audio_provisioning_zone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioProvisioningZoneItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.audio_zone_device_glyph;
      ImageView deviceGlyph = ViewBindings.findChildViewById(rootView, id);
      if (deviceGlyph == null) {
        break missingId;
      }

      id = R.id.audio_zone_name;
      AlarmTextView zoneName = ViewBindings.findChildViewById(rootView, id);
      if (zoneName == null) {
        break missingId;
      }

      id = R.id.audio_zone_status_glyph;
      ImageView statusGlyph = ViewBindings.findChildViewById(rootView, id);
      if (statusGlyph == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the row's top view is some
      // other type; this happens only after all three lookups succeed.
      return new AudioProvisioningZoneItemBinding((LinearLayout) rootView, deviceGlyph, zoneName,
          statusGlyph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
