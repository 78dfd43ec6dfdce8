/*
 * Holds typed references to a row made of a camera name label, a glyph image and a setting label,
 * inflated from the video_settings_item layout. inflate builds the row and hands it to bind. bind
 * finds the three children in order and fails on the first one absent; it can also be called alone
 * on a row inflated elsewhere.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class CameraSettingRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView cameraName;

  @NonNull
  public final RtlImageView glyph;

  @NonNull
  public final AlarmTextView settingText;

  private CameraSettingRowBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmTextView cameraName, @NonNull RtlImageView glyph,
      @NonNull AlarmTextView settingText) {
    this.rootView = rootView;
    this.cameraName = cameraName;
    this.glyph = glyph;
    this.settingText = settingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraSettingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and attaching happens below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.video_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraSettingRowBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The ids read here are row_camera_name, row_glyph and row_setting, while the field names
      // drop the row_ prefix; search by the id names when matching these fields to the layout.
      id = ViewIds.row_camera_name;
      AlarmTextView cameraName = ViewBindings.findChildViewById(rootView, id);
      if (cameraName == null) {
        break missingId;
      }

      id = ViewIds.row_glyph;
      RtlImageView glyph = ViewBindings.findChildViewById(rootView, id);
      if (glyph == null) {
        break missingId;
      }

      id = ViewIds.row_setting;
      AlarmTextView settingText = ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      // The root is cast only once all three children are found. A root that is not a LinearLayout
      // therefore fails here with ClassCastException rather than with the missing-view message.
      return new CameraSettingRowBinding((LinearLayout) rootView, cameraName, glyph, settingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
