/*
 * Binds one row of the camera_spinner_item layout, a LinearLayout with an icon and a text. inflate
 * creates the row and passes it to bind, which checks the icon first and then the text, throwing
 * with the first missing id. The LinearLayout cast happens only after both children are found.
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
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

public final class CameraSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TintableImageView cameraSpinnerItemIcon;

  @NonNull
  public final AlarmTextView cameraSpinnerItemText;

  private CameraSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TintableImageView cameraSpinnerItemIcon,
      @NonNull AlarmTextView cameraSpinnerItemText) {
    this.rootView = rootView;
    this.cameraSpinnerItemIcon = cameraSpinnerItemIcon;
    this.cameraSpinnerItemText = cameraSpinnerItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always told not to attach, so it returns the row itself. The row is added to
   * parent only when attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static CameraSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraSpinnerItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // If both children are missing, the error names camera_spinner_item_icon because it is
      // checked first.
      id = R.id.camera_spinner_item_icon;
      TintableImageView cameraSpinnerItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraSpinnerItemIcon == null) {
        break missingId;
      }

      id = R.id.camera_spinner_item_text;
      AlarmTextView cameraSpinnerItemText = ViewBindings.findChildViewById(rootView, id);
      if (cameraSpinnerItemText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after both children
      // were found.
      return new CameraSpinnerItemBinding((LinearLayout) rootView, cameraSpinnerItemIcon,
          cameraSpinnerItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
