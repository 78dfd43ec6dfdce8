/*
 * Gives typed access to the single_camera_group_item layout: an icon and a name inside a
 * LinearLayout root. inflate builds the layout and passes it to bind, which needs both children
 * and throws naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import app.resources2.R;

public final class SingleCameraGroupItemBinding implements ViewBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final AlarmTextView name;

  @NonNull
  private final LinearLayout rootView;

  private SingleCameraGroupItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull AlarmTextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleCameraGroupItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // These are the same ids, camera_icon and camera_name, that CameraItemBinding looks up; here
    // they are stored as icon and name.
    missingId: {
      id = R.id.camera_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // If camera_icon is missing, this lookup never runs and the message names camera_icon.
      id = R.id.camera_name;
      AlarmTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SingleCameraGroupItemBinding((LinearLayout) rootView, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SingleCameraGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent; attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.single_camera_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
