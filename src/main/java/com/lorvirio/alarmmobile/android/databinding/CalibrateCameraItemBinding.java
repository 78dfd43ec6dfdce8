/*
 * Binds a LinearLayout-rooted item layout holding two TextViews. inflate builds the view from
 * R.layout.calibrate_camera_item and passes the result to bind. bind finds both text views beneath
 * the root, first the one under the calibration-date id and then the one under the name id. It
 * throws NullPointerException naming the first id it cannot find, so a returned binding always has
 * both fields set.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class CalibrateCameraItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calibrateCameraItemCameraCalibrationDate;

  @NonNull
  public final TextView calibrateCameraItemCameraName;

  private CalibrateCameraItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calibrateCameraItemCameraCalibrationDate,
      @NonNull TextView calibrateCameraItemCameraName) {
    this.rootView = rootView;
    this.calibrateCameraItemCameraCalibrationDate = calibrateCameraItemCameraCalibrationDate;
    this.calibrateCameraItemCameraName = calibrateCameraItemCameraName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalibrateCameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the new root layout params
    // suited to parent while still returning that root rather than parent; attaching is then done
    // by hand, so bind always receives the item's own root.
    View root = inflater.inflate(R.layout.calibrate_camera_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalibrateCameraItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calibrate_camera_item_camera_calibration_date;
      TextView calibrateCameraItemCameraCalibrationDate = ViewBindings.findChildViewById(rootView, id);
      if (calibrateCameraItemCameraCalibrationDate == null) {
        break missingId;
      }

      id = R.id.calibrate_camera_item_camera_name;
      TextView calibrateCameraItemCameraName = ViewBindings.findChildViewById(rootView, id);
      if (calibrateCameraItemCameraName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException rather than with the NullPointerException below.
      return new CalibrateCameraItemBinding((LinearLayout) rootView,
          calibrateCameraItemCameraCalibrationDate, calibrateCameraItemCameraName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
