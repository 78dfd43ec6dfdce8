/*
 * Binds a settings item inflated from video_settings_set_camera_name_item: a LinearLayoutCompat
 * root with one BrandedEditText. inflate creates and optionally attaches the item, then bind finds
 * the edit text or throws naming set_camera_name_device_name_edit_text.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;

public final class VideoSettingsSetCameraNameBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BrandedEditText cameraNameEditText;

  private VideoSettingsSetCameraNameBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BrandedEditText cameraNameEditText) {
    this.rootView = rootView;
    this.cameraNameEditText = cameraNameEditText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSettingsSetCameraNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the item as the returned view. When attachToParent is true, the
    // item is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.video_settings_set_camera_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSettingsSetCameraNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // cameraNameEditText is filled from the id set_camera_name_device_name_edit_text, so
      // changing that id in the layout without changing it here makes bind throw.
      id = ViewIds.set_camera_name_device_name_edit_text;
      BrandedEditText cameraNameEditText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cameraNameEditText == null) {
        break missingId;
      }

      // The cast needs a LinearLayoutCompat root; any other type throws ClassCastException.
      return new VideoSettingsSetCameraNameBinding((LinearLayoutCompat) rootView, 
          cameraNameEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
