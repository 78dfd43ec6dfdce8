/*
 * Binds a list item whose LinearLayout root holds a camera name and a calibration date text.
 * inflate creates the item from its layout, and bind resolves both TextViews, throwing a
 * NullPointerException that names whichever ID is absent first.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class CalibrateCameraItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cameraCalibrationDate;

  @NonNull
  public final TextView cameraName;

  private CalibrateCameraItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView cameraCalibrationDate, @NonNull final TextView cameraName) {
    this.rootView = rootView;
    this.cameraCalibrationDate = cameraCalibrationDate;
    this.cameraName = cameraName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalibrateCameraItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is used only for layout params here. The view joins parent only when attachToParent
    // is true, and parent must then not be null.
    final View root = inflater.inflate(LayoutIds.calibrate_camera_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalibrateCameraItemBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The date is looked up before the name, so when both are absent the error reports the
      // calibration date ID.
      id = ViewIds.calibrate_camera_item_camera_calibration_date;
      final TextView cameraCalibrationDate = ViewBindings.findChildViewById(rootView, id);
      if (cameraCalibrationDate != null) {
        id = ViewIds.calibrate_camera_item_camera_name;
        final TextView cameraName = ViewBindings.findChildViewById(rootView, id);
        if (cameraName != null) {
          // The cast assumes the item root is a LinearLayout; any other root type raises a
          // ClassCastException.
          return new CalibrateCameraItemBinding((LinearLayout) rootView, cameraCalibrationDate, cameraName);
        }
      }
      break missingId;
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
