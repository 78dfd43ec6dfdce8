/*
 * Holds typed references to the views of the video_settings_item layout: a LinearLayout root with
 * two AlarmTextView rows and an RtlImageView glyph. Callers either inflate the layout through
 * inflate, which then hands the new view to bind, or pass an existing view to bind directly. bind
 * looks up each child id, throws on the first one absent, and only then builds the immutable
 * holder.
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
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class VideoSettingsItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so the root is typed as LinearLayout; bind casts the
   * root view to that type, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView rowCameraName;

  @NonNull
  public final RtlImageView rowGlyph;

  @NonNull
  public final AlarmTextView rowSetting;

  private VideoSettingsItemBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmTextView rowCameraName, @NonNull RtlImageView rowGlyph,
      @NonNull AlarmTextView rowSetting) {
    this.rootView = rootView;
    this.rowCameraName = rowCameraName;
    this.rowGlyph = rowGlyph;
    this.rowSetting = rowSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without attaching the view; attaching, if asked, is done by addView just
    // below.
    View root = inflater.inflate(R.layout.video_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSettingsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.row_camera_name;
      AlarmTextView rowCameraName = ViewBindings.findChildViewById(rootView, id);
      if (rowCameraName == null) {
        break missingId;
      }

      id = R.id.row_glyph;
      RtlImageView rowGlyph = ViewBindings.findChildViewById(rootView, id);
      if (rowGlyph == null) {
        break missingId;
      }

      id = R.id.row_setting;
      AlarmTextView rowSetting = ViewBindings.findChildViewById(rootView, id);
      if (rowSetting == null) {
        break missingId;
      }

      return new VideoSettingsItemBinding((LinearLayout) rootView, rowCameraName, rowGlyph,
          rowSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
