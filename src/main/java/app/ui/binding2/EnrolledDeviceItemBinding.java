/*
 * Gives typed access to the views of the enrolled_device_item layout. bind looks up the device
 * icon and name under the root and, when both exist, builds the binding; inflate creates the
 * layout first and then calls bind. The public root field and the value of getRoot are the same
 * ConstraintLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class EnrolledDeviceItemBinding implements ViewBinding {
  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final AlarmTextView deviceName;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the same cast root view as rootView, so it exposes publicly what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  private EnrolledDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceIcon, @NonNull AlarmTextView deviceName,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnrolledDeviceItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A null lookup breaks out with id naming that view; if device_icon is missing, device_name is
    // never looked up.
    missingId: {
      id = R.id.device_icon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.device_name;
      AlarmTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // The root itself is taken by a cast rather than by lookup, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new EnrolledDeviceItemBinding((ConstraintLayout) rootView, deviceIcon, deviceName,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EnrolledDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.enrolled_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
