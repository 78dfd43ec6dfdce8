/*
 * Gives typed access to the views of the camera_item layout, a ConstraintLayout with five required
 * children. inflate builds the layout and passes its root to bind, which collects the children by
 * id in a fixed order and stores them with the root. getRoot returns that root. A missing child
 * makes bind throw, so no instance is built with a null field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import app.resources2.R;

public final class CameraItemBinding implements ViewBinding {
  @NonNull
  public final AlarmButton addRemoveButton;

  @NonNull
  public final ImageView addRemoveIcon;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final AlarmTextView cameraName;

  @NonNull
  public final ImageView reorderIcon;

  @NonNull
  private final ConstraintLayout rootView;

  private CameraItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmButton addRemoveButton, @NonNull ImageView addRemoveIcon,
      @NonNull ImageView cameraIcon, @NonNull AlarmTextView cameraName,
      @NonNull ImageView reorderIcon) {
    this.rootView = rootView;
    this.addRemoveButton = addRemoveButton;
    this.addRemoveIcon = addRemoveIcon;
    this.cameraIcon = cameraIcon;
    this.cameraName = cameraName;
    this.reorderIcon = reorderIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent applies its layout parameters without attaching; when
    // attachToParent is true the root is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.camera_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in this order and stop at the first null. If add_remove_button and
    // add_remove_icon are found but camera_icon is not, the error names camera_icon even when
    // icon_reorder is also missing.
    missingId: {
      id = R.id.add_remove_button;
      AlarmButton addRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveButton == null) {
        break missingId;
      }

      id = R.id.add_remove_icon;
      ImageView addRemoveIcon = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveIcon == null) {
        break missingId;
      }

      id = R.id.camera_icon;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.camera_name;
      AlarmTextView cameraName = ViewBindings.findChildViewById(rootView, id);
      if (cameraName == null) {
        break missingId;
      }

      // The reorderIcon field is filled from the id icon_reorder.
      id = R.id.icon_reorder;
      ImageView reorderIcon = ViewBindings.findChildViewById(rootView, id);
      if (reorderIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CameraItemBinding((ConstraintLayout) rootView, addRemoveButton, addRemoveIcon,
          cameraIcon, cameraName, reorderIcon);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
